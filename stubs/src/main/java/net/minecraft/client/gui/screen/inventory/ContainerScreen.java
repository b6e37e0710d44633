// Stand-in for the game's ContainerScreen (stubs/).
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.inventory.container.Container;
import net.minecraft.util.text.ITextComponent;

public abstract class ContainerScreen<T extends Container> extends Screen {
    private final T container;

    /**
     * Takes no player inventory, unlike the game's constructor.
     */
    protected ContainerScreen(T container, ITextComponent title) {
        super(title);
        this.container = container;
    }

    /** getContainer */
    public T func_212873_a_() { return container; }
}
