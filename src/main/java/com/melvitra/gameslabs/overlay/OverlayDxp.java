/*
 * Shows a two-line dxp countdown in the game overlay. setDxpMins records the start time and the
 * starting minutes. update recomputes the minutes left from elapsed wall-clock time. render,
 * getWidth and getHeight draw or report a size only while minutes remain. Both strings and their
 * widths are cached, and the minutes string is rebuilt only when the count changes.
 */
package com.melvitra.gameslabs.overlay;

import com.melvitra.gameslabs.Config;
import com.melvitra.gameslabs.util.Constants;
import com.melvitra.gameslabs.vinterop.VersionInterop;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

public class OverlayDxp implements Overlay {
	
	private long dxpMillis;
	private int dxpMinsInitial, dxpMinsLeft, width_boosterStr, width_dxpStr;
	private String boosterStr, dxpStr;
	
	OverlayDxp() {}
	
	@Override
	public void render(RenderGameOverlayEvent.Post event, Config config, FontRenderer fRender, int startX, int startY, boolean downward, boolean alignRight) {
		if (dxpMinsLeft > 0) {
			int xAlign = alignRight ? 1 : 0;
			VersionInterop.drawStringWithShadow(event, fRender, dxpStr, startX - xAlign * width_dxpStr, startY, 0);
			// second line sits one font height (9) plus a pixel above or below the first
			VersionInterop.drawStringWithShadow(event, fRender, boosterStr, startX - xAlign * width_boosterStr, startY + (downward ? 1 : -1) * (1 + 9), 0);
		}
	}
	
	@Override
	public void update(Config config, FontRenderer fRender) {
		// Elapsed minutes are truncated, so 30 initial minutes with 90 seconds elapsed leaves 30 -
		// 1 = 29.
		this.setDxpMinsLeft(this.dxpMinsInitial - (int) ((System.currentTimeMillis() - this.dxpMillis) / Constants.MIN_IN_MILLIS), fRender);
	}
	
	@Override
	public int getWidth(FontRenderer fRender) {
		return this.dxpMinsLeft > 0 ? Math.max(this.width_dxpStr, this.width_boosterStr) : 0;
	}
	
	@Override
	public int getHeight(FontRenderer fRender) {
		return this.dxpMinsLeft > 0 ? 2 * 9 : 0;
	}
	
	public void setDxpMins(int minsLeft, String booster) {
		FontRenderer fRender = Minecraft.func_71410_x().field_71466_p;
		if (minsLeft > 0) {
			this.dxpMillis = System.currentTimeMillis();
			// The booster line is built only for a positive count; otherwise the old string stays
			// cached but is not drawn.
			this.width_boosterStr = fRender.func_78256_a(this.boosterStr = TextFormatting.RED.toString() + '\uADCC' + TextFormatting.GRAY + " to " + booster);
		}
		this.dxpMinsInitial = minsLeft;
		this.setDxpMinsLeft(minsLeft, fRender);
	}
	
	private void setDxpMinsLeft(int minsLeft, FontRenderer fRender) {
		// Skipping an unchanged count avoids rebuilding and re-measuring the text on every update.
		if (this.dxpMinsLeft != minsLeft) {
			this.dxpMinsLeft = minsLeft;
			if (this.dxpMinsLeft > 0) {
				this.dxpStr = TextFormatting.DARK_AQUA.toString() + this.dxpMinsLeft + " minutes of dxp";
				this.width_dxpStr = fRender.func_78256_a(this.dxpStr);
			}
		}
	}
	
}
