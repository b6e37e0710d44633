/*
 * Keeps one static list of GameslabsListener objects shared by all callers, which register and
 * unregister add to and remove from and forEach visits in insertion order.
 */
package com.melvitra.gameslabs.listener;

import java.util.ArrayList;
import java.util.function.Consumer;

public class ChildMods {
    private static final ArrayList<GameslabsListener> mods = new ArrayList<>();

    public static void register(GameslabsListener mod) {
        // There is no duplicate check, so registering the same listener twice makes forEach visit
        // it twice.
        mods.add(mod);
    }

    public static void unregister(GameslabsListener mod) {
        // Only the first equal entry is removed, and an absent listener is ignored.
        mods.remove(mod);
    }

    public static void forEach(Consumer<? super GameslabsListener> consumer) {
        mods.forEach(consumer);
    }
}
