/*
 * Tracks which season is active and passes activation and deactivation on to the season's handler,
 * if it has one. Switching to a new season first deactivates the previous one.
 */
package com.melvitra.gameslabs.season;

public enum Season {
    fall(null),
    spring(null),
    summer(null),
    winter(new Winter()),

    ;

    private static Season active = null;

    private final SeasonHandler handler;

    public static Season getCurrent() {
        return winter;
    }

    Season(SeasonHandler handler) {
        this.handler = handler;
    }

    public void set() {
        if (active == this)
            return;

        if (active != null)
            active.unset();

        active = this;

        if (handler != null)
            handler.set();
    }

    public void unset() {
        if (handler != null)
            handler.unset();

        active = null;
    }
}
