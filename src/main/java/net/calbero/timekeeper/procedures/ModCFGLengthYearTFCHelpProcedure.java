/*
 * Sends the invoking player a fixed chat line explaining that yearLengthTFC only changes this
 * mod's Terra Firma Craft calendar length.
 */
package net.calbero.timekeeper.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class ModCFGLengthYearTFCHelpProcedure {
	/**
	 * A null entity or an entity that is not a server-side player gets no message.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(
					Component.literal("yearLengthTFC allows you to change the year length for the Terra Firma Craft Calendar, This does not change anything with that mod, so you'll need to modify the year length with that too!"),
					false);
	}
}
