// Stand-in for Minecraft's dedicated server with NeoForge's mod loader (neither is served by any
// registry): it loads the mods of the neoforge.mods.toml files on the classpath, opens one world
// folder, lets one player join, ticks 20 times a second and runs each console line as a command of
// that player; "stop", or the end of input, saves the world and exits.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.apache.logging.log4j.core.config.Configurator;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class Main {
	private static boolean modsLoaded;
	private final Path world;
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
	public final ServerLevel level;
	public final Player player;

	public static void main(String[] args) throws Exception {
		Configurator.setRootLevel(org.apache.logging.log4j.Level.INFO);
		Main server = new Main(Path.of(args.length > 0 ? args[0] : "world"));
		ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor();
		ticker.scheduleAtFixedRate(() -> {
			synchronized (server) {
				server.tick();
			}
		}, 50, 50, TimeUnit.MILLISECONDS);
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = console.readLine()) != null && !line.strip().matches("/?stop");) {
			synchronized (server) {
				try {
					server.runCommand(line);
				} catch (CommandSyntaxException e) {
					System.out.println(e.getMessage());
				}
			}
		}
		ticker.shutdown();
		ticker.awaitTermination(1, TimeUnit.SECONDS);
		server.stop();
	}

	/** Opens the world folder, loading the mods first if this is the first server of the process. */
	public Main(Path world) throws Exception {
		loadMods();
		this.world = world;
		level = new ServerLevel(new DimensionDataStorage(world.resolve("data")));
		if (Files.exists(world.resolve("level.dat")))
			level.setDayTime(NbtIo.read(world.resolve("level.dat")).getLong("DayTime"));
		dispatcher.register(Commands.literal("time")
				.then(Commands.literal("set").then(Commands.argument("time", DoubleArgumentType.doubleArg()).executes(context -> setTime(context, 0))))
				.then(Commands.literal("add").then(Commands.argument("time", DoubleArgumentType.doubleArg()).executes(context -> setTime(context, level.dayTime())))));
		NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
		player = new Player(level);
		NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(level));
	}

	private static synchronized void loadMods() throws Exception {
		if (modsLoaded)
			return;
		modsLoaded = true;
		IEventBus modBus = BusBuilder.builder().build();
		ClassLoader loader = Main.class.getClassLoader();
		for (URL manifest : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
			Path root = Path.of(manifest.toURI()).getParent().getParent();
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
					String name = root.relativize(file).toString().replace(File.separatorChar, '.');
					Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()), false, loader);
					Mod mod = type.getAnnotation(Mod.class);
					if (mod != null && ModList.get().isLoaded(mod.value()))
						type.getConstructor(IEventBus.class).newInstance(modBus);
					if (type.isAnnotationPresent(EventBusSubscriber.class))
						NeoForge.EVENT_BUS.register(type);
				}
			}
		}
	}

	private int setTime(CommandContext<CommandSourceStack> context, long from) {
		level.setDayTime(from + (long) DoubleArgumentType.getDouble(context, "time"));
		context.getSource().sendSuccess(() -> Component.literal("Set the time to " + level.dayTime()), true);
		return 0;
	}

	/** One game tick: the day time advances, then the level and the player tick. */
	public void tick() {
		level.setDayTime(level.dayTime() + 1);
		NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(level));
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
	}

	/** Runs a console line as a command of the player; a leading '/' is optional. */
	public void runCommand(String line) throws CommandSyntaxException {
		dispatcher.execute(line.strip().replaceFirst("^/", ""), new CommandSourceStack(level, player));
	}

	/** Saves the world's saved data and day time. */
	public void stop() throws IOException {
		level.getDataStorage().save();
		CompoundTag levelData = new CompoundTag();
		levelData.putLong("DayTime", level.dayTime());
		NbtIo.write(levelData, world.resolve("level.dat"));
	}
}
