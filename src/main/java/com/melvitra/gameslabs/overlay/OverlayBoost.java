/*
 * Tracks one countdown per boost type and draws it as two text lines. parseTime pulls the duration
 * and booster name out of a message and hands them to setBoostTime, which keeps at most one entry
 * per type. Each update call rebuilds the text and cached pixel widths of live entries and drops
 * expired ones. render then stacks the lines from an anchor, and getWidth and getHeight report the
 * block's size so it can be placed.
 */
package com.melvitra.gameslabs.overlay;

import com.melvitra.gameslabs.Config;
import com.melvitra.gameslabs.util.Constants;
import com.melvitra.gameslabs.vinterop.VersionInterop;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

public class OverlayBoost implements Overlay {
	/**
	 * parseTime reads the time token that directly follows this marker.
	 */
	private static final String FORMATTED_PREFIX_BOOSTER = "of \u00a7e";
	private static final String FORMATTED_PREFIX_BOOSTER_NAME = " by ";
	public static enum Boost {
		dxp,
		rng;
	}
	private static class BoostData {
		final Boost type;
		/**
		 * This is an absolute time in milliseconds, compared against System.currentTimeMillis.
		 */
		long expiration;
		/**
		 * These widths are measured once per text change, so render can right-align and getWidth
		 * can size the block without measuring again.
		 */
		int width_booster, width_str;
		String booster, str;
		
		BoostData(Boost type, long expiration, String booster, FontRenderer fRender) {
			this.type = type;
			this.expiration = expiration;
			setBooster(booster, fRender);
		}
		
		void setBooster(String booster, FontRenderer fRender) {
			this.booster = TextFormatting.RED + "\uadcc" + TextFormatting.GRAY + " to " + booster;
			width_booster = fRender.func_78256_a(this.booster);
			update(fRender);
		}
		
		void update(FontRenderer fRender) {
			// When no time is left, str keeps its last text; OverlayBoost.update removes the entry
			// instead. For example, one hour and five minutes left gives "1:05 hours of dxp".
			long timeLeft = this.expiration - System.currentTimeMillis();
			if (timeLeft > 0) {
				if (timeLeft > Constants.DAY_IN_MILLIS) {
					this.str = TextFormatting.DARK_AQUA + "Over " + (int)(timeLeft / Constants.DAY_IN_MILLIS) + " days of " + type.name();
					this.width_str = fRender.func_78256_a(str);
				} else if (timeLeft > Constants.HOUR_IN_MILLIS) {
					this.str = TextFormatting.DARK_AQUA + String.format("%d:%02d hours of %s", timeLeft / Constants.HOUR_IN_MILLIS, (timeLeft / Constants.MIN_IN_MILLIS) % 60, type.name());
					this.width_str = fRender.func_78256_a(str);
				} else if (timeLeft > Constants.MIN_IN_MILLIS) {
					this.str = TextFormatting.DARK_AQUA + String.format("%d:%02d mins of %s", timeLeft / Constants.MIN_IN_MILLIS, (timeLeft / Constants.SEC_IN_MILLIS) % 60, type.name());
					this.width_str = fRender.func_78256_a(str);
				} else {
					this.str = TextFormatting.DARK_AQUA + String.valueOf((timeLeft / Constants.SEC_IN_MILLIS) % 1000) + " seconds of " + type.name();
					this.width_str = fRender.func_78256_a(str);
				}
			}
		}
	}
	/**
	 * setBoostTime keeps this list to one entry per Boost, so its size never exceeds the number of
	 * types.
	 */
	private final List<BoostData> boosts = new ArrayList<>(Boost.values().length);
	
	OverlayBoost() {}
	
	@Override
	public void render(RenderGameOverlayEvent.Post e, Config config, FontRenderer fRender, int x, int y, boolean downward, boolean alignRight) {
		// Each line step is the font height plus 1 px. downward moves down the screen; otherwise
		// lines move up.
		int delta = (downward ? 1 : -1) * (1 + fRender.field_78288_b);
		// The first line starts half a font height off the anchor, in the stacking direction.
		y += (downward ? .5f : -.5f) * fRender.field_78288_b;
		for (int i=0; i<this.boosts.size(); i++) {
			final BoostData boost = this.boosts.get(i);
			// Entries that expired since the last update stay in the list until then, but they are
			// skipped here.
			if (boost.expiration > System.currentTimeMillis()) {
				// With alignRight, x marks the right edge, because each line's width is
				// subtracted.
				int xAlign = alignRight ? 1 : 0;
				// Both branches leave str visually above booster: downward draws str first, and
				// upward draws booster first at the lower y.
				if (downward) {
					VersionInterop.drawStringWithShadow(e, fRender, boost.str, x - xAlign * boost.width_str, y, 0);
					y += delta;
					VersionInterop.drawStringWithShadow(e, fRender, boost.booster, x - xAlign * boost.width_booster, y, 0);
					y += delta;
				} else {
					VersionInterop.drawStringWithShadow(e, fRender, boost.booster, x - xAlign * boost.width_booster, y, 0);
					y += delta;
					VersionInterop.drawStringWithShadow(e, fRender, boost.str, x - xAlign * boost.width_str, y, 0);
					y += delta;
				}
			}
		}
	}
	
	@Override
	public void update(Config config, FontRenderer fRender) {
		Iterator<BoostData> it = this.boosts.iterator();
		while (it.hasNext()) {
			final BoostData boost = it.next();
			if (boost.expiration > System.currentTimeMillis())
				boost.update(fRender);
			else
				it.remove();
		}
	}

	@Override
	public int getWidth(FontRenderer fRender) {
		int res = 0;
		for (BoostData boost : boosts)
			res = Math.max(res, Math.max(boost.width_booster, boost.width_str));
		return res;
	}
	
	@Override
	public int getHeight(FontRenderer fRender) {
		// Each boost takes two lines of font height plus 1. The trailing gap is dropped, so a font
		// height of 9 with two boosts gives 2*10*2-1 = 39. The count includes entries not yet
		// removed by update.
		return boosts.size() * (1 + fRender.field_78288_b) * 2 - 1;
	}
	
	/**
	 * Units are consumed in the order d, h, m, s. Each number is the text before its letter, and
	 * the string is trimmed after that letter. For example, "1h30m" adds 1 hour, leaves "30m", and
	 * then adds 30 minutes. A number that fails to parse is skipped.
	 */
	public void parseTime(Boost type, String formatted) {
		int index = formatted.indexOf(FORMATTED_PREFIX_BOOSTER);
		if (index != -1) {
			formatted = formatted.substring(index + FORMATTED_PREFIX_BOOSTER.length());
			index = formatted.indexOf(' ');
			if (index != -1) {
				String timeStr = formatted.substring(0, index);
				long expiration = System.currentTimeMillis();
				int index2;
				if ((index2 = timeStr.indexOf('d')) != -1) {
					try { expiration += Integer.parseInt(timeStr.substring(0, index2)) * 86400000L; } catch (NumberFormatException nfe) {}
					timeStr = timeStr.substring(index2 + 1);
				}
				if ((index2 = timeStr.indexOf('h')) != -1) {
					try { expiration += Integer.parseInt(timeStr.substring(0, index2)) * Constants.HOUR_IN_MILLIS; } catch (NumberFormatException nfe) {}
					timeStr = timeStr.substring(index2 + 1);
				}
				if ((index2 = timeStr.indexOf('m')) != -1) {
					try { expiration += Integer.parseInt(timeStr.substring(0, index2)) * Constants.MIN_IN_MILLIS; } catch (NumberFormatException nfe) {}
					timeStr = timeStr.substring(index2 + 1);
				}
				if ((index2 = timeStr.indexOf('s')) != -1) {
					try { expiration += Integer.parseInt(timeStr.substring(0, index2)) * Constants.SEC_IN_MILLIS; } catch (NumberFormatException nfe) {}
					timeStr = timeStr.substring(index2 + 1);
				}
				// The name is searched in the text after the marker, not in timeStr, and it runs
				// up to the last FORMAT_CHAR.
				if ((index = formatted.indexOf(FORMATTED_PREFIX_BOOSTER_NAME)) != -1) {
					final String booster = formatted.substring(index + FORMATTED_PREFIX_BOOSTER_NAME.length(), formatted.lastIndexOf(Constants.FORMAT_CHAR));
					setBoostTime(type, expiration, booster);
				}
			}
		}
	}
	
	/**
	 * A matching type is updated in place, or removed if the time has already passed. The method
	 * returns on the first match. A new entry is added only for a future expiration.
	 */
	public void setBoostTime(Boost type, long expiration, String booster) {
		final FontRenderer fRender = Minecraft.func_71410_x().field_71466_p;
		final Iterator<BoostData> it = this.boosts.iterator();
		while (it.hasNext()) {
			final BoostData boost = it.next();
			if (boost.type == type) {
				if (expiration > System.currentTimeMillis()) {
					boost.expiration = expiration;
					boost.setBooster(booster, fRender);
				} else
					it.remove();
				return;
			}
		}
		if (expiration > System.currentTimeMillis())
			this.boosts.add(new BoostData(type, expiration, booster, fRender));
	}
}
