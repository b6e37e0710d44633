/*
 * Draws each non-empty skill message from `XpTracker` with a shadow, one per row from (`startX`,
 * `startY`), stacked down or up. When right-aligned, all rows shift left by the widest message.
 * `update` only forwards to `XpTracker.update`, and `getWidth` and `getHeight` measure the same
 * non-empty messages that `render` draws.
 */
package com.melvitra.gameslabs.overlay;

import com.melvitra.gameslabs.Config;
import com.melvitra.gameslabs.tracker.XpTracker;
import com.melvitra.gameslabs.vinterop.VersionInterop;

import it.unimi.dsi.fastutil.chars.Char2ObjectMap;

import net.minecraft.client.gui.FontRenderer;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

public class OverlayXpH implements Overlay {
    OverlayXpH() {

    }

    @Override
    public void render(RenderGameOverlayEvent.Post event, Config config, FontRenderer fRender, int startX, int startY, boolean downward, boolean alignRight) {
        int i = 0;
        // Right alignment shifts every row left by the widest message, so the widest one ends at
        // `startX`.
        int xOff = alignRight ? -getWidth(fRender) : 0;
        int direction = downward ? 1 : -1;
        for (Char2ObjectMap.Entry<XpTracker.SkillStruct> e : XpTracker.skills()) {
            if (e.getValue().msg.length() > 0) {
                String msg = e.getValue().msg;
                // Row i is offset 9(i + 1) + i, a 10-pixel pitch: 9, 19, 29…, negated when drawing
                // upward.
                VersionInterop.drawStringWithShadow(event, fRender, msg, startX + xOff, startY + direction * (i + 9 * (i + 1)), 0);
                i++;
            }

        }
    }

    @Override
    public void update(Config config, FontRenderer fRender) {
        XpTracker.update(config);
    }

    @Override
    public int getWidth(FontRenderer fRender) {
        int width = 0;
        for (Char2ObjectMap.Entry<XpTracker.SkillStruct> e : XpTracker.skills()) {
            if (e.getValue().msg.length() > 0) {
                width = Math.max(width, fRender.func_78256_a(e.getValue().msg));
            }
        }
        return width;
    }

    @Override
    public int getHeight(FontRenderer fRender) {
        int lines = 0;
        for(Char2ObjectMap.Entry<XpTracker.SkillStruct> e : XpTracker.skills()) {
            if (e.getValue().msg.length() > 0) {
                lines++;
            }
        }
        // Matches the `render` spacing: n lines give n + 9(n + 1), so 0 lines still report 9 and 3
        // lines report 39.
        return lines + 9 * (lines + 1);
    }
}
