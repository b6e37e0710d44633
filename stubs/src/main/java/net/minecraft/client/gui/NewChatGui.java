// Stand-in for the game's chat (stubs/): each line added is printed.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.StringUtils;
import net.minecraft.util.text.ITextComponent;

public class NewChatGui {
    private final List<String> sentMessages = new ArrayList<>();

    /** printChatMessage */
    public void func_146227_a(ITextComponent message) { System.out.println("[chat] " + StringUtils.func_76338_a(message.getString())); }

    /** addToSentMessages: the input history */
    public void func_146239_a(String message) { sentMessages.add(message); }
}
