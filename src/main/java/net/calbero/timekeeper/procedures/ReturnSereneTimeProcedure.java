/*
 * Returns the Serene Seasons calendar as "Day N of Year M", read from the stored counters and
 * rounded to whole numbers by DecimalFormat("#").
 */
package net.calbero.timekeeper.procedures;

import java.text.DecimalFormat;

import net.calbero.timekeeper.network.TimekeeperLunaModVariables;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.fml.ModList;

public class ReturnSereneTimeProcedure {
	public static String execute(LevelAccessor world) {
		// When Serene Seasons isn't loaded, the stored counters are not read; a fixed notice is
		// returned instead.
		if (ModList.get().isLoaded("sereneseasons")) {
			return "Day " + new DecimalFormat("#").format(TimekeeperLunaModVariables.MapVariables.get(world).sereneDaysYears) + " of Year "
					+ new DecimalFormat("#").format(TimekeeperLunaModVariables.MapVariables.get(world).sereneYears);
		} else {
			return "Serene Seasons is required to be installed for this Calendar to work";
		}
	}
}
