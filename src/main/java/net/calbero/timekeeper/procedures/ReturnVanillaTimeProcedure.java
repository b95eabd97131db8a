/*
 * Returns the vanilla calendar as "Day N of Year M" from the stored numDaysYear and numYears
 * counters, each printed as a whole number.
 */
package net.calbero.timekeeper.procedures;

import java.text.DecimalFormat;

import net.calbero.timekeeper.network.TimekeeperLunaModVariables;
import net.minecraft.world.level.LevelAccessor;

public class ReturnVanillaTimeProcedure {
	public static String execute(LevelAccessor world) {
		return "Day " + new DecimalFormat("#").format(TimekeeperLunaModVariables.MapVariables.get(world).numDaysYear) + " of Year "
				+ new DecimalFormat("#").format(TimekeeperLunaModVariables.MapVariables.get(world).numYears);
	}
}
