package com.melvitra.gameslabs._1_16.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.function.IntConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.fml.client.gui.GuiUtils;

import org.lwjgl.glfw.GLFW;

/**
 * Holds its position as a 0..1 fraction in value. The integer that is shown and reported is
 * interpolated from it between minValue and maxValue.
 */
public class WidgetSlider extends Widget {
	private final String localizationId;
	private final IntConsumer onValueChanged;
	private final int minValue, maxValue, snap;
	private double value;

	/**
	 * Instantiates a new value-slider widget
	 * @param snap The step in units between values; values are rounded to the nearest multiple of it
	 */
	public WidgetSlider(int x, int y, int width, int height, String localizationId, int initialValue, int minValue, int maxValue, int snap, IntConsumer onValueChanged) {
		super(x, y, width, height, new StringTextComponent(localizationId));
		this.localizationId = localizationId;
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.snap = snap;
		this.onValueChanged = onValueChanged;
		this.setActualValue(initialValue);
		// Called directly because setActualValue skips the update when the fraction stays at its
		// initial 0.0, which happens when initialValue maps to minValue.
		this.updateMessage();
	}

	@Override protected int func_230989_a_(boolean isHovered) {return 0;} // Disable highlighting for hover

	@Override protected IFormattableTextComponent func_230442_c_() {return this.getNarrationMessage();}
	protected TranslationTextComponent getNarrationMessage() {return new TranslationTextComponent("gui.narrate.slider", this.func_230458_i_());}

	@Override protected void func_230441_a_(MatrixStack matrixStack, Minecraft minecraft, int mouseX, int mouseY) {
		// The knob is 8 pixels wide and offset by value * (width - 8), so it stays inside the
		// track. Width 108 and value 0.5 give an offset of 50.
		GuiUtils.drawContinuousTexturedBox(matrixStack, this.field_230687_i_, this.field_230690_l_ + (int)(this.value * (this.field_230688_j_ - 8)), this.field_230691_m_, 0, 66, 8, this.field_230689_k_, 200, 20, 2, 3, 2, 2, this.func_230927_p_());
	}

	@Override public void func_230982_a_(double mouseX, double mouseY) {this.setValueFromMouse(mouseX);} // Handles mouse clicks

	@Override
	public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
		// The left and right arrow keys step down and up by one snap. Any other key is reported as
		// unhandled.
		boolean left = keyCode == GLFW.GLFW_KEY_LEFT, right = keyCode == GLFW.GLFW_KEY_RIGHT;
		if (left || right) {
			this.setActualValue(this.getActualValue(this.value) + (left ? -this.snap : this.snap));
			return true;
		}
		return false;
	}

	/**
	 * Gives the fraction across the track with 4-pixel margins. With x 0, width 108 and the mouse
	 * at 54: (54 - 4) / 100 = 0.5. Points past either end are clamped by setActualValue.
	 */
	private void setValueFromMouse(double mouseX) {this.setActualValue(this.getActualValue((mouseX - (this.field_230690_l_ + 4)) / (this.field_230688_j_ - 8)));}
	@Override protected void func_230983_a_(double mouseX, double mouseY, double dragX, double dragY) {this.setValueFromMouse(mouseX); super.func_230983_a_(mouseX, mouseY, dragX, dragY);} // Handles mouse dragging

	@Override public void func_231000_a__(double mouseX, double mouseY) { // Plays the click sound on release
		// The own click-sound override is silent, so calling super here makes the sound play on
		// release instead of on press.
		super.func_230988_a_(Minecraft.func_71410_x().func_147118_V());
	}
	private void updateMessage() {
		this.func_238482_a_(new StringTextComponent(I18n.func_135052_a(localizationId) + ": " + Integer.toString(this.getActualValue(this.value))));
	}

	private void setActualValue(int actualValue) {
		// snap must be nonzero. With snap 5, 7 has remainder 2 ≤ 2 and stays at 5, while 8 has
		// remainder 3 and goes up to 10.
		int snapCopy = actualValue / this.snap * this.snap; // Snap the actual value -ie, 6 becomes (5,10) when snap=5
		actualValue = (actualValue % this.snap <= this.snap / 2) ? snapCopy : snapCopy + this.snap; // Choose 5 if actual value is closer to 5 than 10
		double oldValue = this.value;
		// Out-of-range values pin to the ends of the track.
		this.value = MathHelper.func_151237_a(((double)actualValue - (double)this.minValue) / ((double)this.maxValue - (double)this.minValue), 0.0D, 1.0D);
		// The message and listener fire only when the fraction changes, so pressing further at
		// either end does nothing.
		if (oldValue != this.value) {
			this.updateMessage();
			this.onValueChanged.accept(this.getActualValue(this.value));
		}
	}

	private int getActualValue(double value) {
		// Rounded linear interpolation, e.g. min 0, max 100 and value 0.5 give 50.
		return (int)Math.round(value * this.maxValue + (1.0D - value) * this.minValue);
	}

	@Override public void func_230988_a_(SoundHandler soundHandler) {} // Disables click sound
}
