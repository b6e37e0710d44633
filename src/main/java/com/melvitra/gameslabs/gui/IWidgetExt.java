/*
 * A widget that, beyond the preferred-size contract, takes a tooltip string and a click callback
 * given the mouse coordinates.
 */
package com.melvitra.gameslabs.gui;

public interface IWidgetExt extends IWidgetPreferSize {

    void setOnClick(IWidgetExt.OnClick onClick);

    void setToolTip(String toolTip);

    @FunctionalInterface
    public interface OnClick {

        void onClick(double mouseX, double mouseY);

    }

}
