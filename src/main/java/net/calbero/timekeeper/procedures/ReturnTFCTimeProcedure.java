/*
 * Returns the TFC calendar as "Day N of Year M" from the stored counters, with each number printed
 * whole by DecimalFormat("#").
 */
package net.calbero.timekeeper.procedures;

import java.text.DecimalFormat;

import net.calbero.timekeeper.network.TimekeeperLunaModVariables;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.fml.ModList;

public class ReturnTFCTimeProcedure {
	public static String execute(LevelAccessor world) {
		// Without the mod with id "tfc" loaded, a fixed notice replaces the date text.
		if (ModList.get().isLoaded("tfc")) {
			return "Day " + new DecimalFormat("#").format(TimekeeperLunaModVariables.MapVariables.get(world).tfcDaysYears) + " of Year "
					+ new DecimalFormat("#").format(TimekeeperLunaModVariables.MapVariables.get(world).tfcYears);
		} else {
			return "Terra Firma Craft is required to be installed for this Calendar to work";
		}
	}
}
