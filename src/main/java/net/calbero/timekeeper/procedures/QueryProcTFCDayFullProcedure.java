/*
 * Sends a player an action-bar line "Day N of Year M" built from the stored TFC day-of-year and
 * year counters.
 */
package net.calbero.timekeeper.procedures;

import java.text.DecimalFormat;

import net.calbero.timekeeper.network.TimekeeperLunaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class QueryProcTFCDayFullProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The mod-loaded check in ReturnTFCTimeProcedure is not made here. Only server-side
		// players are messaged.
		if (entity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal("Day " + new DecimalFormat("#").format(TimekeeperLunaModVariables.MapVariables.get(world).tfcDaysYears) + " of Year "
					+ new DecimalFormat("#").format(TimekeeperLunaModVariables.MapVariables.get(world).tfcYears)), true);
	}
}
