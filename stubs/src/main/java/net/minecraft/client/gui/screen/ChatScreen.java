// Stand-in for the game's ChatScreen (stubs/).
package net.minecraft.client.gui.screen;

import net.minecraft.util.text.StringTextComponent;

public class ChatScreen extends Screen {
    public ChatScreen(String defaultText) { super(new StringTextComponent("Chat")); }
}
