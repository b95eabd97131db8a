// Stand-in for Minecraft's ServerLevel (not served by any registry): its day time and saved-data storage.
package net.minecraft.server.level;

import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel implements LevelAccessor {
	private final DimensionDataStorage dataStorage;
	private long dayTime;

	public ServerLevel(DimensionDataStorage dataStorage) {
		this.dataStorage = dataStorage;
	}

	@Override
	public long dayTime() {
		return dayTime;
	}

	public void setDayTime(long time) {
		dayTime = time;
	}

	@Override
	public boolean isClientSide() {
		return false;
	}

	public DimensionDataStorage getDataStorage() {
		return dataStorage;
	}
}
