/*
 * A scrollable container of widgets that is both event listener and renderable, giving its bounds,
 * child management, scroll offset and a way to recompute child y positions after sizes change.
 */
package com.melvitra.gameslabs.gui;

import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.IRenderable;
import net.minecraft.client.gui.widget.Widget;

public interface IWidgetScrollable extends IGuiEventListener, IRenderable {

    int x();

    int y();

    int getWidth();

    int getHeight();

    void addChild(Widget child);

    void clearChildren();

    int getScrollAmount();

    void scrollTo(int amount);

    void updateChildrenY();

}
