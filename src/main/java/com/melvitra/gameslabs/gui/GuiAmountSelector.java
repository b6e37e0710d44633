/*
 * Lets the player pick a numeric amount in a text field, changed by typing or by eighteen plus and
 * minus step buttons, and on close sends the field's text to the server through
 * VersionInterop.getPacketForSignText. onInit builds the buttons and the field and applies an
 * optional starting value once. addAmount, onCharTyped and onKeyPressed each change the field and
 * then call setSuggestion, so the placeholder follows whether the field is empty. Enter fills an
 * empty field from config.lastAmount before closing, Escape empties it first, and onClose stores
 * any non-empty amount back into config.lastAmount.
 */
package com.melvitra.gameslabs.gui;

import com.melvitra.gameslabs.Config;
import com.melvitra.gameslabs.util.Constants;
import com.melvitra.gameslabs.util.Util;
import com.melvitra.gameslabs.vinterop.VersionInterop;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.network.play.ClientPlayNetHandler;
import net.minecraft.client.resources.I18n;

import org.lwjgl.glfw.GLFW;

public class GuiAmountSelector extends GuiBuilder {

    /**
     * Parallel arrays: AMOUNTS_I[i] is the step and AMOUNTS_S[i] is its button label, so both must
     * keep the same length and order.
     */
    private static final long[] AMOUNTS_I = {1L, 10L, 100L, 1000L, 10000L, 100000L, 1000000L, 10000000L, 100000000L};
    private static final String[] AMOUNTS_S = {"1", "10", "100", "1k", "10k", "100k", "1m", "10m", "100m"};

    private final Config config;
    private TextFieldWidget input;
    /**
     * Holds a checked starting value until onInit writes it into the field and clears it, so it is
     * applied at most once.
     */
    private String initialValue;

    public GuiAmountSelector(Config config) {
        super("gameslabs.gui.amount");
        this.config = config;
        setRenderBackground();
        setRenderTitle();
    }

    /**
     * The starting value is kept only when it is non-empty and Long.parseLong accepts it; anything
     * else leaves the field empty, so "12x" is dropped silently.
     */
    public GuiAmountSelector(Config config, String initialValue) {
        this(config);
        try {
            if (initialValue.length() > 0) {
                Long.parseLong(initialValue);
                this.initialValue = initialValue;
            }
        } catch (NumberFormatException ignored) {
            // ignore illegal numbers
        }
    }

    private void setSuggestion() {
        // A non-empty field gets a null suggestion, and an empty one shows the localized title as
        // its placeholder.
        input.func_195612_c(input.func_146179_b().length() > 0 ? null : I18n.func_135052_a(title));
    }

    private void addAmount(long amount) {
        // The current text counts as 0 when empty, the step is added, and the sum is clamped to
        // [0, Constants.MAX_SIGN_AMOUNT]; text "50" with the -100 button gives -50, which clamps
        // to 0.
        long amountNew = Util.clamp(amount + (input.func_146179_b().length() > 0 ? Long.parseLong(input.func_146179_b()) : 0L), 0L, Constants.MAX_SIGN_AMOUNT);
        // Zero is written as an empty string rather than "0", so the field falls back to the
        // placeholder.
        input.func_146180_a(amountNew > 0L ? Long.toString(amountNew) : "");
        setSuggestion();
    }

    @Override
    public void onInit(int width, int height) {
        super.onInit(width, height);

        final int leftOfInput = ((width / 2) - 60);
        final int rightOfInput = ((width / 2) + 25);

        for (int i = 0; i < AMOUNTS_I.length; i++) {
            final int index = i;

            // Step i sits in row i/3 and column i%3, with columns growing outward from the field,
            // so i=4 is in row 1 and 70 px out; 34 px buttons on a 35 px pitch leave 1 px gaps.
            // Minus buttons go left of leftOfInput and plus buttons right of rightOfInput.
            this.addWidget(VersionInterop.createButton(leftOfInput - 35 * ((i % 3) + 1), height / 4 + 2 + 21 * (i / 3), 34, 20, '-' + AMOUNTS_S[i], (button) -> addAmount(-AMOUNTS_I[index])));
            this.addWidget(VersionInterop.createButton(rightOfInput + 35 * ((i % 3) + 1), height / 4 + 2 + 21 * (i / 3), 34, 20, '+' + AMOUNTS_S[i], (button) -> addAmount(AMOUNTS_I[index])));
        }

        // Paired with the func_197967_a(false) call at the start of onClose.
        minecraft().field_195559_v.func_197967_a(true);

        this.input = VersionInterop.createTextField(minecraft().field_71466_p, width / 2 - 49, height / 4 + 27, 98, Constants.TEXT_FIELD_HEIGHT, "");
        this.input.func_146205_d(false);
        this.input.func_146193_g(-1);
        this.input.func_146185_a(true);
        this.input.func_146203_f(15);
        // A paste (Ctrl+V) skips onCharTyped, so the field itself takes only what parses as a long.
        this.input.func_200675_a(s -> s.isEmpty() || s.matches("[+-]?\\d+"));

        addInput(this.input);
        setFocused(this.input);
        if (initialValue != null) {
            this.input.func_146180_a(initialValue);
            this.input.func_146199_i(0);
            initialValue = null;
        }
        setSuggestion();

        addCloseButton();
    }

    @Override
    public void onResize(Minecraft minecraft, int width, int height, BaseResize base) {
        // The text is read before base.resize and written back afterwards, so the field that
        // exists after resizing keeps what the user typed.
        final String str = this.input.func_146179_b();
        base.resize(minecraft, width, height);
        this.input.func_146180_a(str);
        setSuggestion();
    }

    @Override
    public void onClose() {
        minecraft().field_195559_v.func_197967_a(false);

        // Only a non-empty field updates and saves config.lastAmount; an empty field leaves the
        // previous value in place.
        if (input.func_146179_b().length() > 0) {
            config.lastAmount = Long.parseLong(input.func_146179_b());
            config.save();
        }

        final ClientPlayNetHandler netHandler = minecraft().func_147114_u();

        // The packet is sent even when the text is empty, as it is after Escape, and is skipped
        // only when func_147114_u returns null.
        if (netHandler != null) {
            netHandler.func_147297_a(VersionInterop.getPacketForSignText(input.func_146179_b()));
        }
    }

    @Override
    public boolean onCharTyped(RuntimeHelper helper, char c, int modifiers, BaseCharTyped base) {
        // Because && binds tighter than ||, '1' to '9' are always forwarded and '0' only while
        // input.func_146198_h() is above zero; every other character is swallowed but still
        // reported as handled.
        boolean res = c == '0' && input.func_146198_h() > 0 || c > '0' && c <= '9' ?
                VersionInterop.charTyped(this.input, c, modifiers) :
                true;
        setSuggestion();
        return res;
    }

    @Override
    public boolean onKeyPressed(RuntimeHelper helper, int keyCode, int scanCode, int modifiers, BaseKeyPressed base) {
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            // Clearing before onClose means no amount is saved and an empty string is sent.
            if (input.func_146179_b().length() > 0) {
                input.func_146180_a("");
            }
            this.onClose();
            return true;
        } else if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
            // An empty field on Enter takes config.lastAmount, so onClose saves and sends that
            // value again.
            if (input.func_146179_b().length() == 0) {
                input.func_146180_a(Long.toString(config.lastAmount));
                setSuggestion();
            }
            this.onClose();
            return true;
        } else {
            // Up and Down are consumed here and never reach the field.
            boolean res = keyCode != GLFW.GLFW_KEY_UP
                    && keyCode != GLFW.GLFW_KEY_DOWN
                    && keyCode != GLFW.GLFW_KEY_ENTER
                    && keyCode != GLFW.GLFW_KEY_KP_ENTER ?
                    VersionInterop.keyPressed(this.input, keyCode, scanCode, modifiers) :
                    true;
            setSuggestion();
            return res;
        }
    }

}
