/*
 * Draws a slayer task panel against the left edge of the screen or, when `config.slayerDisplay` is
 * false, only a keybind label. `update` flips that flag when the keybinding fires while
 * `field_71462_r` is null, caches the label and its width, and rebuilds the points line whenever
 * `SlayerTracker.points()` changes. `getStringsToDisplay` builds the lines. Points come first,
 * then three rows for each task: a blank spacer, the mob line and the master line.
 */
package com.melvitra.gameslabs.overlay;

import com.melvitra.gameslabs.Config;
import com.melvitra.gameslabs.tracker.SlayerTracker;
import com.melvitra.gameslabs.util.KeyBindings;
import com.melvitra.gameslabs.util.Util;
import com.melvitra.gameslabs.vinterop.VersionInterop;

import java.util.ArrayList;

import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.InputMappings;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

public class OverlaySlayer implements Overlay {
    /**
     * Starts at -1, so the first `update` builds `pointsStr` unless `points()` itself returns -1.
     */
    private int lastPoints = -1;
    private int keybindWidth;
    private String pointsStr;
    private String keybindStr;
    private InputMappings.Input keybindPrev;

    private ArrayList<String> getStringsToDisplay() {
        ArrayList<String> res = new ArrayList<>();
        res.add(pointsStr);
        SlayerTracker.tasks().fastForEach(e -> {
            // Null marks a spacer row; `render` still shades it but draws no text.
            res.add(null);
            // A task with amount 3, mob "zombie" and lvl 2 gives a blue "3 " followed by a red
            // "zombie lvl 2".
            res.add(TextFormatting.BLUE.toString() + e.getValue().amount + ' ' + TextFormatting.RED + e.getValue().mob + " lvl " + e.getValue().lvl);
            // Master name followed by whatever `Util.lookupMasterLocation` returns for it.
            res.add(TextFormatting.GREEN + e.getValue().master + Util.lookupMasterLocation(e.getValue().master));
        });

        return res;
    }

    private void renderScoreboard(RenderGameOverlayEvent.Post event, Minecraft minecraft) {
        ArrayList<String> lines = getStringsToDisplay();

        String title = TextFormatting.YELLOW.toString() + TextFormatting.BOLD + I18n.func_135052_a("gameslabs.title.slayer");
        int titleWidth = minecraft.field_71466_p.func_78256_a(title);
        // Width comes from `getWidth`, which builds the lines a second time.
        int width = getWidth(minecraft.field_71466_p);
        // Same vertical anchoring as the sidebar: half the height plus 3 per row, with 9-pixel
        // rows drawn upward.
        int y = event.getWindow().func_198087_p() / 2 + lines.size() * 3;
        // Fixed 3-pixel left margin; each row's right edge is x + width + 1.
        int x =  3;
        int background = VersionInterop.getTextBackgroundColor(0.3f);
        int i = 0;

        for (String line : lines) {
            ++i;

            int right = x + width + 1;
            int rowY = y - i * 9;

            VersionInterop.fill(event, x  - 2, rowY, right, rowY + 9, background);
            if (line != null) VersionInterop.drawString(event, minecraft.field_71466_p, line, x, rowY);

            // After the top row, adds the title band, a 1-pixel separator, and the title centred
            // over the block.
            if (i == lines.size()) {
                VersionInterop.fill(event, x  - 2, rowY - 9 - 1, right, rowY - 1 , VersionInterop.getTextBackgroundColor(0.4f));
                VersionInterop.fill(event, x  - 2, rowY - 1, right, rowY , background);
                VersionInterop.drawString(event, minecraft.field_71466_p, title, x + width / 2 - titleWidth / 2, rowY - 9);
            }
        }
    }
    @Override
    public void render(RenderGameOverlayEvent.Post event, Config config, FontRenderer fRender, int startX, int startY, boolean downward, boolean alignRight) {
        MainWindow mainWindow = event.getWindow();
        Minecraft minecraft = Minecraft.func_71410_x();

        // Disabled mode draws only the keybind label, with a background sized from `keybindWidth`.
        if (!config.slayerDisplay) {
            int y = mainWindow.func_198087_p() / 2 - 6;
            int x = 3;

            VersionInterop.fill(event, x - 2, y, x + keybindWidth + 1, y + 9, VersionInterop.getTextBackgroundColor(0.3f));
            VersionInterop.drawString(event, fRender, keybindStr, x, y);
        } else {
            renderScoreboard(event, minecraft);
        }
    }

    @Override
    public void update(Config config, FontRenderer fRender) {
        // Toggled only while `field_71462_r` is null; `save` persists the flag.
        if (Minecraft.func_71410_x().field_71462_r == null && KeyBindings.toggleSlayerDisplay.func_151468_f()) {
            config.slayerDisplay = !config.slayerDisplay;
            config.save();
        }

        // Re-measures the label only when the bound key changes.
        if (!KeyBindings.toggleSlayerDisplay.getKey().equals(keybindPrev)) {
            keybindStr = I18n.func_135052_a(KeyBindings.toggleSlayerDisplay.func_197982_m());
            keybindWidth = fRender.func_78256_a(keybindStr);
            keybindPrev = KeyBindings.toggleSlayerDisplay.getKey();
        }

        if (lastPoints != SlayerTracker.points()) {
            // The assignment inside the expression also updates `lastPoints`; 42 points gives grey
            // "Points: 42".
            pointsStr = TextFormatting.GRAY + "Points: " + (lastPoints = SlayerTracker.points());
        }
    }

    @Override
    public int getWidth(FontRenderer fRender) {
        // Measured with bold and underline formatting, then widened by each display line.
        String title = TextFormatting.BOLD.toString() + TextFormatting.UNDERLINE + I18n.func_135052_a("gameslabs.title.slayer");
        ArrayList<String> strs = getStringsToDisplay();
        int res = fRender.func_78256_a(title);
        for(String str : strs) {
            res = Math.max(res, fRender.func_78256_a(str));
        }


        return res;
    }

    /**
     * Reports height 0; `render` ignores the given start position and places itself.
     */
    @Override
    public int getHeight(FontRenderer fRender) {
        return 0;
    }
}
