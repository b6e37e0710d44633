/*
 * A sizing contract in which a widget reports a preferred size and pack resizes it to exactly that
 * size.
 */
package com.melvitra.gameslabs.gui;

public interface IWidgetPreferSize {

    public default void pack() {
        this.setWidth(this.getPrefWidth());
        this.setHeight(this.getPrefHeight());
    }

    void setWidth(int width);

    void setHeight(int height);

    int getPrefWidth();

    int getPrefHeight();

}
