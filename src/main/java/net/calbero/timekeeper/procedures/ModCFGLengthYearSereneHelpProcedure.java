/*
 * Sends the invoking player a fixed chat line explaining that yearLengthSerene only changes this
 * mod's Serene Seasons calendar length, not the other mod's setting.
 */
package net.calbero.timekeeper.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * Only players on the server side receive this text.
 */
public class ModCFGLengthYearSereneHelpProcedure {
	/**
	 * A null entity returns at once, and an entity that is not a player receives nothing.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(
					Component.literal("yearLengthSerene allows you to change the year length for the Serene Seasons Calendar, This does not change anything with that mod, so you'll need to modify the year length with that too!"),
					false);
	}
}
