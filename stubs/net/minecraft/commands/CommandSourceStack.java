// Stand-in for Minecraft's CommandSourceStack (not served by any registry): who runs a command, and where.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class CommandSourceStack {
	private final ServerLevel level;
	private final Entity entity;

	public CommandSourceStack(ServerLevel level, Entity entity) {
		this.level = level;
		this.entity = entity;
	}

	public ServerLevel getLevel() {
		return level;
	}

	public Entity getEntity() {
		return entity;
	}

	/**
	 * allowLogging is ignored here, unlike in Minecraft, which also relays the message to
	 * operators when it is true.
	 */
	public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
		if (entity instanceof Player player)
			player.displayClientMessage(message.get(), false);
	}
}
