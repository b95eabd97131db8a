// Stand-in for NeoForge's DeferredRegister (not served by any registry): its entries are made when it
// is registered on the mod bus, and asking for one before that fails.
package net.neoforged.neoforge.registries;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
	private final Map<String, Supplier<? extends T>> entries = new LinkedHashMap<>();
	private final Map<String, T> values = new HashMap<>();

	private DeferredRegister() {
	}

	public static <T> DeferredRegister<T> create(String registryKey, String namespace) {
		return new DeferredRegister<>();
	}

	@SuppressWarnings("unchecked")
	public <I extends T> Supplier<I> register(String name, Supplier<? extends I> sup) {
		entries.put(name, sup);
		return () -> {
			if (!values.containsKey(name))
				throw new NullPointerException("Registry Object not present: " + name);
			return (I) values.get(name);
		};
	}

	public void register(IEventBus bus) {
		entries.forEach((name, sup) -> values.put(name, sup.get()));
	}
}
