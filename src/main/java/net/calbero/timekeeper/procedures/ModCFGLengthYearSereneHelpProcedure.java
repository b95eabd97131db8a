package net.calbero.timekeeper.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * Prints the same help text as the TFC help procedure, and that text names yearLengthTFC. Only
 * players on the server side receive it.
 */
public class ModCFGLengthYearSereneHelpProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(
					Component.literal("yearLengthTFC allows you to change the year length for the Terra Firma Craft Calendar, This does not change anything with that mod, so you'll need to modify the year length with that too!"),
					false);
	}
}
