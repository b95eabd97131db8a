package net.calbero.timekeeper.procedures;

import javax.annotation.Nullable;

import net.calbero.timekeeper.network.TimekeeperLunaModVariables;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

// Recomputes the calendar variables from the world's day time on every level tick

@EventBusSubscriber
public class TimeProcProcedure {
	/**
	 * Runs after every tick of each level; all values are recomputed from dayTime() rather than
	 * incremented.
	 */
	@SubscribeEvent
	public static void onWorldTick(LevelTickEvent.Post event) {
		execute(event, event.getLevel());
	}

	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	private static void execute(@Nullable Event event, LevelAccessor world) {
//		NUMBER OF DAYS ====================================================================================================================================

		TimekeeperLunaModVariables.MapVariables.get(world).numDays = Math.floor(world.dayTime() / 24000 + 0);
		// Years and days are 1-based: game day 0 is Day 1 of Year 1, and game day 400 is Day 36 of
		// Year 2.
		TimekeeperLunaModVariables.MapVariables.get(world).numYears = Math.floor(/* Current Game day number	*/
				TimekeeperLunaModVariables.MapVariables.get(world).numDays
				/* Divided by number of Minecraft days in a year, rounded down  */								/ 365 /* to get actual year count	*/
				+ 1);
		TimekeeperLunaModVariables.MapVariables.get(world).numDaysYear = Math.floor(/* Current Game day number	*/
				TimekeeperLunaModVariables.MapVariables.get(world).numDays
				/* % by number of Minecraft days in a year to get count of day within year 				 	*/									% 365 + 1);

//		REAL DAYS =========================================================================================================================================

		TimekeeperLunaModVariables.MapVariables.get(world).realHours = Math.floor(world.dayTime() / 24000 / 3);
		TimekeeperLunaModVariables.MapVariables.get(world).realDays = Math.floor(/* Current Game days / 3 per Real hour / 24 Hours per day	*/
				world.dayTime() / 24000 / 72);
		TimekeeperLunaModVariables.MapVariables.get(world).realHoursDays = Math
				.floor(/* Current Game Real Hours % by 24 Hours per day	*/
				TimekeeperLunaModVariables.MapVariables.get(world).realHours
						% 24 + 0);
		// Unlike the vanilla count, real years and days of the year start at 0.
		TimekeeperLunaModVariables.MapVariables.get(world).realYears = Math.floor(/* Total Real World Days / number of days per Year */
				TimekeeperLunaModVariables.MapVariables.get(world).realDays / 365);
		TimekeeperLunaModVariables.MapVariables.get(world).realDaysYears = Math
				.floor(/* Total Real World Days % by days in Year */
				TimekeeperLunaModVariables.MapVariables.get(world).realDays
						% 365 + 0);
		TimekeeperLunaModVariables.MapVariables.get(world).markSyncDirty();

//		SERENE SEASONS CALCULATIONS ============================================================================================================================

		if (ModList.get().isLoaded("sereneseasons")) {
			// yearLengthSerene comes from the saved settings; a length of 0 makes the year and day
			// non-finite.
			TimekeeperLunaModVariables.MapVariables.get(world).sereneDays = Math.floor(world.dayTime() / 24000 + 0);
			TimekeeperLunaModVariables.MapVariables.get(world).sereneYears = Math.floor(/* Current Game day number	*/
					TimekeeperLunaModVariables.MapVariables.get(world).sereneDays
					/* Divided by number of Minecraft days in a year for Days of Serene Year							*/								/ TimekeeperLunaModVariables.MapVariables.get(world).yearLengthSerene
					/* add 1 to get actual year count 			*/							+ 1);
			TimekeeperLunaModVariables.MapVariables.get(world).sereneDaysYears = Math.floor(/* Current Game day number	*/
					TimekeeperLunaModVariables.MapVariables.get(world).sereneDays
					/* % by number of Minecraft days in a year to get count of day within year							*/								% TimekeeperLunaModVariables.MapVariables.get(world).yearLengthSerene + 1);
			TimekeeperLunaModVariables.MapVariables.get(world).markSyncDirty();
		}

//		TFC CALCULATIONS =======================================================================================================================================

		if (ModList.get().isLoaded("tfc")) {
			// The TFC count starts 48 days in, with years from 1000; at day time 0 and a 96-day
			// year this reads Day 49 of Year 1000.
			TimekeeperLunaModVariables.MapVariables.get(world).tfcDays = Math.floor(world.dayTime() / 24000 + 48);
			TimekeeperLunaModVariables.MapVariables.get(world).tfcYears = Math.floor(/* Current Game day number	*/
					TimekeeperLunaModVariables.MapVariables.get(world).tfcDays
					/* Divided by number of Minecraft days in a year for Days of TFC Year							*/								/ TimekeeperLunaModVariables.MapVariables.get(world).yearLengthTFC
					/* add 1000 to get actual year count 			*/							+ 1000);
			TimekeeperLunaModVariables.MapVariables.get(world).tfcDaysYears = Math.floor(/* Current Game day number	*/
					TimekeeperLunaModVariables.MapVariables.get(world).tfcDays
					/* % by number of Minecraft days in a year to get count of day within year							*/								% TimekeeperLunaModVariables.MapVariables.get(world).yearLengthTFC
					+ 1);
			TimekeeperLunaModVariables.MapVariables.get(world).markSyncDirty();
		}
	}
}
