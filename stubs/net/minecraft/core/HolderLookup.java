// Stand-in for Minecraft's HolderLookup (not served by any registry): only the type that saved data is handed.
package net.minecraft.core;

public interface HolderLookup {
	interface Provider {
	}
}
