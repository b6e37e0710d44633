// Stand-in for Forge's ClientChatReceivedEvent (stubs/): a message from the server.
package net.minecraftforge.client.event;

import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.eventbus.api.Event;

public class ClientChatReceivedEvent extends Event {
    private final ChatType type;
    private ITextComponent message;

    public ClientChatReceivedEvent(ChatType type, ITextComponent message) {
        this.type = type;
        this.message = message;
    }

    public ITextComponent getMessage() { return message; }

    public void setMessage(ITextComponent message) { this.message = message; }

    public ChatType getType() { return type; }
}
