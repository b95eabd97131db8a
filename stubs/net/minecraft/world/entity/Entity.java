// Stand-in for Minecraft's Entity (not served by any registry): the level it is in and its attachments.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.neoforged.neoforge.attachment.AttachmentHolder;

public class Entity extends AttachmentHolder {
	private final ServerLevel level;

	public Entity(ServerLevel level) {
		this.level = level;
	}

	public ServerLevel level() {
		return level;
	}
}
