/*
 * Returns the stored real-time counters as the text "H Hours, D Days, Y Years". This is the same
 * text QueryProcRealProcedure shows, but here it is handed back to the caller rather than sent to
 * a player.
 */
package net.calbero.timekeeper.procedures;

import java.text.DecimalFormat;

import net.calbero.timekeeper.network.TimekeeperLunaModVariables;
import net.minecraft.world.level.LevelAccessor;

public class ReturnRealTimeProcedure {
	public static String execute(LevelAccessor world) {
		return (new DecimalFormat("#").format(TimekeeperLunaModVariables.MapVariables.get(world).realHoursDays) + " Hours, "
				+ new DecimalFormat("#").format(TimekeeperLunaModVariables.MapVariables.get(world).realDaysYears) + " Days, "
				+ new DecimalFormat("#").format(TimekeeperLunaModVariables.MapVariables.get(world).realYears) + " Years");
	}
}
