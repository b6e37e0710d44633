/*
 * Keeps the companion window's state statically: the instance type, slayer tasks keyed by master,
 * and slayer points. Each setter records the value and forwards it to the frame only if one is
 * open. setVisible(true) builds a new MainWindow and replays the stored state, so a reopened
 * window shows the same data. The window's close callback nulls frame so the next show builds a
 * fresh one.
 */
package com.melvitra.gameslabs.companion;

import com.melvitra.gameslabs.tracker.SlayerTracker;
import com.melvitra.gameslabs.util.InstanceType;

import java.awt.GraphicsEnvironment;
import java.util.HashMap;

public class Companion
{
    private static final HashMap<String, SlayerTracker.SlayerTask> slayerTasks = new HashMap<>();
    private static MainWindow frame;
    private static InstanceType currentInstanceType;
    /**
     * -1 means no points are known yet; in that case points are not replayed into a new window.
     */
    private static int slayerPoints = -1;

    public static void setInstance(InstanceType type)
    {
        currentInstanceType = type;

        if (frame != null)
            frame.setInstance(type);
    }

    public static void setVisible(boolean visible)
    {
        if (visible)
        {
            // Nothing is built in a headless environment or while a displayable frame already
            // exists.
            if ((frame == null || !frame.isDisplayable()) && !GraphicsEnvironment.isHeadless())
            {
                frame = new MainWindow(() -> frame = null);
                frame.setVisible(true);

                if (currentInstanceType != null)
                    frame.setInstance(currentInstanceType);

                if (slayerPoints != -1)
                    frame.slayerPoints(slayerPoints);

                slayerTasks.values().forEach(frame::slayerAdd);
            }
        } else if (frame != null && frame.isDisplayable())
        {
            frame.dispose();
            frame = null;
        }
    }

    public static void slayerAdd(SlayerTracker.SlayerTask task)
    {
        // A new task for the same master replaces the stored one.
        slayerTasks.put(task.master, task);

        if (frame != null)
            frame.slayerAdd(task);
    }

    public static void slayerClear()
    {
        slayerTasks.clear();

        if (frame != null)
            frame.slayerClear();
    }

    public static void slayerPoints(int points)
    {
        slayerPoints = points;

        if (frame != null)
            frame.slayerPoints(points);
    }

    private Companion() {}
}
