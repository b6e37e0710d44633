// Stand-in for the game's ISuggestionProvider (stubs/).
package net.minecraft.command;

public interface ISuggestionProvider {}
