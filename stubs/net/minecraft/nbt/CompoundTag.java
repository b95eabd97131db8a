// Stand-in for Minecraft's CompoundTag (not served by any registry): named values, a missing one reads as 0 or false.
package net.minecraft.nbt;

import java.util.Properties;

public class CompoundTag {
	final Properties values = new Properties();

	public void putDouble(String key, double value) {
		values.setProperty(key, Double.toString(value));
	}

	public double getDouble(String key) {
		return Double.parseDouble(values.getProperty(key, "0"));
	}

	public void putLong(String key, long value) {
		values.setProperty(key, Long.toString(value));
	}

	public long getLong(String key) {
		return Long.parseLong(values.getProperty(key, "0"));
	}

	public void putBoolean(String key, boolean value) {
		values.setProperty(key, Boolean.toString(value));
	}

	public boolean getBoolean(String key) {
		return Boolean.parseBoolean(values.getProperty(key));
	}
}
