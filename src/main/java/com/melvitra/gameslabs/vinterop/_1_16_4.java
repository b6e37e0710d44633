/*
 * Implements the version interop calls against the client API where GUI text is passed as
 * StringTextComponent and drawing goes through a MatrixStack. Most methods forward a single call
 * to the game or to Forge. The constructor prepares three pieces of state: a map from colors to
 * formatting codes that getFormattingCode reads, a single-biome array, and a reflected Biome[]
 * field, which setSnowBiome combines. getFormattedText turns a component tree into a string of
 * legacy formatting codes: addSiblings walks the tree and getFormattingCode renders each node's
 * style. registerBlocksAndItems has to run while the mod event bus still accepts registry
 * listeners.
 */
package com.melvitra.gameslabs.vinterop;

import com.melvitra.gameslabs._1_16.InteropBlockPosImpl;
import com.melvitra.gameslabs._1_16.blocks.DoublePlantBlockOverride;
import com.melvitra.gameslabs._1_16.blocks.TallFlowerBlockOverride;
import com.melvitra.gameslabs._1_16.blocks.TallGrassBlockOverride;
import com.melvitra.gameslabs._1_16.gui.GuiDisplay;
import com.melvitra.gameslabs._1_16.gui.WidgetEmpty;
import com.melvitra.gameslabs._1_16.gui.WidgetImage;
import com.melvitra.gameslabs._1_16.gui.WidgetScrollList;
import com.melvitra.gameslabs._1_16.gui.WidgetSlider;
import com.melvitra.gameslabs._1_16.gui.WidgetText;
import com.melvitra.gameslabs.gui.GuiBuilder;
import com.melvitra.gameslabs.gui.IWidgetPreferSize;
import com.melvitra.gameslabs.gui.IWidgetScrollable;
import com.melvitra.gameslabs.util.IntIntConsumer;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.brigadier.CommandDispatcher;

import it.unimi.dsi.fastutil.booleans.BooleanConsumer;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.IntConsumer;

import net.minecraft.block.Block;
import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.gui.widget.button.CheckboxButton;
import net.minecraft.client.renderer.color.IBlockColor;
import net.minecraft.command.ISuggestionProvider;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.network.play.client.CUpdateSignPacket;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.scoreboard.Team;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.Color;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeContainer;
import net.minecraft.world.biome.BiomeMaker;
import net.minecraft.world.chunk.IChunk;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.client.gui.GuiUtils;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

class _1_16_4 implements VersionInterop.InteropImpl {

  /**
   * Maps the int that each TextFormatting reports through func_211163_e to that TextFormatting,
   * filled only for values whose func_96302_c check passes. getFormattingCode looks a style's
   * color up here, so a color whose int matches no entry yields no code.
   */
  private final Int2ObjectOpenHashMap<TextFormatting> colorLookup = new Int2ObjectOpenHashMap<>();
  /**
   * The first declared Biome[] field of BiomeContainer, made accessible. It stays null when no
   * such field is found, which makes setSnowBiome do nothing.
   */
  private final Field biomesField;
  /**
   * Sized BiomeContainer.field_227049_a_, with every slot holding the same Biome. setSnowBiome
   * installs this very array instance, so every chunk passed to it ends up sharing one array.
   */
  private final Biome[] SNOW_ONLY;

  _1_16_4()  {
    for (TextFormatting tf : TextFormatting.values())
      if (tf.func_96302_c())
        colorLookup.put(tf.func_211163_e(), tf);

    // Built once; every slot filled below refers to this one object.
    Biome snowyBiome = BiomeMaker.func_244221_a(0.2f, 0.2f, true, false, false, false);
    SNOW_ONLY = new Biome[BiomeContainer.field_227049_a_];
    for (int i = 0; i < SNOW_ONLY.length; i++)
      SNOW_ONLY[i] = snowyBiome;

    Field biomesField = null;
    // The field is chosen by type rather than by name, and the loop stops at the first match.
    // getDeclaredFields promises no order, so only one Biome[] field is ever used.
    for (Field field: BiomeContainer.class.getDeclaredFields()) {
      if (field.getType() == Biome[].class) {
        biomesField = field;
        field.setAccessible(true);
        break;
      }
    }
    this.biomesField = biomesField;
  }

  /**
   * Walks the component depth-first, writing a node's own text before its children. prevStyle is
   * the code string last written, and the return value is the style in force afterwards, so each
   * sibling is compared with whatever the previous subtree left. A node with empty text writes
   * nothing and passes prevStyle on unchanged. Example: a bold "A" with a plain child "B". The
   * parent writes BOLD and then "A", with no RESET because prevStyle is "". The child's style is
   * "", which differs from BOLD, so RESET is written and then "B".
   */
  private String addSiblings(StringBuilder sb, String prevStyle, ITextComponent text) {
    String unformatted = text.func_150261_e();
    String style = prevStyle;
    if (!unformatted.isEmpty()) {
      style = getFormattingCode(text.func_150256_b());
      // Codes are written only when the style changes. A change emits RESET followed by the full
      // new set, so going from bold to bold-plus-italic writes BOLD again after the RESET instead
      // of adding ITALIC alone.
      if (!style.equals(prevStyle)) {
        // No RESET is written at the start or after unstyled text, because there is nothing to
        // clear.
        if (!prevStyle.isEmpty())
          sb.append(TextFormatting.RESET);
        sb.append(style);
      }
      sb.append(unformatted);
    }
    for (ITextComponent sibling : text.func_150253_a())
      style = addSiblings(sb, style, sibling);
    return style;
  }

  @Override public InteropBlockPos InteropBlockPos() {
    return new InteropBlockPosImpl();
  }

  @Override public IBlockColor chainIBlockColor(IBlockColor first, IntIntConsumer then) {
    // Computes first's color, passes it to then, and returns then's result as the final tint, so
    // then can adjust or replace the color.
    return (state, lightReader, pos, tintIndex) -> then.consume(first.getColor(state, lightReader, pos, tintIndex));
  }

  @Override public boolean charTyped(IGuiEventListener gui, char ch, int modifiers) {
    return gui.func_231042_a_(ch, modifiers);
  }

  @Override public Button createButton(int x, int y, int width, int height, String text, Button.IPressable onPress) {
    return new Button(x, y, width, height, new StringTextComponent(text), onPress);
  }

  @Override public WidgetEmpty createEmpty(int x, int y, int width, int height) {
    return new WidgetEmpty(x, y, width, height);
  }

  @Override public <T extends Widget & IWidgetPreferSize> WidgetImage createImageWidget(
      int x, int y, int width, int height, String cacheFolder, String imageUrl, Consumer<T> afterLoad) {
    return new WidgetImage(x, y, width, height, cacheFolder, imageUrl, afterLoad);
  }

  @Override public Screen createScreen(GuiBuilder gui) {
    return new GuiDisplay(gui);
  }

  @Override public IWidgetScrollable createScroll(int x, int y, int width, int height) {
    return new WidgetScrollList(Minecraft.func_71410_x(), x, y, width, height);
  }

  @Override public WidgetSlider createSlider(int x, int y, int width, int height, String text,
      int initialValue, int minValue, int maxValue, int snap,
      IntConsumer onValueChanged) {
    return new WidgetSlider(x, y, width, height, text, initialValue, minValue, maxValue,
        snap, onValueChanged);
  }

  @Override public TextFieldWidget createTextField(FontRenderer fRenderer, int x, int y, int width, int height, String text) {
    return new TextFieldWidget(fRenderer, x, y, width, height, new StringTextComponent(text));
  }

  @Override public WidgetText createTextWidget(int x, int y, int width, String text) {
    return new WidgetText(x, y, width, text);
  }

  @Override public CheckboxButton createToggleButton(int x, int y, int width, int height, String text,
      boolean checked, BooleanConsumer onValueChanged) {
    // The anonymous subclass runs the inherited press handling first and only then reads
    // func_212942_a, so the callback receives the value as it stands after the press.
    return new CheckboxButton(x, y, width, height, new StringTextComponent(text), checked) {
      @Override public void func_230930_b_() {
        super.func_230930_b_();
        onValueChanged.accept(this.func_212942_a());
      }
    };
  }

  @Override public void drawHoveringText(
      Object matrixStack, List<?> textLines, int mouseX, int mouseY,
      int screenWidth, int screenHeight, int maxTextWidth, FontRenderer font) {
    // matrixStack is typed Object so the shared interface needs no version-specific type. Any
    // value other than a MatrixStack fails here with ClassCastException.
    GuiUtils.drawHoveringText((MatrixStack)matrixStack, textLines, mouseX, mouseY,
        screenWidth, screenHeight, maxTextWidth, font);
  }

  @Override public void drawString(RenderGameOverlayEvent.Post event,
      FontRenderer fontRenderer, String text, float x, float y, int color) {
    // The event is needed only for its matrix stack; the other drawing methods below use it the
    // same way.
    fontRenderer.func_238421_b_(event.getMatrixStack(), text, x, y, color);
  }

  @Override public void drawStringWithShadow(RenderGameOverlayEvent.Post event,
      FontRenderer fontRenderer, String text, float x, float y, int color) {
    fontRenderer.func_238405_a_(event.getMatrixStack(), text, x, y, color);
  }

  @Override public void fill(RenderGameOverlayEvent.Post event,
      int minX, int minY, int maxX, int maxY, int color) {
    AbstractGui.func_238467_a_(event.getMatrixStack(), minX, minY, maxX, maxY, color);
  }

  @Override public ITextComponent formatMemberName(
      Team team, ITextComponent name) {
    return ScorePlayerTeam.func_237500_a_(team, name);
  }

  @Override public ITextComponent fromJson(String json) {
    return ITextComponent.Serializer.func_240643_a_(json);
  }

  @Override public CommandDispatcher<ISuggestionProvider> getCommandDispatcher() {
    // Reads through a chain of fields on the client singleton; a null link anywhere in the chain
    // ends in NullPointerException.
    return Minecraft.func_71410_x().field_71439_g.field_71174_a.func_195515_i();
  }

  @Override public String getFormattedText(ITextComponent text) {
    StringBuilder sb = new StringBuilder();
    // Starts with an empty previous style, so the first styled text gets no leading RESET.
    addSiblings(sb, "", text);
    return sb.toString();
  }

  private String getFormattingCode(Style style) {
    StringBuilder sb = new StringBuilder();
    Color color = style.func_240711_a_();
    if (color != null) {
      // custom RGB colors have no formatting code
      TextFormatting colorCode = colorLookup.get(color.func_240742_a_());
      if (colorCode != null)
        sb.append(colorCode);
    }
    if (style.func_150223_b())
      sb.append(TextFormatting.BOLD);
    if (style.func_150242_c())
      sb.append(TextFormatting.ITALIC);
    if (style.func_150234_e())
      sb.append(TextFormatting.UNDERLINE);
    if (style.func_150233_f())
      sb.append(TextFormatting.OBFUSCATED);
    if (style.func_150236_d())
      sb.append(TextFormatting.STRIKETHROUGH);
    return sb.toString();
  }

  @Override public MainWindow getMainWindow() {
    return Minecraft.func_71410_x().func_228018_at_();
  }

  @Override public CUpdateSignPacket getPacketForSignText(String text) {
    // The text fills the first of the four lines and the other three are empty strings. The
    // position is always BlockPos.field_177992_a, whatever the text.
    return new CUpdateSignPacket(BlockPos.field_177992_a, text,
        "", "", "");
  }

  @Override public double getPlayerX() {
    return Minecraft.func_71410_x().field_71439_g.func_226277_ct_();
  }

  @Override public double getPlayerY() {
    return Minecraft.func_71410_x().field_71439_g.func_226278_cu_();
  }

  @Override public double getPlayerZ() {
    return Minecraft.func_71410_x().field_71439_g.func_226281_cx_();
  }

  @Override public int getTextBackgroundColor(float opacity) {
    return Minecraft.func_71410_x().field_71474_y.func_216841_b(opacity);
  }

  @Override public ITextComponent getTitle(Screen screen) {
    return screen.func_231171_q_();
  }

  @Override public int getWidgetHeight(Widget w) {
    return w.func_238483_d_();
  }

  @Override public boolean isFocused(TextFieldWidget w) {
    return w.func_230999_j_();
  }

  @Override public boolean isHovered(TextFieldWidget w) {
    // Focus is cleared around the check and then restored. The check therefore runs as if the
    // field were unfocused, and the caller finds the focus state unchanged afterwards.
    boolean focused = w.func_230999_j_();
    w.func_146195_b(false);
    boolean res = w.func_230449_g_();
    w.func_146195_b(focused);
    return res;
  }

  @Override public boolean isMouseOver(IWidgetScrollable w, double mouseX, double mouseY) {
    return w.func_231047_b_(mouseX, mouseY);
  }

  @Override public boolean keyPressed(IGuiEventListener gui,
      int keyCode, int scanCode, int modifiers) {
    return gui.func_231046_a_(keyCode, scanCode, modifiers);
  }

  @SuppressWarnings("Convert2MethodRef")
  @Override public void registerBlocksAndItems() {
    // Register Blocks / Items
    DeferredRegister<Block> regBlk = DeferredRegister.create(ForgeRegistries.BLOCKS, "minecraft");
    // The entries are registered in the minecraft namespace under existing block names. Each
    // supplier returns a static field rather than creating a new block, so one instance serves the
    // registry and the items below.
    regBlk.register("grass", () -> TallGrassBlockOverride.grass);
    regBlk.register("fern", () -> TallGrassBlockOverride.fern);
    regBlk.register("large_fern", () -> DoublePlantBlockOverride.large_fern);
    regBlk.register("lilac", () -> TallFlowerBlockOverride.lilac);
    // Attaching the register to the mod event bus is what makes these entries get created when the
    // registry events fire; without this call nothing is registered.
    regBlk.register(FMLJavaModLoadingContext.get().getModEventBus());

    DeferredRegister<Item> regItm = DeferredRegister.create(ForgeRegistries.ITEMS, "minecraft");
    // Each item wraps the same static block registered above and goes into
    // ItemGroup.field_78031_c.
    regItm.register("grass", () -> new BlockItem(TallGrassBlockOverride.grass, new Item.Properties().func_200916_a(ItemGroup.field_78031_c)));
    regItm.register("fern", () -> new BlockItem(TallGrassBlockOverride.fern, new Item.Properties().func_200916_a(ItemGroup.field_78031_c)));
    regItm.register("large_fern", () -> new BlockItem(DoublePlantBlockOverride.large_fern, new Item.Properties().func_200916_a(ItemGroup.field_78031_c)));
    regItm.register("lilac", () -> new BlockItem(TallFlowerBlockOverride.lilac, new Item.Properties().func_200916_a(ItemGroup.field_78031_c)));
    regItm.register(FMLJavaModLoadingContext.get().getModEventBus());
  }

  @Override public void setMessage(Button button, String text) {
    button.func_238482_a_(new StringTextComponent(text));
  }

  @Override public void setSnowBiome(IChunk chunk) {
    // Skips quietly when the reflective lookup in the constructor found no field.
    if (biomesField != null) {
      try {
        // Replaces the container's array with the shared SNOW_ONLY, so a later write through any
        // chunk's container reaches every chunk set this way.
        biomesField.set(chunk.func_225549_i_(), SNOW_ONLY);
      } catch (ReflectiveOperationException e) {
        // Failures are only printed; the chunk then keeps its previous biomes.
        e.printStackTrace();
      }
    }
  }
}
