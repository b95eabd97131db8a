// Stand-in for Brigadier's DoubleArgumentType (Mojang's Brigadier is not served by any registry): a
// number of digits, '.' and '-'.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class DoubleArgumentType implements ArgumentType<Double> {
	public static DoubleArgumentType doubleArg() {
		return new DoubleArgumentType();
	}

	public static double getDouble(CommandContext<?> context, String name) {
		return context.getArgument(name, Double.class);
	}

	@Override
	public Double parse(String word) throws CommandSyntaxException {
		try {
			if (word.matches("[-.0-9]+"))
				return Double.parseDouble(word);
		} catch (NumberFormatException e) {
			// reported below like any other word that is no number
		}
		throw new CommandSyntaxException("Invalid double '" + word + "'");
	}
}
