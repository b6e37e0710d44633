// Stand-in for the game's CommandSource (stubs/).
package net.minecraft.command;

public class CommandSource implements ISuggestionProvider {}
