// Stand-in for Minecraft's chat Component (not served by any registry): a text and nothing more.
// A translatable key is looked up in the lang file of the loaded mod that its first part names.
package net.minecraft.network.chat;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.neoforged.fml.ModList;

public interface Component {
	String getString();

	static Component literal(String text) {
		return () -> text;
	}

	static Component translatable(String key) {
		String modId = key.substring(0, Math.max(0, key.indexOf('.')));
		try (InputStream in = Component.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json")) {
			if (in != null && ModList.get().isLoaded(modId)) {
				JsonElement text = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().get(key);
				if (text != null)
					return text::getAsString;
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return () -> key;
	}
}
