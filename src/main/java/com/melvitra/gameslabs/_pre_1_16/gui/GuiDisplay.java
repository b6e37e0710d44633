/*
 * Hands the screen's layout, input and teardown to a GuiBuilder. init has the builder lay itself
 * out for the current size, then registers its widgets and children. Key, character, mouse and
 * resize events go to the builder along with the inherited handler, and removal calls
 * builder.onClose. Rendering runs in this order: optional background and title, builder children,
 * the inherited screen, inputs with blending off, then tooltips of hovered widgets.
 */
package com.melvitra.gameslabs._pre_1_16.gui;

import com.melvitra.gameslabs.gui.GuiBuilder;
import com.melvitra.gameslabs.vinterop.VersionInterop;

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

	@Override
	protected void init() {
		// Layout runs before widgets and children are collected, so whatever onInit builds is
		// added in this same init pass.
		builder.onInit(width, height);
		builder.forWidgets(this::addButton);
		builder.forChildren(child -> children.add(child));

		// The close button is 200 wide and centred at width / 2 - 100. Its y is closeButtonY when
		// the builder sets one, else height / 4 + 120, e.g. 240 for a height of 480.
		if (builder.hasCloseButton())
			this.addButton(VersionInterop.createButton(width / 2 - 100, builder.hasCloseButtonY() ? builder.closeButtonY() : height / 4 + 120, 200, 20, I18n.func_135052_a("gui.done"), button -> onClose()));

		// On each init, the builder's chosen listener gets focus twice: on itself through
		// changeFocus(true), and as the screen's focused element.
		if (builder.getFocused() != null) {
			builder.getFocused().changeFocus(true);
			setFocused(builder.getFocused());
		}
	}

	@Override
	public boolean charTyped(char c, int modifiers) {
		// The inherited handler is passed in, so the builder decides whether the default handling
		// runs.
		return builder.onCharTyped(this, c, modifiers, super::charTyped);
	}

	@Override
	public void focus(IGuiEventListener w) {
		// TextFieldWidget is switched with func_146195_b: false for the old listener, true for the
		// new one. Any other listener gets changeFocus(true) in both roles. A null w leaves the
		// screen's focused element unchanged.
		IGuiEventListener prev = getFocused();
		if (prev != null) {
			if (prev instanceof TextFieldWidget)
				((TextFieldWidget) prev).func_146195_b(false);
			else
				prev.changeFocus(true);
		}
		if (w != null) {
			if (w instanceof TextFieldWidget)
				((TextFieldWidget) w).func_146195_b(true);
			else
				w.changeFocus(true);
			setFocused(w);
		}
	}

	@Override
	public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		return builder.onKeyPressed(this, keyCode, scanCode, modifiers, super::keyPressed);
	}

	@Override
	public boolean mouseClicked(double x, double y, int button) {
		return builder.onMouseClicked(this, x, y, button, super::mouseClicked);
	}

	@Override
	public void removed() {
		builder.onClose();
	}

	@Override
	public void resize(Minecraft minecraft, int width, int height) {
		builder.onResize(minecraft, width, height, super::resize);
	}

	@Override
	public void render(int mouseX, int mouseY, float partialTicks) {
		if (builder.renderBackground())
			this.renderBackground();

		if (builder.renderTitle())
			drawCenteredString(font, VersionInterop.getFormattedText(title), width / 2, 15, 16777215);

		// Every child must implement `IRenderable`, or this call throws.
		builder.forChildren(child -> child.render(mouseX, mouseY, partialTicks));

		super.render(mouseX, mouseY, partialTicks);

		if (builder.hasInputs()) {
			// Blending is turned off only when inputs exist, and is not turned back on here.
			GL11.glDisable(GL11.GL_BLEND);
			builder.forInputs(input -> input.render(mouseX, mouseY, partialTicks));
		}

		// Tooltips are drawn last, so they sit over everything drawn before them.
		builder.forWidgets(widget -> {
			if (widget.isHovered())
				widget.renderToolTip(mouseX, mouseY);
		});
	}
}
