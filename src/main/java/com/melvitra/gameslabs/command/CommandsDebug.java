/*
 * Debug commands: addxp feeds a gain into XpTracker.gainedXp, and toggledxp sets or clears the dxp
 * boost on the overlay. Both register bare literals and return true even when parsing fails.
 */
package com.melvitra.gameslabs.command;

import com.melvitra.gameslabs.overlay.OverlayBoost;
import com.melvitra.gameslabs.overlay.OverlayRenderer;
import com.melvitra.gameslabs.tracker.XpTracker;
import com.melvitra.gameslabs.vinterop.VersionInterop;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.command.ISuggestionProvider;

public class CommandsDebug
{
    public static void registerTabCompletion(CommandDispatcher<ISuggestionProvider> dispatcher)
    {
        for (String command : new String[]{"addxp", "toggledxp"})
            dispatcher.register(LiteralArgumentBuilder.<ISuggestionProvider>literal(command));
    }

    public static boolean execute_addXp(String[] args)
    {
        // With args "a 50", this calls gainedXp('a', 50f, Float.MAX_VALUE); a third number
        // replaces that last value. Too few args or an unparsable number does nothing.
        if (args.length >= 2 && args[0].length() > 0)
            try {
                XpTracker.gainedXp(args[0].charAt(0), Float.parseFloat(args[1]), args.length > 2 ? Float.parseFloat(args[2]) : Float.MAX_VALUE);
            } catch (NumberFormatException e) {}

        return true;
    }

    public static boolean execute_toggleDxp(String[] args)
    {
        // With no arguments the boost end time is set to -1 with no text.
        if (args.length == 0)
            OverlayRenderer.overlayBoost.setBoostTime(OverlayBoost.Boost.dxp, -1L, null);
        else
            try {
                String[] parts = args[0].split(":");

                // Only the part before the first ':' is read, as seconds, so "90:30" ends the
                // boost 90000 ms from now. The text is args[1] if given, otherwise formatted from
                // field_71439_g.func_200200_C_().
                OverlayRenderer.overlayBoost.setBoostTime(OverlayBoost.Boost.dxp, System.currentTimeMillis() + Integer.parseInt(parts[0]) * 1000L, args.length > 1 ? args[1] : VersionInterop.getFormattedText(Minecraft.func_71410_x().field_71439_g.func_200200_C_()));
            } catch (NumberFormatException e) {}

        return true;
    }
}
