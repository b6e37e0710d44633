/*
 * Hosts a GuiBuilder as a screen: the builder supplies title, layout, widgets and focus, and
 * receives each lifecycle and input event. Input overrides hand the builder this screen plus the
 * matching super method, so the builder decides whether default handling still runs. Rendering
 * draws background, title, children, super's drawing, inputs, then hover tooltips, so later layers
 * sit on top of earlier ones.
 */
package com.melvitra.gameslabs._1_16.gui;

import com.melvitra.gameslabs.gui.GuiBuilder;
import com.melvitra.gameslabs.vinterop.VersionInterop;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.text.TranslationTextComponent;

import org.lwjgl.opengl.GL11;

public class GuiDisplay extends Screen implements GuiBuilder.RuntimeHelper {
	private final GuiBuilder builder;

	public GuiDisplay(GuiBuilder builder) {
		super(new TranslationTextComponent(builder.title));
		this.builder = builder;
	}

	@Override protected void func_231160_c_() {
		// onInit runs first so the builder can lay out with the current size before its widgets
		// and children are registered below.
		this.builder.onInit(this.field_230708_k_, this.field_230709_l_);
		this.builder.forWidgets(this::func_230480_a_);
		// Children go only into field_230705_e_, while widgets also pass through func_230480_a_.
		this.builder.forChildren(child -> this.field_230705_e_.add(child));
		// The 200-wide button at width / 2 - 100 is centred: on a 480 by 240 screen it spans x 140
		// to 340 at y 180, unless the builder supplies its own Y. Clicking it runs
		// func_231175_as__, so builder.onClose fires.
		if (this.builder.hasCloseButton()) this.func_230480_a_(VersionInterop.createButton(this.field_230708_k_ / 2 - 100, this.builder.hasCloseButtonY() ? this.builder.closeButtonY() : this.field_230709_l_ / 4 + 120, 200, 20, 
				I18n.func_135052_a("gui.done"), button -> this.func_231175_as__()));
		// Focus is applied only after all widgets, children and the close button are registered.
		if (this.builder.getFocused() != null) this.func_212928_a(this.builder.getFocused());
	}
	@Override public boolean func_231042_a_(char c, int modifiers)	{return this.builder.onCharTyped(this, c, modifiers, super::func_231042_a_);}
	@Override public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {return this.builder.onKeyPressed(this, keyCode, scanCode, modifiers, super::func_231046_a_);}
	@Override public boolean func_231044_a_(double mouseX, double mouseY, int button) {return this.builder.onMouseClicked(this, mouseX, mouseY, button, super::func_231044_a_);}
	@Override public void func_231175_as__() {this.builder.onClose(); super.func_231175_as__();}
	@Override public void func_231152_a_(Minecraft minecraft, int width, int height) {this.builder.onResize(minecraft, width, height, super::func_231152_a_);}

	@Override
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		if (this.builder.renderBackground()) this.func_230446_a_(matrixStack);
		if (this.builder.renderTitle())  func_238471_a_(matrixStack, this.field_230712_o_, VersionInterop.getFormattedText(this.field_230704_d_), this.field_230708_k_ / 2, 15, 0xFFFFFF);
		this.builder.forChildren(child -> child.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks));

		super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);

		if (this.builder.hasInputs()) {
			GL11.glDisable(GL11.GL_BLEND);
			this.builder.forInputs(input -> input.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks));
		}

		this.builder.forWidgets(widget -> {
			if (widget.func_230449_g_()) widget.func_230443_a_(matrixStack, mouseX, mouseY);
		});
	}

	@Override
	public void focus(IGuiEventListener widget) { // Allows focusing text fields and regular widgets
		if (widget != null) {
			if (widget instanceof TextFieldWidget) {
				((TextFieldWidget) widget).func_146195_b(true);
				this.func_212932_b(widget);
			} else {
				this.func_212928_a(widget);
			}
		}
	}
}
