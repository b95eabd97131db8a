/*
 * Keeps the mod's state in two holders: MapVariables, the saved data of one world with calendar
 * counters, year lengths and holiday switches, and PlayerVariables, attached to each player.
 * MapVariables.get returns the server level's stored instance, loading or creating it on first
 * use, and one shared in-memory instance for any other accessor. Fields are public and written
 * directly; after a write, markSyncDirty must be called for the change to reach the save.
 */
package net.calbero.timekeeper.network;

import java.util.function.Supplier;

import net.calbero.timekeeper.TimekeeperLunaMod;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class TimekeeperLunaModVariables {
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, TimekeeperLunaMod.MODID);
	/**
	 * The default factory gives a holder a fresh PlayerVariables on first access. No serializer is
	 * set, so these values are not saved with the player and start over after a reload. get() on
	 * this supplier works only once the register has run on the mod bus.
	 */
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.builder(() -> new PlayerVariables()).build());

	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "timekeeper_luna_mapvars";
		public double numDays = 0;
		public double numYears = 0;
		public double numDaysYear = 0;
		public double realHours = 0;
		public double realDays = 0;
		public double realHoursDays = 0;
		public double realYears = 0;
		public double realDaysYears = 0;
		public double sereneDays = 0;
		public double sereneYears = 0;
		public double sereneDaysYears = 0;
		public double yearLengthSerene = 0;
		public double tfcDays = 0;
		public double tfcYears = 0;
		public double tfcDaysYears = 0;
		public double yearLengthTFC = 0;
		public boolean doHolidayAnnouncements = false;
		public boolean holidayAllowCommon = false;
		public boolean holidayAllowPagan = false;
		public boolean holidayAllowCreator = false;
		public boolean holidayAllowMinecraft = false;
		public boolean holidayAllowSilly = false;
		/**
		 * This is the only field that starts true, and only when the constructor builds the
		 * instance; a tag without this key reads it back as false.
		 */
		public boolean tkAnnouncement = true;

		/**
		 * Deserializer for the storage: builds a default instance, then overwrites every field
		 * from the tag.
		 */
		public static MapVariables load(CompoundTag tag, HolderLookup.Provider lookupProvider) {
			MapVariables data = new MapVariables();
			data.read(tag, lookupProvider);
			return data;
		}

		/**
		 * Keys must match those in save one for one. A key missing from the tag reads as 0 or
		 * false, not as the field's initial value.
		 */
		public void read(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
			numDays = nbt.getDouble("numDays");
			numYears = nbt.getDouble("numYears");
			numDaysYear = nbt.getDouble("numDaysYear");
			realHours = nbt.getDouble("realHours");
			realDays = nbt.getDouble("realDays");
			realHoursDays = nbt.getDouble("realHoursDays");
			realYears = nbt.getDouble("realYears");
			realDaysYears = nbt.getDouble("realDaysYears");
			sereneDays = nbt.getDouble("sereneDays");
			sereneYears = nbt.getDouble("sereneYears");
			sereneDaysYears = nbt.getDouble("sereneDaysYears");
			yearLengthSerene = nbt.getDouble("yearLengthSerene");
			tfcDays = nbt.getDouble("tfcDays");
			tfcYears = nbt.getDouble("tfcYears");
			tfcDaysYears = nbt.getDouble("tfcDaysYears");
			yearLengthTFC = nbt.getDouble("yearLengthTFC");
			doHolidayAnnouncements = nbt.getBoolean("doHolidayAnnouncements");
			holidayAllowCommon = nbt.getBoolean("holidayAllowCommon");
			holidayAllowPagan = nbt.getBoolean("holidayAllowPagan");
			holidayAllowCreator = nbt.getBoolean("holidayAllowCreator");
			holidayAllowMinecraft = nbt.getBoolean("holidayAllowMinecraft");
			holidayAllowSilly = nbt.getBoolean("holidayAllowSilly");
			tkAnnouncement = nbt.getBoolean("tkAnnouncement");
		}

		@Override
		public CompoundTag save(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
			nbt.putDouble("numDays", numDays);
			nbt.putDouble("numYears", numYears);
			nbt.putDouble("numDaysYear", numDaysYear);
			nbt.putDouble("realHours", realHours);
			nbt.putDouble("realDays", realDays);
			nbt.putDouble("realHoursDays", realHoursDays);
			nbt.putDouble("realYears", realYears);
			nbt.putDouble("realDaysYears", realDaysYears);
			nbt.putDouble("sereneDays", sereneDays);
			nbt.putDouble("sereneYears", sereneYears);
			nbt.putDouble("sereneDaysYears", sereneDaysYears);
			nbt.putDouble("yearLengthSerene", yearLengthSerene);
			nbt.putDouble("tfcDays", tfcDays);
			nbt.putDouble("tfcYears", tfcYears);
			nbt.putDouble("tfcDaysYears", tfcDaysYears);
			nbt.putDouble("yearLengthTFC", yearLengthTFC);
			nbt.putBoolean("doHolidayAnnouncements", doHolidayAnnouncements);
			nbt.putBoolean("holidayAllowCommon", holidayAllowCommon);
			nbt.putBoolean("holidayAllowPagan", holidayAllowPagan);
			nbt.putBoolean("holidayAllowCreator", holidayAllowCreator);
			nbt.putBoolean("holidayAllowMinecraft", holidayAllowMinecraft);
			nbt.putBoolean("holidayAllowSilly", holidayAllowSilly);
			nbt.putBoolean("tkAnnouncement", tkAnnouncement);
			return nbt;
		}

		// No client reads these variables, so marking them dirty only has the world save them.
		public void markSyncDirty() {
			this.setDirty();
		}

		/**
		 * One instance shared by every non-server accessor; nothing here loads or saves it, so
		 * whatever is written to it lives only in memory.
		 */
		static MapVariables clientSide = new MapVariables();

		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel level) {
				// computeIfAbsent hands back the instance cached under DATA_NAME; failing that, it
				// loads one from the world's data folder with load or builds a new one. Repeated
				// calls on one level therefore return the same object.
				return level.getDataStorage().computeIfAbsent(new SavedData.Factory<>(MapVariables::new, MapVariables::load), DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	public static class PlayerVariables {
		public boolean messageSent = false;
		public double announcementtime = 0;

		// No client reads these variables, so there is nothing to send.
		public void markSyncDirty() {
		}
	}
}
