// Stand-in for NeoForge's EntityJoinLevelEvent (not served by any registry): posted when an entity joins a level.
package net.neoforged.neoforge.event.entity;

import net.minecraft.server.level.ServerLevel;
import net.neoforged.bus.api.Event;

public class EntityJoinLevelEvent extends Event {
	private final ServerLevel level;

	public EntityJoinLevelEvent(ServerLevel level) {
		this.level = level;
	}

	public ServerLevel getLevel() {
		return level;
	}
}
