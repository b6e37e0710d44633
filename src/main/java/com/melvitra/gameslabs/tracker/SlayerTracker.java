/*
 * Holds the player's slayer tasks and slayer points in static state and copies every change to
 * Companion. Tasks are stored by their master.
 */
package com.melvitra.gameslabs.tracker;

import com.melvitra.gameslabs.companion.Companion;

import it.unimi.dsi.fastutil.objects.Object2ObjectArrayMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectMap;

public class SlayerTracker {
    public static class SlayerTask {
        public final String master, mob;
        public final int amount, lvl;

        public SlayerTask(String master, String mob, int lvl, int amount) {
            this.master = master;
            this.mob = mob;
            this.lvl = lvl;
            this.amount = amount;
        }
    }

    private static final Object2ObjectArrayMap<String, SlayerTask> tasks = new Object2ObjectArrayMap<>();
    /**
     * Stays -1 until setPoints is first called. reset() does not change it.
     */
    private static int points = -1;

    public static void addTask(SlayerTask task) {
        // Each master has only one task, so adding a task for the same master replaces the earlier
        // one.
        tasks.put(task.master, task);
        Companion.slayerAdd(task);
    }

    public static int points() {
        return points;
    }

    public static void reset() {
        tasks.clear();
        Companion.slayerClear();
    }

    public static void setPoints(int points) {
        SlayerTracker.points = points;
        Companion.slayerPoints(points);
    }

    /**
     * Returns the map's live entry set, not a copy, so a caller sees later changes made by addTask
     * and reset.
     */
    public static Object2ObjectMap.FastEntrySet<String, SlayerTask> tasks() {
        return tasks.object2ObjectEntrySet();
    }
}
