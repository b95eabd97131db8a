// Stand-in for Minecraft's NbtIo (not served by any registry): a CompoundTag kept as a properties file, not as NBT.
package net.minecraft.nbt;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

public class NbtIo {
	public static CompoundTag read(Path file) throws IOException {
		CompoundTag tag = new CompoundTag();
		try (Reader in = Files.newBufferedReader(file)) {
			tag.values.load(in);
		}
		return tag;
	}

	public static void write(CompoundTag tag, Path file) throws IOException {
		Files.createDirectories(file.getParent());
		try (Writer out = Files.newBufferedWriter(file)) {
			tag.values.store(out, null);
		}
	}
}
