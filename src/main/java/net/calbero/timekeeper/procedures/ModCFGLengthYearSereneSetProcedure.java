/*
 * Stores the yearLengthSerene command argument as a double in the shared map variables, then
 * echoes the stored value to the invoking player after formatting codes.
 */
package net.calbero.timekeeper.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.calbero.timekeeper.network.TimekeeperLunaModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class ModCFGLengthYearSereneSetProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		// A null entity returns before the value is written, so the command then changes nothing.
		if (entity == null)
			return;
		// The argument name has to match the one registered on the command, or getDouble throws
		// when the command runs.
		TimekeeperLunaModVariables.MapVariables.get(world).yearLengthSerene = DoubleArgumentType.getDouble(arguments, "yearLengthSerene");
		// The echo below reads the value back from MapVariables, so the player sees what was
		// actually stored rather than the raw argument.
		TimekeeperLunaModVariables.MapVariables.get(world).markSyncDirty();
		if (entity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal("yearLengthSerene is now set to: " + "\u00A7l\u00A72" + TimekeeperLunaModVariables.MapVariables.get(world).yearLengthSerene), false);
	}
}
