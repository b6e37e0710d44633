/*
 * A vertical scroll panel on Forge's ScrollPanel that stacks child widgets with BAR_WIDTH gaps and
 * keeps their screen y in step with scrollDistance. updateChildrenY places the children. drawPanel
 * renders them with the real mouse, or with one far outside when the mouse is off the panel.
 * clickPanel passes a click to the first hovered child that takes it and remembers it in selected.
 * mouseDragged forwards drags to selected until mouseReleased clears it.
 */
package com.melvitra.gameslabs._pre_1_16.gui;

import com.melvitra.gameslabs.gui.IWidgetScrollable;
import com.melvitra.gameslabs.vinterop.VersionInterop;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.renderer.Tessellator;
import net.minecraftforge.client.gui.ScrollPanel;

public class WidgetScrollList extends ScrollPanel implements IWidgetScrollable {

	public static final int BAR_WIDTH = 6;

	private final ArrayList<Widget> children;
	private Widget selected;

	public WidgetScrollList(Minecraft minecraft, int x, int y, int width, int height) {
		// The parent constructor takes y before x, the reverse of this constructor's order.
		super(minecraft, width, height, y, x);
		children = new ArrayList<>();
	}

	@Override
	public void addChild(Widget child) {
		children.add(child);
		// Children are restacked after every add, so the new child gets its y at once.
		updateChildrenY();
	}

	@Override
	public void clearChildren() {
		children.clear();
	}

	@Override
	public void scrollTo(int scroll) {
		// The scroll is reset first so that the scroll call moves to an absolute position. The
		// children are restacked even for 0, which the scroll call leaves alone.
		scrollDistance = 0;
		mouseScrolled(0, 0, scroll);
		updateChildrenY();
	}

	@Override
	public void updateChildrenY() {
		// Each child sits below the previous one plus a 6 gap. Example: top 10, scrollDistance 20,
		// two 20-high children: the first gets y = 10 + 6 - 20 = -4, the second -4 + 20 + 6 = 22.
		int accumY = top + BAR_WIDTH - (int) scrollDistance;
		for (Widget child : children) {
			child.y = accumY;
			accumY += VersionInterop.getWidgetHeight(child) + BAR_WIDTH;
		}
	}

	@Override
	public int getContentHeight() {
		int height = BAR_WIDTH;
		for (Widget child : children)
			height += VersionInterop.getWidgetHeight(child) + BAR_WIDTH;

		// Example: two 20-high children give 6 + 26 + 26 = 58. With bottom - top = 100 the floor
		// is 92, so 92 is returned.
		return Math.max(height, bottom - top - BAR_WIDTH - 2);
	}

	@Override
	public int getScrollAmount() {
		// The step is 6 * 4 + 2 = 26, matching one 20-high child plus its 6 gap.
		return BAR_WIDTH * 4 + 2;
	}

	@Override
	protected void drawPanel(int entryRight, int relativeY, Tessellator tess, int mouseX, int mouseY) {
		// children must not see a hover when the mouse is outside the panel
		boolean oob = mouseX < left || mouseX > left + width || mouseY < top || mouseY > top + height;
		// Integer.MAX_VALUE keeps every child from seeing a hover. Tooltips still use the real
		// mouse position.
		int mx = oob ? Integer.MAX_VALUE : mouseX;
		int my = oob ? Integer.MAX_VALUE : mouseY;
		children.forEach(child -> {
			child.render(mx, my, 0);
			if (child.isHovered()) {
				child.renderToolTip(mouseX, mouseY);
			}
		});
	}

	@Override
	protected boolean clickPanel(double mouseX, double mouseY, int button) {
		for (Widget child : children) {
			// Only a child that reported a hover during the last draw is offered the click. The
			// first one that accepts it becomes selected and ends the search.
			if (child.isHovered() && child.mouseClicked(left + mouseX, top + mouseY - scrollDistance + BAR_WIDTH, button)) {
				selected = child;
				return true;
			}
		}

		return false;
	}

	@Override
	public boolean mouseDragged(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
		boolean res = super.mouseDragged(mouseX, mouseY, button, deltaX, deltaY);
		// A scrollbar drag moves the content, so the children are restacked; otherwise the drag
		// goes to the child that was clicked, in screen coordinates as the children's own.
		if (res)
			updateChildrenY();
		else if (selected != null) {
			return selected.mouseDragged(mouseX, mouseY, button, deltaX, deltaY);
		}
		return res;
	}

	@Override
	public boolean mouseReleased(double mouseX, double mouseY, int button) {
		// selected is cleared on every release, so a later drag goes to no child until a new click
		// selects one.
		selected = null;

		return super.mouseReleased(mouseX, mouseY, button);
	}

	@Override
	public boolean mouseScrolled(double mouseX, double mouseY, double scroll) {
		boolean res = super.mouseScrolled(mouseX, mouseY, scroll);
		// The children are restacked only when scroll is nonzero.
		if (scroll != 0)
			updateChildrenY();
		return res;
	}

	@Override
	public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		// The first hovered child gets focus before the inherited key handling runs.
		for (Widget child : children)
			if (child.isHovered()) {
				setFocused(child);
				break;
			}

		return super.keyPressed(keyCode, scanCode, modifiers);
	}

	@Override
	public boolean func_223281_a_(int keyCode, int scanCode, int modifiers) {
		boolean res = super.func_223281_a_(keyCode, scanCode, modifiers);
		// Focus is cleared after func_223281_a_ runs, so a focus set on key press lasts only until
		// this call.
		setFocused(null);
		return res;
	}

	/**
	 * Left empty, so the panel draws no background of its own.
	 */
	@Override
	protected void drawBackground() {
	}

	@Override
	public int x() {
		// These accessors expose the panel's left, top, width and height as IWidgetScrollable
		// requires.
		return left;
	}

	@Override
	public int y() {
		return top;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

}
