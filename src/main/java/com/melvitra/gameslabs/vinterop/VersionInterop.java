/*
 * Routes every version-dependent operation of the mod through one InteropImpl object, which the
 * static initializer picks from the running game's version name. Each public static method passes
 * its arguments unchanged to that object and returns its result, so callers never name a version
 * class. The choice is made once, when the class first initializes. An unsupported version or a
 * failed reflective load makes initialization throw, so no method here runs with interop unset.
 * InteropBlockPos builds its prototype through the package-private factory, so initializing it
 * also initializes this class.
 */
package com.melvitra.gameslabs.vinterop;

import com.melvitra.gameslabs.gui.GuiBuilder;
import com.melvitra.gameslabs.gui.IWidgetExt;
import com.melvitra.gameslabs.gui.IWidgetPreferSize;
import com.melvitra.gameslabs.gui.IWidgetScrollable;
import com.melvitra.gameslabs.util.IntIntConsumer;
import com.mojang.brigadier.CommandDispatcher;

import it.unimi.dsi.fastutil.booleans.BooleanConsumer;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.IntConsumer;

import net.minecraft.client.MainWindow;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.gui.widget.button.CheckboxButton;
import net.minecraft.client.renderer.color.IBlockColor;
import net.minecraft.command.ISuggestionProvider;
import net.minecraft.network.play.client.CUpdateSignPacket;
import net.minecraft.scoreboard.Team;
import net.minecraft.util.SharedConstants;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.chunk.IChunk;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

/**
 * Provides necessary interop for different versions of Minecraft
 */
public class VersionInterop {
    /**
     * Operations whose implementation differs between supported game versions; one instance of a
     * version class fills the interop field.
     */
    static interface InteropImpl {
        /**
         * Supplies the InteropBlockPos used as a prototype; both shown implementations return a
         * new object on every call.
         */
        InteropBlockPos InteropBlockPos();

        /**
         * This is the only member with a default body. It answers true unless a version class
         * overrides it, as the 1.14 class does with false.
         */
        default boolean canTrackChunksOnLoad() { return true; }

        /**
         * Returns a color provider that runs blockColor and then passes its int result through
         * consumer, answering whatever consumer returns.
         */
        IBlockColor chainIBlockColor(IBlockColor blockColor, IntIntConsumer consumer);

        boolean charTyped(IGuiEventListener gui, char ch, int modifiers);

        Button createButton(int x, int y, int widthIn, int heightIn, String text, Button.IPressable onPress);

        Widget createEmpty(int x, int y, int widthIn, int heightIn);

        /**
         * Create widget with an image
         * @param <T> widget
         * @param x position on screen
         * @param y position on screen
         * @param w width
         * @param h height
         * @param cacheFolderName - folder to cache downloaded image
         * @param url to get image
         * @param setChildren callback receiving the widget after the image is loaded
         */
        <T extends Widget & IWidgetPreferSize> Widget createImageWidget(int x, int y, int w, int h, String cacheFolderName, String url, Consumer<T> setChildren);

        Screen createScreen(GuiBuilder gui);

        IWidgetScrollable createScroll(int x, int y, int width, int height);

        Widget createSlider(int x, int y, int widthIn, int heightIn, String baseText, int initialValue, int minValue, int maxValue, int stepSize, IntConsumer onValueChanged);

        TextFieldWidget createTextField(FontRenderer fRenderer, int x, int y, int width, int height, String text);

        /**
         * Create multi-line non interacted text widget
         * @param <T> widget
         * @param x position on screen
         * @param y position on screen
         * @param lineWidth maximal width of one line
         * @param text at least it would be splitted to lines
         */
        <T extends Widget & IWidgetExt> T createTextWidget(int x, int y, int lineWidth, String text);

        CheckboxButton createToggleButton(int x, int y, int widthIn, int heightIn, String baseText, boolean initialValue, BooleanConsumer onValueChanged);

        /**
         * matrixStack is typed Object so that every version shares one signature; the shown 1.14
         * and 1.15 implementations ignore it.
         */
        void drawHoveringText(Object matrixStack, List<?> textLines, int mouseX, int mouseY,
                              int screenWidth, int screenHeight, int maxTextWidth, FontRenderer font);

        void drawString(RenderGameOverlayEvent.Post event, FontRenderer fontRenderer, String text, float x, float y, int color);

        void drawStringWithShadow(RenderGameOverlayEvent.Post event, FontRenderer fontRenderer, String text, float x, float y, int color);

        void fill(RenderGameOverlayEvent.Post canvas, int minX, int minY, int maxX, int maxY, int color);

        ITextComponent formatMemberName(Team team, ITextComponent playerName);

        ITextComponent fromJson(String json);

        CommandDispatcher<ISuggestionProvider> getCommandDispatcher();

        String getFormattedText(ITextComponent text);

        MainWindow getMainWindow();

        CUpdateSignPacket getPacketForSignText(String text);

        double getPlayerX();

        double getPlayerY();

        double getPlayerZ();

        int getTextBackgroundColor(float opacity);

        ITextComponent getTitle(Screen screen);
        int getWidgetHeight(Widget w);

        boolean isFocused(TextFieldWidget textField);

        boolean isHovered(TextFieldWidget textField);

        boolean isMouseOver(IWidgetScrollable iWidgetScrollable, double mouseX, double mouseY);

        boolean keyPressed(IGuiEventListener gui, int keyCode, int scanCode, int modifiers);

        void registerBlocksAndItems();

        void setMessage(Button button, String text);
        /**
         * Both shown implementations replace the chunk's biome storage through reflection, and do
         * nothing when that storage field was not found.
         */
        void setSnowBiome(IChunk chunk);
    }

    /**
     * Assigned once, by the static initializer below, and never reassigned; every forwarding
     * method dereferences it.
     */
    private static InteropImpl interop;

    /**
     * Package-private, so only classes in this package, InteropBlockPos in particular, can obtain
     * the prototype this way.
     */
    static InteropBlockPos InteropBlockPos() {
        return interop.InteropBlockPos();
    }

    public static boolean canTrackChunksOnLoad() {
        return interop.canTrackChunksOnLoad();
    }

    public static IBlockColor chainIBlockColor(IBlockColor blockColor, IntIntConsumer consumer) {
        return interop.chainIBlockColor(blockColor, consumer);
    }

    public static boolean charTyped(IGuiEventListener gui, char ch, int modifiers) {
        return interop.charTyped(gui, ch, modifiers);
    }

    public static Button createButton(int x, int y, int widthIn, int heightIn, String text, Button.IPressable onPress) {
        return interop.createButton(x, y, widthIn, heightIn, text, onPress);
    }

    public static Widget createEmpty(int x, int y, int widthIn, int heightIn) {
        return interop.createEmpty(x, y, widthIn, heightIn);
    }

    public static <T extends Widget & IWidgetPreferSize> Widget createImageWidget(int x, int y, int w, int h, String cacheFolderName, String url, Consumer<T> setChildren) {
        return interop.createImageWidget(x, y, w, h, cacheFolderName, url, setChildren);
    }

    public static Screen createScreen(GuiBuilder gui) {
        return interop.createScreen(gui);
    }

    public static IWidgetScrollable createScroll(int x, int y, int width, int height) {
        return interop.createScroll(x, y, width, height);
    }

    public static Widget createSlider(int x, int y, int widthIn, int heightIn, String baseText, int initialValue, int minValue, int maxValue, int stepSize, IntConsumer onValueChanged) {
        return interop.createSlider(x, y, widthIn, heightIn, baseText, initialValue, minValue, maxValue, stepSize, onValueChanged);
    }

    public static TextFieldWidget createTextField(FontRenderer fRenderer, int x, int y, int width, int height, String text) {
        return interop.createTextField(fRenderer, x, y, width, height, text);
    }

    public static <T extends Widget & IWidgetExt> T createTextWidget(int x, int y, int lineWidth, String text) {
        return interop.createTextWidget(x, y, lineWidth, text);
    }

    public static CheckboxButton createToggleButton(int x, int y, int widthIn, int heightIn, String baseText, boolean initialValue, BooleanConsumer onValueChanged) {
        return interop.createToggleButton(x, y, widthIn, heightIn, baseText, initialValue, onValueChanged);
    }

    /**
     * The type parameters have no bounds and are erased at runtime, so callers pass their own
     * matrix-stack and line types without casts, and the values reach the interface as Object and
     * List<?>.
     */
    public static <MatrixStack, Line> void drawHoveringText(MatrixStack matrixStack, List<Line> textLines, int mouseX, int mouseY,
                                                       int screenWidth, int screenHeight, int maxTextWidth, FontRenderer font) {
        interop.drawHoveringText(matrixStack, textLines, mouseX, mouseY, screenWidth, screenHeight, maxTextWidth, font);
    }

    /**
     * Unlike the interface method, this takes no color and always draws with the fixed value
     * 0xFFFFFFFF.
     */
    public static void drawString(RenderGameOverlayEvent.Post event, FontRenderer fontRenderer, String text, float x, float y) {
        int color = 0xFFFFFFFF;
        interop.drawString(event, fontRenderer, text, x, y, color);
    }

    public static void drawStringWithShadow(RenderGameOverlayEvent.Post event, FontRenderer fontRenderer, String text, float x, float y, int color) {
        interop.drawStringWithShadow(event, fontRenderer, text, x, y, color);
    }

    public static void fill(RenderGameOverlayEvent.Post canvas, int minX, int minY, int maxX, int maxY, int color) {
        interop.fill(canvas, minX, minY, maxX, maxY, color);
    }

    public static ITextComponent formatMemberName(Team team, ITextComponent playerName) {
        return interop.formatMemberName(team, playerName);
    }

    public static ITextComponent fromJson(String json) {
        return interop.fromJson(json);
    }

    public static CommandDispatcher<ISuggestionProvider> getCommandDispatcher() {
        return interop.getCommandDispatcher();
    }

    public static String getFormattedText(ITextComponent text) {
        return interop.getFormattedText(text);
    }

    public static MainWindow getMainWindow() {
        return interop.getMainWindow();
    }
    public static CUpdateSignPacket getPacketForSignText(String text) {
        return interop.getPacketForSignText(text);
    }

    public static double getPlayerX() {
        return interop.getPlayerX();
    }
    public static double getPlayerY() {
        return interop.getPlayerY();
    }
    public static double getPlayerZ() {
        return interop.getPlayerZ();
    }

    public static int getTextBackgroundColor(float opacity) {
        return interop.getTextBackgroundColor(opacity);
    }

    public static ITextComponent getTitle(Screen screen) {
        return interop.getTitle(screen);
    }

    public static int getWidgetHeight(Widget w) {
        return interop.getWidgetHeight(w);
    }

    public static boolean isFocused(TextFieldWidget textField) {
        return interop.isFocused(textField);
    }

    public static boolean isHovered(TextFieldWidget textField) {
        return interop.isHovered(textField);
    }

    public static boolean isMouseOver(IWidgetScrollable iWidgetScrollable, double mouseX, double mouseY) {
        return interop.isMouseOver(iWidgetScrollable, mouseX, mouseY);
    }

    public static boolean keyPressed(IGuiEventListener gui, int keyCode, int scanCode, int modifiers) {
        return interop.keyPressed(gui, keyCode, scanCode, modifiers);
    }

    public static void registerBlocksAndItems() {
        interop.registerBlocksAndItems();
    }

    public static void setMessage(Button button, String text) {
        interop.setMessage(button, text);
    }

    public static void setSnowBiome(IChunk chunk) {
        interop.setSnowBiome(chunk);
    }

    static {
        try {
            // Switches on the first four characters of the version name, so every release of a
            // minor line maps to one case; for example "1.15.2" becomes "1.15". A name shorter
            // than four characters makes substring throw StringIndexOutOfBoundsException, which
            // the catch below does not handle.
            switch (SharedConstants.func_215069_a().getName().substring(0, 4)) {
                case "1.14":
                    System.out.println("Using interop for 1.14");
                    // The 1.14 and 1.16 classes are named only by string, so each is looked up and
                    // instantiated only when its case runs. newInstance needs a reachable
                    // no-argument constructor, and the result must be an InteropImpl or the cast
                    // throws ClassCastException.
                    interop = (InteropImpl) Class.forName("com.melvitra.gameslabs.vinterop._1_14_4").newInstance();
                    break;
                case "1.15":
                    System.out.println("Using interop for 1.15");
                    // Constructed directly; the assignment compiles only because _1_15_2 is an
                    // InteropImpl.
                    interop = new _1_15_2();
                    break;
                case "1.16":
                    System.out.println("Using interop for 1.16");
                    interop = (InteropImpl) Class.forName("com.melvitra.gameslabs.vinterop._1_16_4").newInstance();
                    break;
                // Any other prefix fails class initialization, with the full version name in the
                // message.
                default:
                    throw new RuntimeException("GamesLabs QoL does't support Minecraft version: " +
                            SharedConstants.func_215069_a().getName());
            }
        }
        catch (ReflectiveOperationException e) {
            // Reflective failures, such as a missing class, an unreachable constructor or a failed
            // instantiation, are rethrown with the same message and keep the original as the
            // cause.
            throw new RuntimeException("GamesLabs QoL does't support Minecraft version: " +
                    SharedConstants.func_215069_a().getName(), e);
        }
    }
}
