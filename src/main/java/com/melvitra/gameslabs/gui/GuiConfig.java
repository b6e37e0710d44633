/*
 * Builds the settings screen: onInit lays out a scrolling column of toggles, enum cyclers, sliders
 * and blank spacers, each wired to a lambda that writes straight into a Config field as the user
 * changes it. Child mods then append their own controls to the same column, and onClose saves both
 * this config and theirs. Some toggles also apply their effect at once, namely sidebar drawing,
 * companion visibility and the current season. Resizing keeps the scroll offset, so the list does
 * not jump back to the top.
 */
package com.melvitra.gameslabs.gui;

import com.melvitra.gameslabs.Config;
import com.melvitra.gameslabs.companion.Companion;
import com.melvitra.gameslabs.listener.ChildMods;
import com.melvitra.gameslabs.listener.ConnectionListener;
import com.melvitra.gameslabs.listener.GameslabsListener;
import com.melvitra.gameslabs.season.Season;
import com.melvitra.gameslabs.util.Constants;
import com.melvitra.gameslabs.util.IntReference;
import com.melvitra.gameslabs.util.ReflectionInterop;
import com.melvitra.gameslabs.vinterop.VersionInterop;

import it.unimi.dsi.fastutil.booleans.BooleanConsumer;

import java.util.function.Consumer;
import java.util.function.IntConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.gui.widget.button.CheckboxButton;
import net.minecraft.client.resources.I18n;

public class GuiConfig extends GuiBuilder {

    private final Config config;

    private IWidgetScrollable scroll;
    /**
     * Screen width from the last onInit; the create* helpers centre their 310 px controls on it,
     * so they give the right x only after onInit has set it.
     */
    private int width;

    public GuiConfig(Config config) {
        super("gameslabs.config.title");
        this.config = config;
        setRenderBackground();
        setRenderTitle();
    }

    /**
     * A 20 px tall, zero-width filler used as a vertical gap between groups of controls.
     */
    public Widget createEmpty() {
        return VersionInterop.createEmpty(0, 0, 0, 20);
    }

    public <E extends Enum<E>> Button createEnumSelector(String localizationId, E initialValue, Consumer<E> onValueChanged) {
        // The constants array and a mutable index captured by the click lambda let each click
        // advance to the next constant and wrap from the last back to the first; with three
        // constants and index 2, ++ gives 3, which equals the length, so it resets to 0.
        final Enum<?>[] values = initialValue.getClass().getEnumConstants();
        final IntReference index = new IntReference(initialValue.ordinal());
        return VersionInterop.createButton(width / 2 - 155, 0, 310, 20,
                I18n.func_135052_a(localizationId) + ": " + initialValue.name(), (button) -> {
                    if (++index.value == values.length) {
                        index.value = 0;
                    }
                    final E nextValue = (E) values[index.value];
                    onValueChanged.accept(nextValue);
                    // The label is rebuilt from the localized prefix and the new constant's name,
                    // so it always shows the current value.
                    VersionInterop.setMessage(button, I18n.func_135052_a(localizationId) + ": " + nextValue.name());
                });
    }

    public Widget createSlider(String localizationId, int initialValue, int minValue, int maxValue, IntConsumer onValueChanged) {
        // Same as the full overload with a snap of 1.
        return createSlider(localizationId, initialValue, minValue, maxValue, 1, onValueChanged);
    }

    public Widget createSlider(String localizationId, int initialValue, int minValue, int maxValue, int snap, IntConsumer onValueChanged) {
        return VersionInterop.createSlider(width / 2 - 155, 0, 310, 20,
                localizationId,
                initialValue,
                minValue,
                maxValue,
                snap,
                onValueChanged);
    }

    public CheckboxButton createToggleButton(String localizationId, boolean checked, BooleanConsumer onValueChanged) {
        return VersionInterop.createToggleButton(width / 2 - 155, 0, 310, 20,
                I18n.func_135052_a(localizationId),
                checked,
                onValueChanged);
    }

    @Override
    public void onInit(int width, int height) {
        super.onInit(width, height);
        this.width = width;

        // doneY leaves room at the bottom for the close button and scrollTop leaves room at the
        // top for the title, both from field_78288_b plus 15 and the padding.
        final int doneY = height - 15 - minecraft().field_71466_p.field_78288_b - Constants.GUI_PADDING;
        final int scrollTop = minecraft().field_71466_p.field_78288_b + 15 + Constants.GUI_PADDING;
        final int scrollWidth = width * 9 / 10;
        // The height terms cancel, leaving doneY - scrollTop - GUI_PADDING, so the list ends one
        // padding above the close button; scrollWidth is 90% of the screen, so 360 of 400, centred
        // at x 20.
        final int scrollHeight = height - scrollTop - Constants.GUI_PADDING - height + doneY;
        this.scroll = VersionInterop.createScroll((width - scrollWidth) / 2, scrollTop, scrollWidth, scrollHeight);
        addChild(scroll);
        setFocused(scroll);
        // Each lambda only changes the in-memory Config; nothing is saved until onClose.
        scroll.addChild(this.createToggleButton("gameslabs.config.chat.hideTips", config.hideTips, (value) -> config.hideTips = value));
        scroll.addChild(this.createToggleButton("gameslabs.config.playerlist.hideNPCs", config.hideNPCs, (value) -> config.hideNPCs = value));
        scroll.addChild(this.createEmpty());
        scroll.addChild(this.createEnumSelector("gameslabs.config.dxpTimer", config.dxpTimer, (value) -> config.dxpTimer = value));
        scroll.addChild(this.createToggleButton("gameslabs.config.slayerDisplay", config.slayerDisplay, (value) -> config.slayerDisplay = value));
        scroll.addChild(this.createEmpty());
        scroll.addChild(this.createEnumSelector("gameslabs.config.xpEstimate.xpH", config.estimatedXpH, (value) -> config.estimatedXpH = value));
        scroll.addChild(this.createToggleButton("gameslabs.config.xpEstimate.lvlTimer", config.estimatedLvlTimer, (value) -> config.estimatedLvlTimer = value));
        scroll.addChild(this.createSlider("gameslabs.config.xpEstimate.counterTimeout", config.xpCounterTimeout, Config.MIN_xpCounterTimeout, Config.MAX_xpCounterTimeout, (value) -> config.xpCounterTimeout = value));
        scroll.addChild(this.createSlider("gameslabs.config.xpEstimate.counterUpdateDelay", config.xpCounterUpdateDelay, Config.MIN_xpCounterUpdateDelay, Config.MAX_xpCounterUpdateDelay, 10, (value) -> config.xpCounterUpdateDelay = value));
        scroll.addChild(this.createEmpty());
        scroll.addChild(this.createToggleButton("gameslabs.config.override.amount", config.overrideAmount, (value) -> config.overrideAmount = value));
        scroll.addChild(this.createToggleButton("gameslabs.config.override.sidebar", config.overrideSidebar, (value) -> {
            // The config field always changes, but sidebar drawing is toggled only while
            // ConnectionListener reports a connection, and inverted: turning the override on turns
            // the draw off.
            config.overrideSidebar = value;
            if (ConnectionListener.connectedToGamesLabs()) {
                ReflectionInterop.toggleSidebarDraw(!value);
            }
        }));
        scroll.addChild(this.createToggleButton("gameslabs.config.override.text", config.overrideText, (value) -> config.overrideText = value));
        scroll.addChild(this.createEmpty());
        scroll.addChild(this.createToggleButton("gameslabs.config.enableCompanion", config.enableCompanion, (value) -> {
            config.enableCompanion = value;
            if (ConnectionListener.connectedToGamesLabs()) {
                Companion.setVisible(value);
            }
        }));
        scroll.addChild(this.createToggleButton("gameslabs.config.enableSeasons", config.enableSeasons, (value) -> {
            config.enableSeasons = value;
            // Unlike the two toggles above, the season is set or unset whatever the connection
            // state.
            if (value) {
                Season.getCurrent().set();
            } else {
                Season.getCurrent().unset();
            }
        }));
        // Runs after all built-in entries, so child mod controls come last, and after width is
        // set, so their create* calls centre correctly.
        ChildMods.forEach((mod) -> mod.appendConfigGui(this, scroll));

        // Passing doneY puts the close button in the row kept free below the list.
        this.addCloseButton(doneY);
    }

    @Override
    public void onResize(Minecraft minecraft, int width, int height, BaseResize base) {
        // The offset is read before base.resize and applied again afterwards, so the rebuilt list
        // keeps its scroll position.
        final int scrollAmount = scroll.getScrollAmount();
        base.resize(minecraft, width, height);
        scroll.scrollTo(scrollAmount);
    }

    @Override
    public void onClose() {
        config.save();
        // Each child mod saves its own config after the main one is saved.
        ChildMods.forEach(GameslabsListener::saveConfig);
    }

}
