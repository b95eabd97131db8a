/*
 * Runs a per-player holiday announcer on every post-tick player event. When the world flag
 * doHolidayAnnouncements is on, each player's announcementtime counter checks the world's
 * numDaysYear every 21 ticks against fixed day numbers, grouped under the holidayAllow switches. A
 * match shows that player one chat line and sets the player's messageSent flag. The same counter
 * then runs a 601-tick cooldown before checking resumes. Settings are read through
 * MapVariables.get(world) and per-player state through entity.getData(PLAYER_VARIABLES), so the
 * settings are shared while each wait belongs to one player.
 */
package net.calbero.timekeeper.procedures;

import javax.annotation.Nullable;

import net.calbero.timekeeper.network.TimekeeperLunaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class HolidayAnnouncementProcedure {
	/**
	 * Handles the end of each player's tick and passes that player's own level as the world, so
	 * every ticking player drives its own counter once per tick received.
	 */
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity().level(), event.getEntity());
	}

	/**
	 * Entry point for callers without an event; the private body never reads its event argument,
	 * so passing null behaves exactly like a tick.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	/**
	 * Announcement state is kept per player: both messageSent and the announcementtime counter.
	 * Each player's ticks advance only that player's counter, so one player's wait neither
	 * speeds up nor restarts another's.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		// A null entity returns before any world or player data is read.
		if (entity == null)
			return;
		// With doHolidayAnnouncements off, neither branch runs, so announcementtime and
		// messageSent stay frozen at their last values until it is switched back on.
		if ((TimekeeperLunaModVariables.MapVariables.get(world).doHolidayAnnouncements)) {
			// One announcementtime field serves both the cooldown and the checking phase; each
			// phase resets it to 0 when it ends, so neither starts with ticks left over from the
			// other.
			if ((entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES).messageSent)) {
				// After a message, wait 600 ticks before clearing the sent flag
				entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES).announcementtime = entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES).announcementtime + 1;
				// The counter grows only while messageSent is true and the world flag is on; ticks
				// with announcements disabled do not count toward the cooldown.
				entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES).markSyncDirty();
				// The test is strictly greater, so the flag clears when the counter reaches 601,
				// which is 601 ticks after the announcing tick reset it to 0.
				if (entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES).announcementtime > 600) {
					{
						// messageSent is cleared and the counter reset in the same tick, so
						// checking starts counting on the very next tick.
						TimekeeperLunaModVariables.PlayerVariables _vars = entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES);
						_vars.messageSent = false;
						_vars.markSyncDirty();
					}
					// Restarting from 0 puts the first check 21 ticks after the flag clears; if
					// numDaysYear still names the same holiday, it is announced again, roughly
					// every 622 ticks (601 + 21) for as long as the day matches.
					entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES).announcementtime = 0;
					entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			} else if (!(entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES).messageSent)) {
				// Every 20 ticks, check the day of the year against the enabled holiday groups
				entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES).announcementtime = entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES).announcementtime + 1;
				entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES).markSyncDirty();
				// Strictly greater than 20, so the day is checked when the counter reaches 21,
				// which is every 21 ticks while no message is pending. Every group below is tested
				// in that same tick, each as its own if, so several groups can be enabled
				// together.
				if (entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES).announcementtime > 20) {
					// Each enabled group is looked up in turn; once one message is sent, the
					// flag keeps the later groups from sending another.
					if (TimekeeperLunaModVariables.MapVariables.get(world).holidayAllowCommon) {
						// Within a group the days form an else-if chain on numDaysYear, so at most
						// one branch of the group runs per check; the values are compared with ==
						// and not range-checked, so a day number no branch lists sends nothing.
						if (TimekeeperLunaModVariables.MapVariables.get(world).numDaysYear == 90) {
							if (!(entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES).messageSent)) {
								// Only a server-side Player gets the line; passing false to
								// displayClientMessage puts it in chat rather than the action bar.
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("It's \u00A7l\u00A7a" + "Trans Day of " + "\u00A7b" + "Vi" + "\u00A7d" + "si" + "\u00A7f" + "bi" + "\u00A7d" + "li" + "\u00A7b" + "ty!" + "\u00A7r"), false);
								{
									// The flag is set outside the player check, so it also turns
									// on for a client-side tick or a non-player entity, starting
									// the cooldown even though no text was shown.
									TimekeeperLunaModVariables.PlayerVariables _vars = entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES);
									_vars.messageSent = true;
									_vars.markSyncDirty();
								}
							}
						} else if (TimekeeperLunaModVariables.MapVariables.get(world).numDaysYear == 179) {
							if (!(entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES).messageSent)) {
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("It's " + "\u00A7l\u00A7c" + "P" + "\u00A76" + "r" + "\u00A7e" + "i" + "\u00A72" + "d" + "\u00A79" + "e" + "\u00A75" + "!" + "\u00A7r"), false);
								{
									TimekeeperLunaModVariables.PlayerVariables _vars = entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES);
									_vars.messageSent = true;
									_vars.markSyncDirty();
								}
							}
						} else if (TimekeeperLunaModVariables.MapVariables.get(world).numDaysYear == 304) {
							if (!(entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES).messageSent)) {
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("It's " + "\u00A7l\u00A76" + "Halloween!" + "\u00A7r"), false);
								{
									TimekeeperLunaModVariables.PlayerVariables _vars = entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES);
									_vars.messageSent = true;
									_vars.markSyncDirty();
								}
							}
						} else if (TimekeeperLunaModVariables.MapVariables.get(world).numDaysYear == 324) {
							if (!(entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES).messageSent)) {
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("It's " + "\u00A7l\u00A7a" + "Trans Day of " + "\u00A7b" + "Re" + "\u00A7d" + "mem" + "\u00A7f" + "ber" + "\u00A7d" + "anc" + "\u00A7b" + "e!" + "\u00A7r"), false);
								{
									TimekeeperLunaModVariables.PlayerVariables _vars = entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES);
									_vars.messageSent = true;
									_vars.markSyncDirty();
								}
							}
						} else if (TimekeeperLunaModVariables.MapVariables.get(world).numDaysYear == 365) {
							if (!(entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES).messageSent)) {
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("It's " + "\u00A7l\u00A7b" + " New Year's Day!" + "\u00A7r"), false);
								{
									TimekeeperLunaModVariables.PlayerVariables _vars = entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES);
									_vars.messageSent = true;
									_vars.markSyncDirty();
								}
							}
						} else if (TimekeeperLunaModVariables.MapVariables.get(world).holidayAllowSilly && TimekeeperLunaModVariables.MapVariables.get(world).numDaysYear == 91) {
							if (!(entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES).messageSent)) {
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("It's " + "\u00A7l\u00A7b" + "Fool's Day!" + "\u00A7r"), false);
								{
									TimekeeperLunaModVariables.PlayerVariables _vars = entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES);
									_vars.messageSent = true;
									_vars.markSyncDirty();
								}
							}
						} else if (TimekeeperLunaModVariables.MapVariables.get(world).numDaysYear == 330) {
							if (!(entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES).messageSent)) {
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("It's " + "\u00A7l\u00A7c" + "F" + "\u00A76" + "e" + "\u00A7c" + "a" + "\u00A76" + "s" + "\u00A7c" + "t" + "\u00A76" + " D" + "\u00A7c" + "a" + "\u00A76" + "y" + "\u00A7c" + "!" + "\u00A7r"), false);
								{
									TimekeeperLunaModVariables.PlayerVariables _vars = entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES);
									_vars.messageSent = true;
									_vars.markSyncDirty();
								}
							}
						} else if (TimekeeperLunaModVariables.MapVariables.get(world).numDaysYear == 45) {
							if (!(entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES).messageSent)) {
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("It's " + "\u00A7l\u00A7c" + "Valentine's Day!" + "\u00A7r"), false);
								{
									TimekeeperLunaModVariables.PlayerVariables _vars = entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES);
									_vars.messageSent = true;
									_vars.markSyncDirty();
								}
							}
						}
					}
					// The Pagan switch is tested independently of Common, and none of its day
					// numbers repeats one from another group, so each such day is announced only
					// when this group is enabled.
					if (TimekeeperLunaModVariables.MapVariables.get(world).holidayAllowPagan) {
						// Day 305 here and day 304 in the Common group are separate entries.
						if (TimekeeperLunaModVariables.MapVariables.get(world).numDaysYear == 80) {
							if (!(entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES).messageSent)) {
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("It's the " + "\u00A7l\u00A7a" + "Spring Equinox, Ostara!" + "\u00A7r"), false);
								{
									TimekeeperLunaModVariables.PlayerVariables _vars = entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES);
									_vars.messageSent = true;
									_vars.markSyncDirty();
								}
							}
						} else if (TimekeeperLunaModVariables.MapVariables.get(world).numDaysYear == 172) {
							if (!(entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES).messageSent)) {
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("It's the " + "\u00A7l\u00A7d" + "Summer Solstice, Litha!" + "\u00A7r"), false);
								{
									TimekeeperLunaModVariables.PlayerVariables _vars = entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES);
									_vars.messageSent = true;
									_vars.markSyncDirty();
								}
							}
						} else if (TimekeeperLunaModVariables.MapVariables.get(world).numDaysYear == 264) {
							if (!(entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES).messageSent)) {
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("It's the " + "\u00A7l\u00A7c" + "Autumn Equinox, Mabon!" + "\u00A7r"), false);
								{
									TimekeeperLunaModVariables.PlayerVariables _vars = entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES);
									_vars.messageSent = true;
									_vars.markSyncDirty();
								}
							}
						} else if (TimekeeperLunaModVariables.MapVariables.get(world).numDaysYear == 355) {
							if (!(entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES).messageSent)) {
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("It's the " + "\u00A7l\u00A7f" + "Winter Solstice, Yule!" + "\u00A7r"), false);
								{
									TimekeeperLunaModVariables.PlayerVariables _vars = entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES);
									_vars.messageSent = true;
									_vars.markSyncDirty();
								}
							}
						} else if (TimekeeperLunaModVariables.MapVariables.get(world).numDaysYear == 32) {
							if (!(entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES).messageSent)) {
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("It's " + "\u00A7l\u00A7c" + "Imbolc!" + "\u00A7r"), false);
								{
									TimekeeperLunaModVariables.PlayerVariables _vars = entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES);
									_vars.messageSent = true;
									_vars.markSyncDirty();
								}
							}
						} else if (TimekeeperLunaModVariables.MapVariables.get(world).numDaysYear == 121) {
							if (!(entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES).messageSent)) {
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("It's " + "\u00A7l\u00A79" + "Beltane!" + "\u00A7r"), false);
								{
									TimekeeperLunaModVariables.PlayerVariables _vars = entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES);
									_vars.messageSent = true;
									_vars.markSyncDirty();
								}
							}
						} else if (TimekeeperLunaModVariables.MapVariables.get(world).numDaysYear == 213) {
							if (!(entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES).messageSent)) {
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("It's " + "\u00A7l\u00A7e" + "Lughnasadh!" + "\u00A7r"), false);
								{
									TimekeeperLunaModVariables.PlayerVariables _vars = entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES);
									_vars.messageSent = true;
									_vars.markSyncDirty();
								}
							}
						} else if (TimekeeperLunaModVariables.MapVariables.get(world).numDaysYear == 305) {
							if (!(entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES).messageSent)) {
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("It's " + "\u00A7l\u00A76" + "Samhain!" + "\u00A7r"), false);
								{
									TimekeeperLunaModVariables.PlayerVariables _vars = entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES);
									_vars.messageSent = true;
									_vars.markSyncDirty();
								}
							}
						}
					}
					// The Creator group has a single entry, so with holidayAllowCreator on, only
					// day 84 can produce a message here.
					if (TimekeeperLunaModVariables.MapVariables.get(world).holidayAllowCreator) {
						if (TimekeeperLunaModVariables.MapVariables.get(world).numDaysYear == 84) {
							if (!(entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES).messageSent)) {
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("It's the " + "\u00A7l\u00A7d" + "Mod Creator's Birthday!" + "\u00A7r"), false);
								{
									TimekeeperLunaModVariables.PlayerVariables _vars = entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES);
									_vars.messageSent = true;
									_vars.markSyncDirty();
								}
							}
						}
					}
					// The three Minecraft days form their own else-if chain, none shared with
					// another group.
					if (TimekeeperLunaModVariables.MapVariables.get(world).holidayAllowMinecraft) {
						if (TimekeeperLunaModVariables.MapVariables.get(world).numDaysYear == 94) {
							if (!(entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES).messageSent)) {
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("It's the " + "\u00A7l\u00A7e" + "Day of the Chicken Jockey!" + "\u00A7r"), false);
								{
									TimekeeperLunaModVariables.PlayerVariables _vars = entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES);
									_vars.messageSent = true;
									_vars.markSyncDirty();
								}
							}
						} else if (TimekeeperLunaModVariables.MapVariables.get(world).numDaysYear == 322) {
							if (!(entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES).messageSent)) {
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("It's " + "\u00A7l\u00A72" + "Minecraft Release Day!" + "\u00A7r"), false);
								{
									TimekeeperLunaModVariables.PlayerVariables _vars = entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES);
									_vars.messageSent = true;
									_vars.markSyncDirty();
								}
							}
						} else if (TimekeeperLunaModVariables.MapVariables.get(world).numDaysYear == 137) {
							if (!(entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES).messageSent)) {
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("It's " + "\u00A7l\u00A7d" + "Minecraft Alpha Day!" + "\u00A7r"), false);
								{
									TimekeeperLunaModVariables.PlayerVariables _vars = entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES);
									_vars.messageSent = true;
									_vars.markSyncDirty();
								}
							}
						}
					}
					// With holidayAllowSilly on, days 48 and 155 are announced even if Common is
					// off, while the day-91 entry needs both Common and Silly.
					if (TimekeeperLunaModVariables.MapVariables.get(world).holidayAllowSilly) {
						if (TimekeeperLunaModVariables.MapVariables.get(world).numDaysYear == 48) {
							if (!(entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES).messageSent)) {
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("It's " + "\u00A7l\u00A76" + "Pancake Day!" + "\u00A7r"), false);
								{
									TimekeeperLunaModVariables.PlayerVariables _vars = entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES);
									_vars.messageSent = true;
									_vars.markSyncDirty();
								}
							}
						} else if (TimekeeperLunaModVariables.MapVariables.get(world).numDaysYear == 155) {
							if (!(entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES).messageSent)) {
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("It's " + "\u00A7l\u00A75" + "Hug a Cat Day!" + "\u00A7r"), false);
								{
									TimekeeperLunaModVariables.PlayerVariables _vars = entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES);
									_vars.messageSent = true;
									_vars.markSyncDirty();
								}
							}
						}
					}
					// The counter resets after every check, match or not, so non-holiday days are
					// checked again every 21 ticks; after a match, this same reset starts the
					// 601-tick cooldown from 0.
					entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES).announcementtime = 0;
					entity.getData(TimekeeperLunaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
	}
}
