/*
 * Sends a player an action-bar line with the world's stored real-time counters as "H Hours, D
 * Days, Y Years". Each counter is read from the world's map variables and printed as a whole
 * number by DecimalFormat("#").
 */
package net.calbero.timekeeper.procedures;

import java.text.DecimalFormat;

import net.calbero.timekeeper.network.TimekeeperLunaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class QueryProcRealProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity has no one to message, so the method stops here.
		if (entity == null)
			return;
		// Only players get the message, and only on the server side; client-side calls and other
		// entities do nothing.
		if (entity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(
					Component.literal(
							(new DecimalFormat("#").format(TimekeeperLunaModVariables.MapVariables.get(world).realHoursDays)
									+ " Hours, " + new DecimalFormat("#").format(TimekeeperLunaModVariables.MapVariables.get(world).realDaysYears)
									+ " Days, " + new DecimalFormat("#").format(TimekeeperLunaModVariables.MapVariables.get(world).realYears)
									+ " Years")),
					true);
	}
}
