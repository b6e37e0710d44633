/*
 * A Swing panel in FlowLayout that holds a points label plus one bordered TaskDisplay per slayer
 * master. Adding a task whose master already has a display replaces that display. Clearing removes
 * everything and re-adds the points label. Both inner components widen their preferred size so
 * their border titles fit. After a change, the panel resizes itself to its preferred size.
 */
package com.melvitra.gameslabs.companion;

import com.melvitra.gameslabs.tracker.SlayerTracker;
import com.melvitra.gameslabs.util.Util;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Label;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

class SlayerPanel extends JPanel
{
    /**
     * Title is the master name followed by Util.lookupMasterLocation's result; the kill count sits
     * north and the mob and level in the centre.
     */
    private class TaskDisplay extends JPanel
    {
        private final int minWidth;

        private TaskDisplay(SlayerTracker.SlayerTask task)
        {
            TitledBorder master = new TitledBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY), task.master + Util.lookupMasterLocation(task.master), TitledBorder.LEADING, TitledBorder.DEFAULT_POSITION, null, Color.GREEN);

            setBorder(master);
            setLayout(new BorderLayout());

            Label amount = new Label("Kill " + task.amount);

            amount.setForeground(Color.BLUE);
            add(amount, BorderLayout.NORTH);

            Label mob = new Label(task.mob + " lvl " + task.lvl);

            mob.setForeground(Color.RED);
            add(mob, BorderLayout.CENTER);

            Insets insets = master.getBorderInsets(this);

            // Title text width plus twice the horizontal border insets. For an 80 px title with 5
            // px left and right insets, this is 80 + 2 * (5 + 5) = 100.
            minWidth = getFontMetrics(master.getTitleFont()).stringWidth(master.getTitle()) + 2 * (insets.left + insets.right);
        }

        /**
         * Only the width is raised to minWidth; the height from the layout is kept.
         */
        @Override
        public Dimension getPreferredSize()
        {
            Dimension pref = super.getPreferredSize();

            if (minWidth > pref.width)
                pref.width = minWidth;

            return pref;
        }
    }

    private final HashMap<String, TaskDisplay> tasks = new HashMap<>();
    private final PointsLabel points = new PointsLabel();
    /**
     * Starts at -1, so the first setPoints with any other value updates the label.
     */
    private int pointsAmount = -1;

    SlayerPanel()
    {
        setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.GRAY), "Slayer"));
        setLayout(new FlowLayout());

        add(points);
    }

    void addTask(SlayerTracker.SlayerTask task)
    {
        // Looks up the old display by master and removes it, so the panel never shows two tasks
        // for one master.
        TaskDisplay display = tasks.get(task.master);

        if (display != null)
            remove(display);

        display = new TaskDisplay(task);

        tasks.put(task.master, display);
        // The new display is added last, so a replaced master moves to the end of the flow order.
        add(display);

        Dimension pref = getPreferredSize();

        setSize(pref.width, pref.height);
    }

    void clearTasks()
    {
        // removeAll also drops the points label, which is why it is added back below.
        removeAll();
        tasks.clear();

        add(points);
    }

    void setPoints(int points)
    {
        // An unchanged value is skipped, so no text update or resize happens.
        if (points != pointsAmount)
        {
            pointsAmount = points;

            this.points.setText(Integer.toString(points)); // also triggers JLabel.revalidate()

            Dimension pref = getPreferredSize();

            setSize(pref.width, pref.height);
        }
    }

    /**
     * A label with a centred "Points" border title and centred text.
     */
    private class PointsLabel extends JLabel
    {
        private final int minWidth;

        private PointsLabel()
        {
            TitledBorder title = new TitledBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY), "Points");

            title.setTitleJustification(TitledBorder.CENTER);

            setBorder(title);
            setHorizontalAlignment(JLabel.CENTER);

            Insets insets = title.getBorderInsets(this);

            // Same width formula as TaskDisplay: title width plus twice the left and right insets.
            minWidth = getFontMetrics(title.getTitleFont()).stringWidth(title.getTitle()) + 2 * (insets.left + insets.right);
        }

        @Override
        public Dimension getPreferredSize()
        {
            Dimension pref = super.getPreferredSize();

            if (minWidth > pref.width)
                pref.width = minWidth;

            return pref;
        }
    }
}
