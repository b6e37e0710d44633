/*
 * Supplies default implementations of the interop calls for an API where widgets take plain String
 * text and drawing calls take no matrix stack. A class gets these behaviours by implementing the
 * interface, and it still has to supply any InteropImpl method that is not given a default here.
 * Each default forwards to one game or Forge call. The only extra logic is the temporary focus
 * change in isHovered, the substitution of an empty component in getPacketForSignText, and
 * deferred registration that has to be attached to the mod event bus.
 */
package com.melvitra.gameslabs.vinterop;

import com.melvitra.gameslabs._pre_1_16.blocks.DoublePlantBlockOverride;
import com.melvitra.gameslabs._pre_1_16.blocks.TallFlowerBlockOverride;
import com.melvitra.gameslabs._pre_1_16.blocks.TallGrassBlockOverride;
import com.melvitra.gameslabs._pre_1_16.gui.GuiDisplay;
import com.melvitra.gameslabs._pre_1_16.gui.WidgetEmpty;
import com.melvitra.gameslabs._pre_1_16.gui.WidgetImage;
import com.melvitra.gameslabs._pre_1_16.gui.WidgetScrollList;
import com.melvitra.gameslabs._pre_1_16.gui.WidgetSlider;
import com.melvitra.gameslabs._pre_1_16.gui.WidgetText;
import com.melvitra.gameslabs.gui.GuiBuilder;
import com.melvitra.gameslabs.gui.IWidgetPreferSize;
import com.melvitra.gameslabs.gui.IWidgetScrollable;
import com.melvitra.gameslabs.util.Constants;
import com.mojang.brigadier.CommandDispatcher;

import it.unimi.dsi.fastutil.booleans.BooleanConsumer;

import java.util.function.Consumer;
import java.util.function.IntConsumer;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.gui.widget.button.CheckboxButton;
import net.minecraft.command.ISuggestionProvider;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.network.play.client.CUpdateSignPacket;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.scoreboard.Team;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

interface _pre_1_16 extends VersionInterop.InteropImpl {
  @Override default boolean charTyped(IGuiEventListener gui, char ch, int modifiers) {
    return gui.charTyped(ch, modifiers);
  }

  @Override default Button createButton(int x, int y, int width, int height, String text, Button.IPressable onPress) {
    // Takes the String directly, where the other interop wraps it in a StringTextComponent.
    return new Button(x, y, width, height, text, onPress);
  }

  @Override default WidgetEmpty createEmpty(int x, int y, int width, int height) {
    return new WidgetEmpty(x, y, width, height);
  }

  @Override default <T extends Widget & IWidgetPreferSize> WidgetImage createImageWidget(int x, int y, int width, int height, String cacheFolder, String imageUrl, Consumer<T> afterLoad) {
    return new WidgetImage(x, y, width, height, cacheFolder, imageUrl, afterLoad);
  }

  @Override default Screen createScreen(GuiBuilder gui) {
    return new GuiDisplay(gui);
  }

  @Override default IWidgetScrollable createScroll(int x, int y, int width, int height) {
    return new WidgetScrollList(Minecraft.func_71410_x(), x, y, width, height);
  }

  @Override default WidgetSlider createSlider(int x, int y, int width, int height, String text, int initialValue, int minValue, int maxValue, int snap, IntConsumer onValueChanged) {
    return new WidgetSlider(x, y, width, height, text, initialValue, minValue, maxValue, snap, onValueChanged);
  }

  @Override default TextFieldWidget createTextField(FontRenderer fRenderer, int x, int y, int width, int height, String text) {
    return new TextFieldWidget(fRenderer, x, y, width, height, text);
  }

  @Override default WidgetText createTextWidget(int x, int y, int width, String text) {
    return new WidgetText(x, y, width, text);
  }

  @Override default CheckboxButton createToggleButton(int x, int y, int width, int height, String text, boolean checked, BooleanConsumer onValueChanged) {
    // The inherited press handling runs before func_212942_a is read, so the callback sees the
    // value as it stands after the press.
    return new CheckboxButton(x, y, width, height, text, checked) {
      @Override public void onPress() {
        super.onPress();
        onValueChanged.accept(this.func_212942_a());
      }
    };
  }

  @Override default void drawString(RenderGameOverlayEvent.Post event, FontRenderer fontRenderer, String text, float x, float y, int color) {
    // The event is not used here: this API draws without a matrix stack, and fill below works the
    // same way.
    fontRenderer.func_211126_b(text, x, y, color);
  }

  @Override default void drawStringWithShadow(RenderGameOverlayEvent.Post event, FontRenderer fontRenderer, String text, float x, float y, int color) {
    fontRenderer.func_175063_a(text, x, y, color);
  }

  @Override default void fill(RenderGameOverlayEvent.Post event, int minX, int minY, int maxX, int maxY, int color) {
    AbstractGui.fill(minX, minY, maxX, maxY, color);
  }

  @Override default ITextComponent formatMemberName(Team team, ITextComponent name) {
    return ScorePlayerTeam.func_200541_a(team, name);
  }

  @Override default ITextComponent fromJson(String json) {
    return ITextComponent.Serializer.func_150699_a(json);
  }

  @Override default CommandDispatcher<ISuggestionProvider> getCommandDispatcher() {
    return Minecraft.func_71410_x().field_71439_g.field_71174_a.func_195515_i();
  }

  @Override default String getFormattedText(ITextComponent text) {
    // Relies on the component's own formatted-string method instead of rebuilding the codes node
    // by node.
    return text.func_150254_d();
  }

  @Override default CUpdateSignPacket getPacketForSignText(String text) {
    // Empty text maps to the shared Constants.EMPTY_TEXT_COMPONENT rather than a new component,
    // and the other three lines always use it. The position is the fixed BlockPos.field_177992_a.
    return new CUpdateSignPacket(
        BlockPos.field_177992_a,
        text.length() > 0 ? new StringTextComponent(text) : Constants.EMPTY_TEXT_COMPONENT,
        Constants.EMPTY_TEXT_COMPONENT,
        Constants.EMPTY_TEXT_COMPONENT,
        Constants.EMPTY_TEXT_COMPONENT);
  }

  @Override default int getTextBackgroundColor(float opacity) {
    return Minecraft.func_71410_x().field_71474_y.func_216841_b(opacity);
  }

  @Override default ITextComponent getTitle(Screen screen) {
    return screen.getTitle();
  }

  @Override default int getWidgetHeight(Widget w) {
    return w.getHeight();
  }

  @Override default boolean isFocused(TextFieldWidget w) {
    return w.isFocused();
  }

  @Override default boolean isHovered(TextFieldWidget w) {
    // Focus is cleared around the hover check and then restored, so the check runs as if the field
    // were unfocused and the caller's focus state is left unchanged.
    boolean focused = w.isFocused();
    w.func_146195_b(false);
    boolean res = w.isHovered();
    w.func_146195_b(focused);
    return res;
  }

  @Override default boolean isMouseOver(IWidgetScrollable w, double mouseX, double mouseY) {
    return w.isMouseOver(mouseX, mouseY);
  }

  @Override default boolean keyPressed(IGuiEventListener gui, int keyCode, int scanCode, int modifiers) {
    return gui.keyPressed(keyCode, scanCode, modifiers);
  }

  @SuppressWarnings({ "deprecation", "Convert2MethodRef" })
  @Override default void registerBlocksAndItems() {
    // Register Blocks / Items
    DeferredRegister<Block> regBlk = new DeferredRegister<>(ForgeRegistries.BLOCKS, "minecraft");
    regBlk.register("grass", () -> TallGrassBlockOverride.grass);
    regBlk.register("fern", () -> TallGrassBlockOverride.fern);
    regBlk.register("large_fern", () -> DoublePlantBlockOverride.large_fern);
    regBlk.register("lilac", () -> TallFlowerBlockOverride.lilac);
    // Without attaching the register to the mod event bus, none of these entries would be created
    // when the registry events fire.
    regBlk.register(FMLJavaModLoadingContext.get().getModEventBus());

    DeferredRegister<Item> regItm = new DeferredRegister<>(ForgeRegistries.ITEMS, "minecraft");
    // Each item wraps the same static block that was registered above.
    regItm.register("grass", () -> new BlockItem(TallGrassBlockOverride.grass, new Item.Properties().func_200916_a(ItemGroup.field_78031_c)));
    regItm.register("fern", () -> new BlockItem(TallGrassBlockOverride.fern, new Item.Properties().func_200916_a(ItemGroup.field_78031_c)));
    regItm.register("large_fern", () -> new BlockItem(DoublePlantBlockOverride.large_fern, new Item.Properties().func_200916_a(ItemGroup.field_78031_c)));
    regItm.register("lilac", () -> new BlockItem(TallFlowerBlockOverride.lilac, new Item.Properties().func_200916_a(ItemGroup.field_78031_c)));
    regItm.register(FMLJavaModLoadingContext.get().getModEventBus());
  }

  @Override default void setMessage(Button button, String text) {
    // Takes the String directly, with no component wrapper.
    button.setMessage(text);
  }
}
