package net.calbero.timekeeper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.calbero.timekeeper.network.TimekeeperLunaModVariables.MapVariables;
import net.minecraft.server.Main;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

/** Calendars, defaults, commands and saving, through the server stand-in as a player uses them. */
class TimekeeperServerTest {
	@TempDir
	Path world;

	@AfterEach
	void unloadMods() {
		// Tests set this property to have the Serene Seasons and TFC calendars computed; clearing
		// it keeps that setting from reaching the next test.
		System.clearProperty("loadedMods");
	}

	/** Runs a command and gives the last message the player was shown. */
	private static String run(Main server, String command) throws CommandSyntaxException {
		server.runCommand(command);
		List<String> messages = server.player.messages;
		// Only the last message is returned, so earlier replies in the same test are ignored.
		return messages.get(messages.size() - 1);
	}

	@Test
	void calendarsAreRecomputedOnLevelTick() throws Exception {
		Main server = new Main(world);
		MapVariables vars = MapVariables.get(server.level);
		// 400 × 24000 − 1 = 9,599,999; the tick adds 1, landing exactly on the start of day 400.
		server.level.setDayTime(400 * 24000 - 1);
		server.tick();
		assertEquals(List.of(400.0, 2.0, 36.0), List.of(vars.numDays, vars.numYears, vars.numDaysYear));
		assertEquals(List.of(13.0, 5.0, 0.0), List.of(vars.realHoursDays, vars.realDaysYears, vars.realYears));
		// Without the other mods reported as loaded, their calendars stay at 0.
		assertEquals(List.of(0.0, 0.0), List.of(vars.sereneDays, vars.tfcDays));

		System.setProperty("loadedMods", "sereneseasons,tfc");
		// A tick is needed after setting the property, since the calendars are recomputed only on
		// a level tick.
		server.tick();
		assertEquals(List.of(5.0, 17.0), List.of(vars.sereneYears, vars.sereneDaysYears));
		assertEquals(List.of(1004.0, 65.0), List.of(vars.tfcYears, vars.tfcDaysYears));
	}

	@Test
	void defaultsAreWrittenOnceOnTheFirstJoin() throws Exception {
		Main server = new Main(world);
		MapVariables vars = MapVariables.get(server.level);
		// This is false although the field starts true, and the holiday switches are true, because
		// the first join has already written the defaults.
		assertFalse(vars.tkAnnouncement);
		assertTrue(vars.doHolidayAnnouncements && vars.holidayAllowCommon && vars.holidayAllowSilly);
		assertEquals(96.0, vars.yearLengthTFC);

		vars.yearLengthTFC = 50;
		// A second join must not rewrite the defaults, so the 50 set above stays.
		NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(server.level));
		assertEquals(50.0, vars.yearLengthTFC);
	}

	@Test
	void settingsStayWithTheWorldAcrossARestart() throws Exception {
		Main server = new Main(world);
		server.runCommand("timekeeper config yearLengthTFC set 50");
		// stop saves the data storage and the day time, and the next Main on the same folder loads
		// them back.
		server.stop();

		MapVariables reloaded = MapVariables.get(new Main(world).level);
		assertEquals(50.0, reloaded.yearLengthTFC);
		assertTrue(reloaded.holidayAllowPagan);
	}

	@Test
	void queryShowsTheRealTimeInTheActionBar() throws Exception {
		Main server = new Main(world);
		server.runCommand("time set 9599999");
		server.tick();
		assertEquals("[Action bar] 13 Hours, 5 Days, 0 Years", run(server, "/timekeeper query real"));
	}

	@Test
	void calendarRepliesInChat() throws Exception {
		Main server = new Main(world);
		server.runCommand("time set 9599999");
		server.tick();
		assertEquals("[Chat] Day 36 of Year 2", run(server, "timekeeper calendar vanilla"));
		// Only the form of the local reply is checked: a weekday, a day number, a month, a
		// four-digit year and a time.
		assertTrue(run(server, "timekeeper calendar local").matches("\\[Chat\\] [A-Z][a-z]+day \\d+, [A-Z][a-z]+, \\d{4}\\. \\d+:\\d\\d"));
		assertEquals("[Chat] Serene Seasons is required to be installed for this Calendar to work", run(server, "timekeeper calendar serene"));

		System.setProperty("loadedMods", "sereneseasons");
		server.tick();
		assertEquals("[Chat] Day 17 of Year 5", run(server, "timekeeper calendar serene"));
	}

	@Test
	void configSetChangesOnlyItsOwnYear() throws Exception {
		Main server = new Main(world);
		MapVariables vars = MapVariables.get(server.level);
		// The reply prints the stored double, so 50 shows as 50.0 after the format codes.
		assertEquals("[Chat] yearLengthSerene is now set to: \u00A7l\u00A7250.0", run(server, "timekeeper config yearLengthSerene set 50"));
		assertEquals(List.of(50.0, 96.0), List.of(vars.yearLengthSerene, vars.yearLengthTFC));
		run(server, "timekeeper config yearLengthTFC set 120");
		assertEquals(List.of(50.0, 120.0), List.of(vars.yearLengthSerene, vars.yearLengthTFC));
	}

	@Test
	void configHelpTellsOfItsOwnSetting() throws Exception {
		Main server = new Main(world);
		assertTrue(run(server, "timekeeper config yearLengthSerene help").startsWith("[Chat] yearLengthSerene allows you to change the year length for the Serene Seasons Calendar"));
		assertTrue(run(server, "timekeeper config yearLengthTFC help").startsWith("[Chat] yearLengthTFC allows you to change the year length for the Terra Firma Craft Calendar"));
	}

	@Test
	void aBadNumberIsRefusedAndChangesNothing() throws Exception {
		Main server = new Main(world);
		// The word "abc" fails argument parsing, so the exception leaves runCommand before any
		// procedure runs and the default of 96 stays.
		assertThrows(CommandSyntaxException.class, () -> server.runCommand("timekeeper config yearLengthSerene set abc"));
		assertEquals(96.0, MapVariables.get(server.level).yearLengthSerene);
		assertTrue(server.player.messages.isEmpty());
	}
}
