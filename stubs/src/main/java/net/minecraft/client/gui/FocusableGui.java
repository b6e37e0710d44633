// Stand-in for the game's FocusableGui (stubs/): keys and typing go to the focused listener.
package net.minecraft.client.gui;

public abstract class FocusableGui extends AbstractGui implements IGuiEventListener {
    private IGuiEventListener focused;

    public IGuiEventListener getFocused() { return focused; }

    public void setFocused(IGuiEventListener listener) { focused = listener; }

    /** setFocusedDefault: focuses the listener and tells it so */
    public void func_212928_a(IGuiEventListener listener) {
        setFocused(listener);
        if (listener != null) listener.func_231049_c__(true);
    }

    /** setListener */
    public void func_212932_b(IGuiEventListener listener) { setFocused(listener); }

    @Override public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        return focused != null && focused.func_231046_a_(keyCode, scanCode, modifiers);
    }

    @Override public boolean func_223281_a_(int keyCode, int scanCode, int modifiers) {
        return focused != null && focused.func_223281_a_(keyCode, scanCode, modifiers);
    }

    @Override public boolean charTyped(char c, int modifiers) {
        return focused != null && focused.func_231042_a_(c, modifiers);
    }
}
