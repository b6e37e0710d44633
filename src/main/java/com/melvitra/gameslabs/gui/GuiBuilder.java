/*
 * Describes a screen as data: subclasses fill lists of children, inputs and widgets and set focus
 * and flags in their constructor and onInit, and the getters, has* checks and for* iterators
 * expose that description to whatever draws it. Each event hook receives the default behaviour as
 * a Base* callback, so an override can run code around it, replace it or skip it. Overrides of
 * onInit must call super first, because it empties all three lists, which keeps repeated
 * initialisation from stacking duplicates.
 */
package com.melvitra.gameslabs.gui;

import java.util.ArrayList;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.IRenderable;
import net.minecraft.client.gui.widget.Widget;

public class GuiBuilder {

    /**
     * Static accessor that subclasses use instead of keeping their own client reference.
     */
    protected static final Minecraft minecraft() {
        return Minecraft.func_71410_x();
    }

    public interface RuntimeHelper {

        void focus(final IGuiEventListener w);

    }

    @FunctionalInterface
    public interface BaseKeyPressed {

        boolean keyPressed(final int keyCode, final int scanCode, final int modifiers);

    }

    @FunctionalInterface
    public interface BaseCharTyped {

        boolean charTyped(final char c, final int modifiers);

    }

    @FunctionalInterface
    public interface BaseMouseClicked {

        boolean mouseClicked(final double mouseX, final double mouseY, final int mouseButton);

    }

    @FunctionalInterface
    public interface BaseResize {

        void resize(final Minecraft minecraft, final int width, final int height);

    }

    /**
     * The default hooks forward straight to the supplied callback and return its result unchanged.
     */
    public boolean onCharTyped(final RuntimeHelper helper, final char c, final int modifiers, final BaseCharTyped base) {
        return base.charTyped(c, modifiers);
    }

    public boolean onKeyPressed(final RuntimeHelper helper, final int keyCode, final int scanCode, final int modifiers, final BaseKeyPressed base) {
        return base.keyPressed(keyCode, scanCode, modifiers);
    }

    public boolean onMouseClicked(final RuntimeHelper helper, double mouseX, double mouseY, final int mouseButton, final BaseMouseClicked base) {
        return base.mouseClicked(mouseX, mouseY, mouseButton);
    }

    /**
     * Empty by default; subclasses put their cleanup and saving here.
     */
    public void onClose() {}

    public void onInit(final int width, final int height) {
        // A subclass that skipped super.onInit would add its elements a second time on every
        // re-initialisation.
        this.children.clear();
        this.inputs.clear();
        this.widgets.clear();
    }

    public void onResize(final Minecraft minecraft, final int width, final int height, final BaseResize base) {
        base.resize(minecraft, width, height);
    }

    /**
     * The title is stored as given, and every flag starts false until the subclass sets it.
     */
    protected GuiBuilder(final String title) {
        this.title = title;
    }

    protected final void addCloseButton() {
        this.addCloseButton = true;
    }

    /**
     * Besides turning the button on, records its y; without this overload closeButtonY stays at
     * the Integer.MIN_VALUE sentinel.
     */
    protected final void addCloseButton(final int y) {
        this.addCloseButton = true;
        this.closeButtonY = y;
    }

    /**
     * The intersection bound lets only elements that are both listeners and renderables into the
     * raw children list.
     */
    protected final <T extends IGuiEventListener & IRenderable> void addChild(final T w) {
        this.children.add(w);
    }

    protected final void addInput(final IRenderable w) {
        this.inputs.add(w);
    }

    protected final void addWidget(final Widget w) {
        this.widgets.add(w);
    }

    protected final void setFocused(final IGuiEventListener w) {
        this.focused = w;
    }

    protected final void setRenderBackground() {
        this.renderBackground = true;
    }

    protected final void setRenderTitle() {
        this.renderTitle = true;
    }

    public final int closeButtonY() {
        return this.closeButtonY;
    }

    /**
     * The unchecked cast holds because children is private and addChild, the only method that adds
     * to it, enforces the same bound.
     */
    public final <T extends IGuiEventListener & IRenderable> void forChildren(final Consumer<T> func) {
        //noinspection unchecked
        this.children.forEach(func);
    }

    public final void forInputs(final Consumer<IRenderable> func) {
        this.inputs.forEach(func);
    }

    public final void forWidgets(final Consumer<Widget> func) {
        this.widgets.forEach(func);
    }

    public final boolean hasCloseButton() {
        return this.addCloseButton;
    }

    public final boolean hasCloseButtonY() {
        // Integer.MIN_VALUE marks that no position was set, so any real y, even a negative one,
        // counts as set.
        return this.closeButtonY != Integer.MIN_VALUE;
    }

    public final boolean hasInputs() {
        return !this.inputs.isEmpty();
    }

    public final boolean hasWidgets() {
        return !this.widgets.isEmpty();
    }

    public final IGuiEventListener getFocused() {
        return this.focused;
    }

    public final boolean renderBackground() {
        return this.renderBackground;
    }

    public final boolean renderTitle() {
        return this.renderTitle;
    }

    public final String title;

    private final ArrayList<IRenderable> inputs = new ArrayList<>();
    // holds elements that are both IGuiEventListener and IRenderable
    private final ArrayList children = new ArrayList<>();
    private final ArrayList<Widget> widgets = new ArrayList<>();

    private boolean addCloseButton, renderBackground, renderTitle;
    private int closeButtonY = Integer.MIN_VALUE;
    private IGuiEventListener focused;

}
