// Stand-in for Minecraft's Player (not served by any registry): its messages are printed and kept.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class Player extends Entity {
	/** Every message shown to this player, as printed. */
	public final List<String> messages = new ArrayList<>();

	public Player(ServerLevel level) {
		super(level);
	}

	public void displayClientMessage(Component message, boolean overlay) {
		String line = (overlay ? "[Action bar] " : "[Chat] ") + message.getString();
		System.out.println(line);
		messages.add(line);
	}
}
