// Stand-in for Brigadier's ArgumentType (Mojang's Brigadier is not served by any registry): reads one word.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
	T parse(String word) throws CommandSyntaxException;
}
