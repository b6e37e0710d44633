package com.melvitra.gameslabs._1_16.gui;

import com.melvitra.gameslabs.gui.IWidgetScrollable;
import com.melvitra.gameslabs.vinterop.VersionInterop;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.renderer.Tessellator;
import net.minecraftforge.client.gui.ScrollPanel;

public class WidgetScrollList extends ScrollPanel implements IWidgetScrollable {
	public static final int BAR_WIDTH = 6;
	private final ArrayList<Widget> children = new ArrayList<>();
	private Widget selected;

	/**
	 * ScrollPanel takes width, height, top, left, so the arguments are reordered here.
	 */
	public WidgetScrollList(Minecraft client, int left, int top, int width, int height) {super(client, width, height, top, left);}
	
	@Override public void addChild(Widget widget) {this.children.add(widget); this.updateChildrenY();}
	/**
	 * Positions are not recomputed here; the next addChild restacks the remaining children.
	 */
	@Override public void clearChildren() {this.children.clear();}
	/**
	 * Scrolling is relative, so the distance is zeroed first to make the argument count from the
	 * top.
	 */
	@Override public void scrollTo(int scroll) {this.scrollDistance = 0; this.func_231043_a_(0, 0, scroll); this.updateChildrenY();} // Resets to the top, scrolls by the given amount, then restacks the children

	@Override public void updateChildrenY() { // Performed after any widgets are added or the scrollable area is scrolled.
		// Children stack downward with a BAR_WIDTH gap. With top 20 and scrolled 10, the first
		// child sits at 16, and a 20-high child puts the next one at 42.
		int accumY = this.top + BAR_WIDTH + (int)-this.scrollDistance; // This offset determines where children are drawn.
		for (Widget child : this.children) {
			child.field_230691_m_ = accumY;
			accumY += VersionInterop.getWidgetHeight(child) + BAR_WIDTH;
		}
	}

	@Override public int getContentHeight() {
		int height = BAR_WIDTH; // Start with a small offset of BAR_WIDTH.
		for (Widget child : this.children) // Accumulate the height of all children.
			height += VersionInterop.getWidgetHeight(child) + BAR_WIDTH;
		// Never smaller than the inner panel height, bottom - top - 8, even when the list is
		// empty.
		return Math.max(height, this.bottom - this.top - 8); // The content height must be greater than the height available
	}

	/**
	 * Fixed step size per wheel notch.
	 */
	@Override public int getScrollAmount() {return 26;}

	@Override protected void drawPanel(MatrixStack mStack, int entryRight, int relativeY, Tessellator tess, int mouseX, int mouseY) {
		boolean oob = mouseX < this.left || mouseX > this.left + this.width || mouseY < this.top || mouseY > this.top + this.height; // Since the widget mirrors the mouse coordinates 1:1 even when it is far beyond its bounds
		int mx = oob ? Integer.MAX_VALUE : mouseX, my = oob ? Integer.MAX_VALUE : mouseY; // Ensure that widgets do not believe the mouse is over them
		this.children.forEach(child -> { // Iterate over all widgets; Render and conditionally draw mouse-related effects
			child.func_230430_a_(mStack, mx, my, 0F);
			// Hover was decided by the masked render above, so tooltips only appear in bounds. The
			// tooltip itself still gets the real mouse position.
			if (child.func_230449_g_()) child.func_230443_a_(mStack, mouseX, mouseY);
		});
	}

	@Override protected boolean clickPanel(double mouseX, double mouseY, int button) {
		for (Widget child : this.children) { // Pass through input from the mouse to children it is hovering over
			// Panel-relative coordinates are shifted back into child space by re-adding left and
			// top, subtracting the scroll and adding BAR_WIDTH. The first child that accepts the
			// click wins and receives drags until release.
			if (child.func_230449_g_() && child.func_231044_a_(this.left + mouseX, this.top + mouseY - this.scrollDistance + BAR_WIDTH, button)) {
				this.selected = child;
				return true;
			}
		}
		return false;
	}

	@Override public boolean func_231045_a_(double mouseX, double mouseY, int button, double dragX, double dragY) {
		boolean res = super.func_231045_a_(mouseX, mouseY, button, dragX, dragY);
		if (res) this.updateChildrenY(); // If super decided to scroll, readjust children's heights to smoothly move them.
		else if (this.selected != null) { return this.selected.func_231045_a_(mouseX, mouseY, button, dragX, dragY); } // Drags come in screen coordinates, as the children's own
		return res;
	}

	@Override public boolean func_231048_c_(double mouseX, double mouseY, int button) {
		this.selected = null; // Clears selected child
		return super.func_231048_c_(mouseX, mouseY, button);
	}

	@Override public boolean func_231043_a_(double mouseX, double mouseY, double scroll) {
		boolean res = super.func_231043_a_(mouseX, mouseY, scroll);
		// Children move only when there was scroll input.
		if (scroll != 0) this.updateChildrenY();
		return res;
	}

	@Override public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
		// The first hovered child is focused before default key handling runs.
		for (Widget child : this.children) {
			if (child.func_230449_g_()) {
				this.func_212928_a(child);
				break; // Only focus one child, so that several text fields are never focused at once
			}
		}
		return super.func_231046_a_(keyCode, scanCode, modifiers);
	}

	@Override public boolean func_223281_a_(int keyCode, int scanCode, int modifiers) {
		boolean res = super.func_223281_a_(keyCode, scanCode, modifiers);
		this.func_212932_b(null); // Unfocus the widget after each typing action. It doesn't make sense for multiple text widgets to be focused at once.
		return res;
	}

	@Override protected void drawBackground() {} // Draws no background

	// Position and size accessors
	@Override public int x() {return this.left;}
	@Override public int y() {return this.top;}
	@Override public int getWidth() {return this.width;}
	@Override public int getHeight() {return this.height;}
}
