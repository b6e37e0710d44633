// Stand-in for the game's IGuiEventListener (stubs/). Each 1.16 form falls back to the 1.14/1.15
// one; the stand-in itself calls the 1.16 forms, so an override of either form is reached.
package net.minecraft.client.gui;

public interface IGuiEventListener {
    default boolean mouseClicked(double mouseX, double mouseY, int button) { return false; }
    default boolean mouseReleased(double mouseX, double mouseY, int button) { return false; }
    default boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) { return false; }
    default boolean mouseScrolled(double mouseX, double mouseY, double delta) { return false; }
    default boolean keyPressed(int keyCode, int scanCode, int modifiers) { return false; }
    /** keyReleased */
    default boolean func_223281_a_(int keyCode, int scanCode, int modifiers) { return false; }
    default boolean charTyped(char c, int modifiers) { return false; }
    default boolean changeFocus(boolean forward) { return false; }
    default boolean isMouseOver(double mouseX, double mouseY) { return false; }

    /**
     * In the game each version has only one of these names; here both exist, so a class overriding
     * both gets only its 1.16 form called.
     */
    default boolean func_231044_a_(double mouseX, double mouseY, int button) { return mouseClicked(mouseX, mouseY, button); }
    default boolean func_231048_c_(double mouseX, double mouseY, int button) { return mouseReleased(mouseX, mouseY, button); }
    default boolean func_231045_a_(double mouseX, double mouseY, int button, double dragX, double dragY) { return mouseDragged(mouseX, mouseY, button, dragX, dragY); }
    default boolean func_231043_a_(double mouseX, double mouseY, double delta) { return mouseScrolled(mouseX, mouseY, delta); }
    default boolean func_231046_a_(int keyCode, int scanCode, int modifiers) { return keyPressed(keyCode, scanCode, modifiers); }
    default boolean func_231042_a_(char c, int modifiers) { return charTyped(c, modifiers); }
    default boolean func_231049_c__(boolean forward) { return changeFocus(forward); }
    default boolean func_231047_b_(double mouseX, double mouseY) { return isMouseOver(mouseX, mouseY); }
}
