/*
 * Registers the bare config literal for tab completion and, when run, opens a GuiConfig screen for
 * the given Config.
 */
package com.melvitra.gameslabs.command;

import com.melvitra.gameslabs.Config;
import com.melvitra.gameslabs.gui.GuiConfig;
import com.melvitra.gameslabs.listener.TickDelay;
import com.melvitra.gameslabs.vinterop.VersionInterop;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.command.ISuggestionProvider;

public class CommandConfig
{
    public static void registerTabCompletion(CommandDispatcher<ISuggestionProvider> dispatcher)
    {
        dispatcher.register(LiteralArgumentBuilder.<ISuggestionProvider>literal("config"));
    }

    public static boolean execute(Config config, String[] args)
    {
        // The screen is built and shown inside a task queued on TickDelay rather than at once;
        // args are ignored and the result is always true.
        TickDelay.queue(() -> Minecraft.func_71410_x().func_147108_a(VersionInterop.createScreen(new GuiConfig(config))));
        return true;
    }

    private CommandConfig() {}
}
