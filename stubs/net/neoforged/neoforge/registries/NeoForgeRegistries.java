// Stand-in for NeoForge's NeoForgeRegistries (not served by any registry): the registry names used here.
package net.neoforged.neoforge.registries;

public class NeoForgeRegistries {
	public static class Keys {
		public static final String ATTACHMENT_TYPES = "neoforge:attachment_types";
	}
}
