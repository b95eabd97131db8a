/*
 * Mod entry point that the loader builds with the mod event bus; the constructor hooks the
 * attachment-type register onto that bus, so the per-player variables type gets registered.
 */
package net.calbero.timekeeper;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.calbero.timekeeper.network.TimekeeperLunaModVariables;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod(TimekeeperLunaMod.MODID)
public class TimekeeperLunaMod {
	public static final Logger LOGGER = LogManager.getLogger(TimekeeperLunaMod.class);
	public static final String MODID = "timekeeper_luna";

	public TimekeeperLunaMod(IEventBus modEventBus) {
		TimekeeperLunaModVariables.ATTACHMENT_TYPES.register(modEventBus);
	}
}
