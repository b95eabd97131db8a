// Stand-in for NeoForge's ModList (its loader is not served by any registry): the mod ids of the
// neoforge.mods.toml files on the classpath, and those of the system property loadedMods
// (comma-separated), which stands for other mods being installed.
package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ModList {
	private static final ModList INSTANCE = new ModList();
	private final Set<String> modIds = new HashSet<>();

	private ModList() {
		try {
			for (URL manifest : Collections.list(ModList.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
				try (InputStream in = manifest.openStream()) {
					Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
					while (modId.find())
						modIds.add(modId.group(1));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static ModList get() {
		return INSTANCE;
	}

	public boolean isLoaded(String modId) {
		return modIds.contains(modId) || Arrays.asList(System.getProperty("loadedMods", "").split(",")).contains(modId);
	}
}
