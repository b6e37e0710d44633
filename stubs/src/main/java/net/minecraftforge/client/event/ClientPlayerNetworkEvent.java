// Stand-in for Forge's ClientPlayerNetworkEvent (stubs/).
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

/**
 * Unlike Forge's, these events carry no player.
 */
public class ClientPlayerNetworkEvent extends Event {
    public static class LoggedInEvent extends ClientPlayerNetworkEvent {}

    public static class LoggedOutEvent extends ClientPlayerNetworkEvent {}

    public static class RespawnEvent extends ClientPlayerNetworkEvent {}
}
