/*
 * Builds the timekeeper command tree when the server registers commands, with query, calendar and
 * config branches. Query, help and set leaves hand the source's level and entity to procedures
 * that reply to the player themselves. Calendar leaves instead take the text a procedure returns
 * and send it back through sendSuccess. Every leaf returns 0, whatever the procedure did.
 */
package net.calbero.timekeeper.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.calbero.timekeeper.procedures.ModCFGLengthYearSereneHelpProcedure;
import net.calbero.timekeeper.procedures.ModCFGLengthYearSereneSetProcedure;
import net.calbero.timekeeper.procedures.ModCFGLengthYearTFCHelpProcedure;
import net.calbero.timekeeper.procedures.ModCFGLengthYearTFCSetProcedure;
import net.calbero.timekeeper.procedures.QueryProcRealProcedure;
import net.calbero.timekeeper.procedures.QueryProcSereneDayFullProcedure;
import net.calbero.timekeeper.procedures.QueryProcTFCDayFullProcedure;
import net.calbero.timekeeper.procedures.ReturnLocalTimeProcedure;
import net.calbero.timekeeper.procedures.ReturnRealTimeProcedure;
import net.calbero.timekeeper.procedures.ReturnSereneTimeProcedure;
import net.calbero.timekeeper.procedures.ReturnTFCTimeProcedure;
import net.calbero.timekeeper.procedures.ReturnVanillaTimeProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * The annotation has the loader register this class's static handlers on the game event bus, where
 * RegisterCommandsEvent is posted.
 */
@EventBusSubscriber
public class TimekeeperCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Each word is a literal node, and a command runs only where a node with executes ends it,
		// so typing just "timekeeper query" matches no runnable node and is rejected.
		event.getDispatcher().register(Commands.literal("timekeeper")
				.then(Commands.literal("query")
						.then(Commands.literal("real").executes(arguments -> {
							// The entity is null when the source is not an entity, such as the
							// console; the procedure gets it as is.
							QueryProcRealProcedure.execute(arguments.getSource().getLevel(), arguments.getSource().getEntity());
							return 0;
						}))
						.then(Commands.literal("serene").executes(arguments -> {
							QueryProcSereneDayFullProcedure.execute(arguments.getSource().getLevel(), arguments.getSource().getEntity());
							return 0;
						}))
						.then(Commands.literal("tfc").executes(arguments -> {
							QueryProcTFCDayFullProcedure.execute(arguments.getSource().getLevel(), arguments.getSource().getEntity());
							return 0;
						})))
				.then(Commands.literal("calendar")
						.then(Commands.literal("vanilla").executes(arguments -> {
							// The text is built inside the supplier, so the procedure runs when
							// sendSuccess asks for the message; false keeps the reply from being
							// relayed to operators.
							arguments.getSource().sendSuccess(() -> Component.literal(ReturnVanillaTimeProcedure.execute(arguments.getSource().getLevel())), false);
							return 0;
						}))
						.then(Commands.literal("real").executes(arguments -> {
							arguments.getSource().sendSuccess(() -> Component.literal(ReturnRealTimeProcedure.execute(arguments.getSource().getLevel())), false);
							return 0;
						}))
						.then(Commands.literal("serene").executes(arguments -> {
							arguments.getSource().sendSuccess(() -> Component.literal(ReturnSereneTimeProcedure.execute(arguments.getSource().getLevel())), false);
							return 0;
						}))
						.then(Commands.literal("tfc").executes(arguments -> {
							arguments.getSource().sendSuccess(() -> Component.literal(ReturnTFCTimeProcedure.execute(arguments.getSource().getLevel())), false);
							return 0;
						}))
						.then(Commands.literal("local").executes(arguments -> {
							// Unlike the other calendars, this procedure is called without the
							// level.
							arguments.getSource().sendSuccess(() -> Component.literal(ReturnLocalTimeProcedure.execute()), false);
							return 0;
						})))
				.then(Commands.literal("config")
						.then(Commands.literal("yearLengthSerene")
								.then(Commands.literal("set").then(Commands.argument("yearLengthSerene", DoubleArgumentType.doubleArg()).executes(arguments -> {
									// The argument is read back by name, so this string must match
									// the one the set procedure passes to getDouble. A word that
									// is not a number fails parsing before this lambda runs, and
									// nothing is stored.
									ModCFGLengthYearSereneSetProcedure.execute(arguments.getSource().getLevel(), arguments, arguments.getSource().getEntity());
									return 0;
								})))
								.then(Commands.literal("help").executes(arguments -> {
									ModCFGLengthYearSereneHelpProcedure.execute(arguments.getSource().getEntity());
									return 0;
								})))
						.then(Commands.literal("yearLengthTFC")
								.then(Commands.literal("set").then(Commands.argument("yearLengthTFC", DoubleArgumentType.doubleArg()).executes(arguments -> {
									ModCFGLengthYearTFCSetProcedure.execute(arguments.getSource().getLevel(), arguments, arguments.getSource().getEntity());
									return 0;
								})))
								.then(Commands.literal("help").executes(arguments -> {
									ModCFGLengthYearTFCHelpProcedure.execute(arguments.getSource().getEntity());
									return 0;
								})))));
	}
}
