/*
 * Reacts to Forge client login and logout events to switch the mod's session features on and off.
 * Login sets a static connection flag, swaps the window icon to a bundled image, prepares the
 * EventListener and puts it on the Forge event bus. It then injects auto completion, optionally
 * hides the sidebar, and shows or hides the companion per config. Logout undoes this only if the
 * flag is set: it hides the companion, detaches the listener, clears boost timers and trackers,
 * restores the sidebar, and reloads the default icons.
 */
package com.melvitra.gameslabs.listener;

import com.melvitra.gameslabs.Config;
import com.melvitra.gameslabs.ModBase;
import com.melvitra.gameslabs.companion.Companion;
import com.melvitra.gameslabs.overlay.OverlayBoost;
import com.melvitra.gameslabs.overlay.OverlayRenderer;
import com.melvitra.gameslabs.tracker.SlayerTracker;
import com.melvitra.gameslabs.tracker.XpTracker;
import com.melvitra.gameslabs.util.ReflectionInterop;
import com.melvitra.gameslabs.vinterop.VersionInterop;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourcePackType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ConnectionListener {

    private final ModBase modBase;
    private final Config config;
    private final EventListener eventListener;

    /**
     * Static, so it is shared by every instance; it is set on every login event, whatever the
     * server, and read through connectedToGamesLabs().
     */
    private static boolean connectedToGamesLabs;
    public static boolean connectedToGamesLabs() {
        return connectedToGamesLabs;
    }

    public ConnectionListener(ModBase modBase, Config config) {
        this.modBase = modBase;
        this.config = config;
        // A single EventListener is reused across sessions: it is registered on each login and
        // unregistered on each logout.
        eventListener = new EventListener(config);
    }

    @SubscribeEvent
    public void onConnectToServer(ClientPlayerNetworkEvent.LoggedInEvent e) {
        connectedToGamesLabs = true;
        // Change window icon
        VersionInterop.getMainWindow().func_216529_a(getClass().getClassLoader().getResourceAsStream("assets/gameslabs/companion.png"), getClass().getClassLoader().getResourceAsStream("assets/gameslabs/companion.png"));

        // Register event listeners
        eventListener.onConnected();
        MinecraftForge.EVENT_BUS.register(eventListener);

        // Inject auto completion
        modBase.injectAutoCompletion();

        // Disable Sidebar
        if (config.overrideSidebar) ReflectionInterop.toggleSidebarDraw(false);
        Companion.setVisible(config.enableCompanion);
    }

    @SubscribeEvent
    public void onDisconnectFromServer(ClientPlayerNetworkEvent.LoggedOutEvent e) {
        // This guard makes a logout without a prior login, or a repeated logout, do nothing, so
        // unregistering and resets are not repeated.
        if (connectedToGamesLabs) {
            connectedToGamesLabs = false;
            Companion.setVisible(false);

            // Remove event listeners
            eventListener.onDisconnected();
            MinecraftForge.EVENT_BUS.unregister(eventListener);

            // Reset boosts
            for (OverlayBoost.Boost boost : OverlayBoost.Boost.values())
                OverlayRenderer.overlayBoost.setBoostTime(boost, -1L, null);

            // Reset Trackers
            SlayerTracker.reset();
            XpTracker.reset();

            // Enable Sidebar
            if (config.overrideSidebar) ReflectionInterop.toggleSidebarDraw(true);

            // Change window icon
            try {
                Minecraft mc = Minecraft.func_71410_x();
                // If loading either default icon fails, the trace is printed and the icon is left
                // as it was; every other logout step has already run.
                VersionInterop.getMainWindow().func_216529_a(
                        mc.func_195541_I().func_195746_a().func_195761_a(ResourcePackType.CLIENT_RESOURCES, new ResourceLocation("icons/icon_16x16.png")),
                        mc.func_195541_I().func_195746_a().func_195761_a(ResourcePackType.CLIENT_RESOURCES, new ResourceLocation("icons/icon_32x32.png"))
                );
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
}
