/*
 * Draws a score panel against the right edge of the screen or, when `config.hideCustomSidebar` is
 * set, only a one-line keybind label. `update` flips that flag when the keybinding fires while
 * `field_71462_r` is null, and caches the keybind label with its width and a coloured ping string.
 * `render` reads those cached values, so `update` has to have run first for the labels to be
 * filled. `render` and `getWidth(FontRenderer)` pick the objective the same way and then share
 * `getScoresToDisplay`, which adds the ping string as one extra row.
 */
package com.melvitra.gameslabs.overlay;

import com.melvitra.gameslabs.Config;
import com.melvitra.gameslabs.util.KeyBindings;
import com.melvitra.gameslabs.vinterop.VersionInterop;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.InputMappings;
import net.minecraft.scoreboard.Score;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

public class OverlaySidebar implements Overlay {
    /**
     * -1 means no ping is known, and `getScoresToDisplay` then adds no ping row.
     */
    private int lastPing = -1;
    private int keybindWidth;
    private String pingStr;
    private String keybindStr;
    /**
     * Key for which `keybindStr` was last built; it starts null, so the first `update` builds the
     * label.
     */
    private InputMappings.Input keybindPrev;


    private Collection<Score> getScoresToDisplay(Scoreboard scoreboard, ScoreObjective objective) {
        Collection<Score> res = scoreboard.func_96534_i(objective);
        // Drops entries whose name is null or starts with "#".
        List<Score> list = res.stream().filter((score) ->  score.func_96653_e() != null && !score.func_96653_e().startsWith("#")).collect(Collectors.toList());
        // Keeps only the last 15 in iteration order; with 20 entries it skips 5 and keeps entries
        // 6 to 20.
        res = list.size() > 15 ? Lists.newArrayList(Iterables.skip(list, list.size() - 15)) : list;
        // The ping row is added only when at least one score survived, so an empty objective still
        // yields an empty collection and a width of 0.
        if (res.size() > 0 && lastPing != -1) {
            res.add(new Score(scoreboard, objective, pingStr));
        }
        return res;
    }
    private void renderScoreboard(RenderGameOverlayEvent.Post event, Minecraft minecraft, MainWindow mainWindow, ScoreObjective objective) {
        Scoreboard scoreboard = objective.func_96682_a();
        Collection<Score> scores = getScoresToDisplay(scoreboard, objective);

        String title = VersionInterop.getFormattedText(objective.func_96678_d());
        int titleWidth = minecraft.field_71466_p.func_78256_a(title);
        int width = getWidth(minecraft.field_71466_p, objective, scoreboard, scores);
        // y is the bottom anchor, and rows are 9 high, drawn upward; with height 240 and 5 rows, y
        // is 135 and rows sit at 126, 117, 108, 99, 90.
        int y = mainWindow.func_198087_p() / 2 + scores.size() * 3;
        // Right-aligns the block with a 3-pixel margin; the background reaches 2 further left.
        int x =  mainWindow.func_198107_o() - width - 3;
        int background = VersionInterop.getTextBackgroundColor(0.3f);
        int i = 0;

        for (Score score : scores) {
            // Incremented before use, so the first score is the lowest row at y - 9.
            ++i;

            int right = mainWindow.func_198107_o() - 1;
            int rowY = y - i * 9;

            VersionInterop.fill(event, x  - 2, rowY, right, rowY + 9, background);
            VersionInterop.drawString(event, minecraft.field_71466_p, VersionInterop.getFormattedText(VersionInterop.formatMemberName(scoreboard.func_96509_i(score.func_96653_e()), new StringTextComponent(score.func_96653_e()))), x, rowY);

            // After the top row, adds a darker title band above it, a 1-pixel separator, and the
            // title centred in the block.
            if (i == scores.size()) {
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
        // Hidden mode draws only the keybind label, just above the vertical middle.
        if (config.hideCustomSidebar) {
            int y = mainWindow.func_198087_p() / 2 - 6;
            int x = mainWindow.func_198107_o() - keybindWidth - 3;

            VersionInterop.fill(event, x - 2, y, mainWindow.func_198107_o() - 1, y + 9, VersionInterop.getTextBackgroundColor(0.3f));
            VersionInterop.drawString(event, fRender, keybindStr, x, y);
        } else {
            Scoreboard scoreboard = minecraft.field_71441_e.func_96441_U();
            ScoreObjective objective = null;
            ScorePlayerTeam scoreplayerteam = scoreboard.func_96509_i(minecraft.field_71439_g.func_195047_I_());

            // A team with a non-negative value picks objective slot 3 + slot; otherwise slot 1 is
            // used as the fallback.
            if (scoreplayerteam != null) {
                int slot = scoreplayerteam.func_178775_l().func_175746_b();

                if (slot >= 0) {
                    objective = scoreboard.func_96539_a(3 + slot);
                }
            }

            objective = objective != null ? objective : scoreboard.func_96539_a(1);

            // With no objective, nothing is drawn.
            if (objective != null) {
                renderScoreboard(event, minecraft, mainWindow, objective);
            }
        }
    }

    @Override
    public void update(Config config, FontRenderer fRender) {
        // Changes only while `field_71462_r` is null; `save` persists the new value.
        if (Minecraft.func_71410_x().field_71462_r == null && KeyBindings.hideCustomSidebar.func_151468_f()) {
            config.hideCustomSidebar = !config.hideCustomSidebar;
            config.save();
        }

        // The label is re-measured only when the bound key changes, not on every update.
        if (!KeyBindings.hideCustomSidebar.getKey().equals(keybindPrev)) {
            keybindStr = I18n.func_135052_a(KeyBindings.hideCustomSidebar.func_197982_m());
            keybindWidth = fRender.func_78256_a(keybindStr);
            keybindPrev = KeyBindings.hideCustomSidebar.getKey();
        }

        try {
            // Any null link in this call chain throws `NullPointerException`, which is caught
            // below.
            int ping = Minecraft.func_71410_x().func_147114_u().func_175102_a(Minecraft.func_71410_x().field_71439_g.func_110124_au()).func_178853_c();

            // `pingStr` is rebuilt only when the value changes.
            if (ping != lastPing) {
                String pingFormatting;

                // Under 100 has no colour, 100–199 is yellow, 200–299 is red, and 300 or more is
                // dark red and bold; 150 gives "Ping: " + yellow + "150".
                if (ping < 100) {
                    pingFormatting = "";
                } else if (ping < 200) {
                    pingFormatting = TextFormatting.YELLOW.toString();
                } else if (ping < 300) {
                    pingFormatting = TextFormatting.RED.toString();
                } else {
                    pingFormatting = TextFormatting.DARK_RED.toString() + TextFormatting.BOLD;
                }

                pingStr = "Ping: " + pingFormatting + ping;
                lastPing = ping;
            }

        } catch (NullPointerException e) {
            // Hides the ping row until a value can be read again.
            lastPing = -1;
        }
    }

    /**
     * Uses the same objective selection as `render`; returns 0 when no objective exists.
     */
    @Override
    public int getWidth(FontRenderer fRender) {
        Minecraft minecraft = Minecraft.func_71410_x();
        Scoreboard scoreboard = minecraft.field_71441_e.func_96441_U();
        ScoreObjective objective = null;
        ScorePlayerTeam scoreplayerteam = scoreboard.func_96509_i(minecraft.field_71439_g.func_195047_I_());

        if (scoreplayerteam != null) {
            int slot = scoreplayerteam.func_178775_l().func_175746_b();

            if (slot >= 0) {
                objective = scoreboard.func_96539_a(3 + slot);
            }
        }

        objective = objective != null ? objective : scoreboard.func_96539_a(1);

        if (objective == null) {
            return 0;
        }

        return getWidth(fRender, objective, scoreboard, getScoresToDisplay(scoreboard, objective));
    }

    /**
     * Widest of the title and every row's formatted name, ping row included; returns 0 for no
     * scores even when the title is non-empty.
     */
    public int getWidth(FontRenderer fRender, ScoreObjective objective, Scoreboard scoreboard, Collection<Score> scores) {
        if (scores.size() == 0) {
            return 0;
        }

        int res = fRender.func_78256_a(VersionInterop.getFormattedText(objective.func_96678_d()));

        for (Score score : scores) {
            res = Math.max(res, fRender.func_78256_a(VersionInterop.getFormattedText(VersionInterop.formatMemberName(scoreboard.func_96509_i(score.func_96653_e()), new StringTextComponent(score.func_96653_e())))));
        }
        return res;

    }

    /**
     * Reports height 0; `render` also ignores `startX`, `startY`, `downward` and `alignRight` and
     * positions itself.
     */
    @Override
    public int getHeight(FontRenderer fRender) {
        return 0;
    }
}
