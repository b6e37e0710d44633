/*
 * A slider that stores its position as a fraction, value, in [0, 1] and maps it to an integer
 * between minValue and maxValue, rounded to a multiple of snap. Clicks and drags convert mouse x
 * to an integer, and the arrow keys step by snap. All of these go through setActualValue, which
 * snaps, clamps, and on a change refreshes the label and calls onValueChanged. The click sound
 * plays on release instead of press.
 */
package com.melvitra.gameslabs._pre_1_16.gui;

import java.util.function.IntConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.math.MathHelper;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL11;

public class WidgetSlider extends Widget {

	private final String localizationId;
	private final IntConsumer onValueChanged;
	private final int minValue;
	private final int maxValue;
	private final int snap;
	private double value;

	public WidgetSlider(int x, int y, int width, int height, String localizationId, int initialValue, int minValue, int maxValue, int snap, IntConsumer onValueChanged) {
		super(x, y, width, height, "");
		this.localizationId = localizationId;
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.snap = snap;
		this.onValueChanged = onValueChanged;
		// value starts at 0, so an initial value that maps to 0 changes nothing and sets no label;
		// updateMessage fills it in. Any other initial value also calls onValueChanged during
		// construction.
		setActualValue(initialValue);
		updateMessage();
	}

	@Override
	protected int getYImage(boolean isHovered) {
		return 0;
	}

	@Override
	protected String getNarrationMessage() {
		return I18n.func_135052_a("gui.narrate.slider", getMessage());
	}

	@Override
	protected void renderBg(Minecraft minecraft, int mouseX, int mouseY) {
		minecraft.func_110434_K().func_110577_a(WIDGETS_LOCATION);
		GL11.glColor4f(1, 1, 1, 1);
		// The handle is drawn as two 4-wide halves, from u 0 and u 196, at row 46 + 20, or 46 + 40
		// when hovered. Its left edge is x + value * (width - 8); for width 108 and value 0.5 that
		// is x + 50.
		int i = (isHovered() ? 2 : 1) * 20;
		this.blit(x + (int) (value * (width - 8)), y, 0, 46 + i, 4, 20);
		this.blit(x + (int) (value * (width - 8)) + 4, y, 196, 46 + i, 4, 20);
	}

	@Override
	public void onClick(double mouseX, double mouseY) {
		setValueFromMouse(mouseX);
	}

	@Override
	public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		// The left arrow key steps down by one snap and the right one steps up; all other keys go
		// unhandled.
		boolean left = keyCode == GLFW.GLFW_KEY_LEFT;
		if (left || keyCode == GLFW.GLFW_KEY_RIGHT) {
			// Steps start from the current rounded integer. At either end, setActualValue's clamp
			// leaves value unchanged, so nothing fires.
			setActualValue(getActualValue(value) + (left ? -snap : snap));
			return true;
		}

		return false;
	}

	private void setValueFromMouse(double mouseX) {
		// The track leaves 4 pixels at each end. With x 0 and width 108, mouseX 54 gives (54 - 4)
		// / 100 = 0.5. Fractions beyond [0, 1] map to integers out of range, which setActualValue
		// then clamps.
		setActualValue(getActualValue((mouseX - (x + 4)) / (width - 8)));
	}

	@Override
	protected void onDrag(double mouseX, double mouseY, double dragX, double dragY) {
		setValueFromMouse(mouseX);
		super.onDrag(mouseX, mouseY, dragX, dragY);
	}

	@Override
	public void playDownSound(SoundHandler soundHandler) {
	}

	@Override
	public void onRelease(double mouseX, double mouseY) {
		super.playDownSound(Minecraft.func_71410_x().func_147118_V());
	}

	private void updateMessage() {
		setMessage(I18n.func_135052_a(localizationId) + ": " + Integer.toString(getActualValue(value)));
	}

	private void setActualValue(int actual) {
		// Rounds to the nearest multiple of snap, with halves going down. With snap 5, 7 becomes 5
		// (7 % 5 = 2 <= 2) and 8 becomes 10. snap must not be zero, since it is a divisor.
		int fullSnap = actual / snap * snap;
		actual = actual % snap <= snap / 2 ? fullSnap : fullSnap + snap;
		double oldValue = value;
		// The clamp keeps value in [0, 1], and onValueChanged receives the clamped integer, not
		// the requested one.
		value = MathHelper.func_151237_a((double) (actual - minValue) / (maxValue - minValue), 0, 1);
		if (oldValue != value) {
			updateMessage();
			onValueChanged.accept(getActualValue(value));
		}
	}

	private int getActualValue(double value) {
		// A linear blend of the two bounds: min 0, max 100 and value 0.37 give 37.
		return (int) Math.round(value * maxValue + (1 - value) * minValue);
	}

}
