// Stand-in for Forge's RenderGameOverlayEvent (stubs/).
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.MainWindow;
import net.minecraftforge.eventbus.api.Event;

/**
 * Forge's event also carries partial ticks, which this stub lacks.
 */
public class RenderGameOverlayEvent extends Event {
    public enum ElementType { ALL, HELMET, PORTAL, CROSSHAIRS, BOSSHEALTH, ARMOR, HEALTH, FOOD, AIR, HOTBAR, EXPERIENCE, TEXT, HEALTHMOUNT, JUMPBAR, CHAT, PLAYER_LIST, DEBUG }

    private final MatrixStack matrixStack;
    private final ElementType type;
    private final MainWindow window;

    RenderGameOverlayEvent(MatrixStack matrixStack, ElementType type, MainWindow window) {
        this.matrixStack = matrixStack;
        this.type = type;
        this.window = window;
    }

    public MatrixStack getMatrixStack() { return matrixStack; }

    public ElementType getType() { return type; }

    public MainWindow getWindow() { return window; }

    public static class Pre extends RenderGameOverlayEvent {
        public Pre(MatrixStack matrixStack, ElementType type, MainWindow window) { super(matrixStack, type, window); }
    }

    public static class Post extends RenderGameOverlayEvent {
        public Post(MatrixStack matrixStack, ElementType type, MainWindow window) { super(matrixStack, type, window); }
    }
}
