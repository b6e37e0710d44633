// Stand-in for the in-game GUI (stubs/). renderObjective is Forge's switch for the game's own
// sidebar, which the host honours when it draws a frame.
package net.minecraft.client.gui;

public class IngameGui {
    public static boolean renderObjective = true;

    private final NewChatGui chat = new NewChatGui();

    /** getChatGUI */
    public NewChatGui func_146158_b() { return chat; }
}
