// Stand-in for Forge's ClientChatEvent (stubs/): a line the player is about to send.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ClientChatEvent extends Event {
    private String message;

    public ClientChatEvent(String message) { this.message = message; }

    public String getMessage() { return message; }

    public void setMessage(String message) { this.message = message; }
}
