package net.calbero.timekeeper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.calbero.timekeeper.network.TimekeeperLunaModVariables.MapVariables;
import net.minecraft.server.Main;

/** Holiday announcements, on a new world with the default settings unless a test changes them. */
class HolidayAnnouncementTest {
	@TempDir
	Path world;

	/** A new world at the start of the given day of the year. */
	private Main onDay(int day) throws Exception {
		Main server = new Main(world);
		// Day 1 starts at time 0, so day 304 starts at 303 × 24000 = 7,272,000; each tick then
		// adds 1.
		server.level.setDayTime((day - 1) * 24000L);
		return server;
	}

	private static List<String> tick(Main server, int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tick();
		// Returns the player's whole message list so far, not just what these ticks added.
		return server.player.messages;
	}

	@Test
	void announcedAfter21TicksThenNotAgainUntilTheWaitIsOver() throws Exception {
		Main server = onDay(304);
		assertEquals(List.of(), tick(server, 20));
		assertEquals(List.of("[Chat] It's \u00A7l\u00A76Halloween!\u00A7r"), tick(server, 1));
		// Ticks 22 to 642 add nothing and tick 643 adds the second message, so the wait is 622
		// ticks from the first announcement.
		assertEquals(1, tick(server, 621).size());
		assertEquals(2, tick(server, 1).size());
	}

	@Test
	void laterGroupsAreAnnouncedWithTheDefaults() throws Exception {
		assertEquals(List.of("[Chat] It's \u00A7l\u00A79Beltane!\u00A7r"), tick(onDay(121), 21));
		// A new subfolder gives the second server a world with no saved data.
		world = world.resolve("other");
		assertEquals(List.of("[Chat] It's \u00A7l\u00A75Hug a Cat Day!\u00A7r"), tick(onDay(155), 21));
	}

	@Test
	void nothingWhileAnnouncementsAreOff() throws Exception {
		Main server = onDay(304);
		MapVariables.get(server.level).doHolidayAnnouncements = false;
		assertEquals(List.of(), tick(server, 700));
	}

	@Test
	void foolsDayOnlyWithSillyAllowed() throws Exception {
		Main server = onDay(91);
		MapVariables.get(server.level).holidayAllowSilly = false;
		assertEquals(List.of(), tick(server, 21));
		MapVariables.get(server.level).holidayAllowSilly = true;
		assertEquals(List.of("[Chat] It's \u00A7l\u00A7bFool's Day!\u00A7r"), tick(server, 21));
	}
}
