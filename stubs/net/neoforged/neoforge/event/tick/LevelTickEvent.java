// Stand-in for NeoForge's LevelTickEvent (not served by any registry): Post is posted after each tick of a level.
package net.neoforged.neoforge.event.tick;

import net.minecraft.server.level.ServerLevel;
import net.neoforged.bus.api.Event;

public abstract class LevelTickEvent extends Event {
	private final ServerLevel level;

	protected LevelTickEvent(ServerLevel level) {
		this.level = level;
	}

	public ServerLevel getLevel() {
		return level;
	}

	public static class Post extends LevelTickEvent {
		public Post(ServerLevel level) {
			super(level);
		}
	}
}
