/*
 * Registers the resetcounter literal for tab completion; running it calls XpTracker.reset and
 * reports success whatever the arguments.
 */
package com.melvitra.gameslabs.command;

import com.melvitra.gameslabs.tracker.XpTracker;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.command.ISuggestionProvider;

public class CommandResetCounter
{
    public static void registerTabCompletion(CommandDispatcher<ISuggestionProvider> dispatcher)
    {
        dispatcher.register(LiteralArgumentBuilder.<ISuggestionProvider>literal("resetcounter"));
    }

    public static boolean execute(String[] args)
    {
        XpTracker.reset();
        return true;
    }

    private CommandResetCounter() {}
}
