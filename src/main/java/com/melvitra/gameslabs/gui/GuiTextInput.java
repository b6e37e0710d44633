/*
 * Collects a line of text and applies it through a RepairContainer given by the caller: submit
 * sends the text as a CRenameItemPacket and then clicks slot 2 of that container. The field
 * receives every typed character and every key except Escape and Enter. Enter submits without
 * closing, while Escape calls func_71053_j on the player and then onClose, which passes the
 * container to func_75134_a.
 */
package com.melvitra.gameslabs.gui;

import com.melvitra.gameslabs.util.Constants;
import com.melvitra.gameslabs.vinterop.VersionInterop;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.resources.I18n;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.RepairContainer;
import net.minecraft.network.play.client.CRenameItemPacket;

import org.lwjgl.glfw.GLFW;

public class GuiTextInput extends GuiBuilder {

    private final RepairContainer dummyAnvil;

    private TextFieldWidget input;

    public GuiTextInput(RepairContainer dummyAnvil) {
        super("gameslabs.gui.text");
        this.dummyAnvil = dummyAnvil;
        setRenderBackground();
        setRenderTitle();
    }

    /**
     * An empty field sends no rename packet, but the slot click still happens.
     */
    private void submit() {
        if (input.func_146179_b().length() > 0) {
            this.minecraft().field_71439_g.field_71174_a.func_147297_a(new CRenameItemPacket(input.func_146179_b()));
        }
        // click the anvil's output slot
        this.minecraft().field_71442_b.func_187098_a(dummyAnvil.field_75152_c, 2, 0, ClickType.PICKUP, this.minecraft().field_71439_g);
    }

    private void setSuggestion() {
        input.func_195612_c(input.func_146179_b().length() > 0 ? null : I18n.func_135052_a(title));
    }

    @Override
    public void onInit(int width, int height) {
        super.onInit(width, height);

        // Paired with the func_197967_a(false) call at the end of onClose.
        minecraft().field_195559_v.func_197967_a(true);

        this.input = VersionInterop.createTextField(minecraft().field_71466_p, width / 2 - 60, height / 4 + 27, 120, Constants.TEXT_FIELD_HEIGHT, "");
        this.input.func_146205_d(false);
        this.input.func_146193_g(-1);
        this.input.func_146203_f(35);

        addInput(this.input);
        setFocused(this.input);
        setSuggestion();

        this.addWidget(VersionInterop.createButton(width / 2 - 100, height / 4 + 50, 200, 20, I18n.func_135052_a("gui.done"), (button) -> submit()));
    }

    @Override
    public void onResize(Minecraft minecraft, int width, int height, BaseResize base) {
        // The text is kept across base.resize and written back, so the field after resizing shows
        // the same input.
        final String str = this.input.func_146179_b();
        base.resize(minecraft, width, height);
        this.input.func_146180_a(str);
        setSuggestion();
    }

    @Override
    public void onClose() {
        final ClientPlayerEntity cpe = minecraft().field_71439_g;

        // The container call is skipped when field_71439_g is null.
        if (cpe != null) {
            dummyAnvil.func_75134_a(cpe);
        }

        minecraft().field_195559_v.func_197967_a(false);
    }

    @Override
    public boolean onCharTyped(RuntimeHelper helper, char c, int modifiers, BaseCharTyped base) {
        // The default handler runs for every character and its result is ignored; true is always
        // returned, so the event counts as handled.
        base.charTyped(c, modifiers);
        setSuggestion();
        return true;
    }

    @Override
    public boolean onKeyPressed(RuntimeHelper helper, int keyCode, int scanCode, int modifiers, BaseKeyPressed base) {
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            minecraft().field_71439_g.func_71053_j();
            this.onClose();
        } else if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
            submit();
        } else {
            // The field's result is ignored, since this hook always returns true.
            VersionInterop.keyPressed(this.input, keyCode, scanCode, modifiers);
            setSuggestion();
        }
        return true;
    }

}
