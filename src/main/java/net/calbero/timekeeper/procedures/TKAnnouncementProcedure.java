/*
 * Writes default settings into the world's map variables on entity join while the tkAnnouncement
 * flag is set. The defaults turn on holiday announcements and every holiday category and set both
 * the TFC and Serene year lengths to 96 days. The method then clears the flag, so later joins skip
 * the block, and calls markSyncDirty on the variables.
 */
package net.calbero.timekeeper.procedures;

import javax.annotation.Nullable;

import net.calbero.timekeeper.TimekeeperLunaMod;
import net.calbero.timekeeper.network.TimekeeperLunaModVariables;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

@EventBusSubscriber
public class TKAnnouncementProcedure {
	/**
	 * Runs for every entity that joins any level, not only players, so the flag is checked often
	 * but the writes happen only while it is true.
	 */
	@SubscribeEvent
	public static void onEntityJoin(EntityJoinLevelEvent event) {
		execute(event, event.getLevel());
	}

	/**
	 * Entry point for callers that have no event; the null it passes is never read by the private
	 * method.
	 */
	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	private static void execute(@Nullable Event event, LevelAccessor world) {
		if (TimekeeperLunaModVariables.MapVariables.get(world).tkAnnouncement) {
			TimekeeperLunaMod.LOGGER.info("Timekeeper: Default Config Loaded");
			TimekeeperLunaModVariables.MapVariables.get(world).doHolidayAnnouncements = true;	 // Default Config Variables
			TimekeeperLunaModVariables.MapVariables.get(world).yearLengthTFC = 96;				 // Default Config Variables
			TimekeeperLunaModVariables.MapVariables.get(world).yearLengthSerene = 96;			 // Default Config Variables
			TimekeeperLunaModVariables.MapVariables.get(world).holidayAllowSilly = true;		 // Default Config Variables
			TimekeeperLunaModVariables.MapVariables.get(world).holidayAllowPagan = true;		 // Default Config Variables
			TimekeeperLunaModVariables.MapVariables.get(world).holidayAllowMinecraft = true;	 // Default Config Variables
			TimekeeperLunaModVariables.MapVariables.get(world).holidayAllowCreator = true;		 // Default Config Variables
			TimekeeperLunaModVariables.MapVariables.get(world).holidayAllowCommon = true;		 // Default Config Variables
			// Clearing the flag stops later joins from applying the defaults again, so settings
			// changed afterwards are not reset on the next join.
			TimekeeperLunaModVariables.MapVariables.get(world).tkAnnouncement = false;			// Default Config Variables
			TimekeeperLunaModVariables.MapVariables.get(world).markSyncDirty();
		}
	}
}
