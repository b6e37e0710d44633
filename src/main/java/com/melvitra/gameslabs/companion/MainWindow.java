/*
 * An AWT frame that shows either a placeholder label or the SlayerPanel, depending on the instance
 * type. Every change that alters content goes through expandIfNeeded, so the window grows to fit
 * what it shows. Closing runs the owner's callback before disposing, letting Companion drop its
 * reference.
 */
package com.melvitra.gameslabs.companion;

import com.melvitra.gameslabs.tracker.SlayerTracker;
import com.melvitra.gameslabs.util.InstanceType;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;

import javax.imageio.ImageIO;

class MainWindow extends Frame
{
    private final Label empty;
    private final SlayerPanel slayerPanel;

    MainWindow(Runnable onClose)
    {
        super("Companion");

        try {
            // The icon is read from the classpath; an IOException is only printed and the window
            // opens without it.
            setIconImage(ImageIO.read(getClass().getClassLoader().getResource("assets/gameslabs/companion.png")));
        } catch (IOException e)
        {
            e.printStackTrace();
        }

        setLayout(new BorderLayout());

        addWindowListener(new WindowAdapter()
        {
            @Override
            public void windowClosing(WindowEvent e)
            {
                onClose.run();
                dispose();
            }
        });

        empty = new Label("No available info for current instance", Label.CENTER);

        // unknown takes the default branch, so the slayerPanel, which is not yet assigned here, is
        // never touched.
        setInstance(InstanceType.unknown);

        slayerPanel = new SlayerPanel();
    }

    /**
     * validate runs first so the preferred size reflects newly added children. Each axis is
     * enlarged only when smaller than preferred, so the window never shrinks here. The minimum
     * size is then pinned to the preferred size.
     */
    private void expandIfNeeded()
    {
        validate();

        Dimension sz = getSize();
        Dimension pref = getPreferredSize();

        if (sz.width < pref.width)
            setSize(pref.width, sz.height);

        if (sz.height < pref.height)
            setSize(sz.width, pref.height);

        setMinimumSize(pref);
    }

    void setInstance(InstanceType type)
    {
        // Clears first so the frame holds exactly one child after the switch.
        removeAll();

        // The three minescape types show the slayer panel on the west edge; any other type shows
        // the placeholder label.
        switch (type)
        {
            default:
                add(empty, BorderLayout.CENTER);
                break;
            case minescape:
            case minescapeIM:
            case minescapeLeagues:
                add(slayerPanel, BorderLayout.WEST);
        }

        expandIfNeeded();
    }

    public void slayerAdd(SlayerTracker.SlayerTask task)
    {
        slayerPanel.addTask(task);
        expandIfNeeded();
    }

    /**
     * No expandIfNeeded here, so the window keeps its size after tasks are cleared.
     */
    public void slayerClear()
    {
        slayerPanel.clearTasks();
    }

    public void slayerPoints(int points)
    {
        slayerPanel.setPoints(points);
        expandIfNeeded();
    }
}
