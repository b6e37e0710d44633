// Stand-in for the game client (stubs/): not the game. It holds what the mod reaches through it
// and runs client tasks and ticks when the host (net.minecraft.client.main.Main) says so.
package net.minecraft.client;

import java.net.Proxy;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.IngameGui;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.multiplayer.PlayerController;
import net.minecraft.client.network.play.ClientPlayNetHandler;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.DownloadingPackFinder;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.resources.IResourceManager;
import net.minecraft.util.SharedConstants;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft implements Executor {
    private static Minecraft instance;

    private final Thread clientThread = Thread.currentThread();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final SoundHandler soundHandler = new SoundHandler();
    private final DownloadingPackFinder packFinder = new DownloadingPackFinder();
    private final IResourceManager resourceManager = new IResourceManager() {};
    public final BlockColors blockColors = new BlockColors();

    /** player */
    public ClientPlayerEntity field_71439_g;
    /** world */
    public ClientWorld field_71441_e;
    /** ingameGUI */
    public final IngameGui field_71456_v = new IngameGui();
    /** currentScreen */
    public Screen field_71462_r;
    /** fontRenderer */
    public final FontRenderer field_71466_p = new FontRenderer();
    /** gameSettings */
    public final GameSettings field_71474_y = new GameSettings();
    /** mainWindow (1.14) */
    public final MainWindow field_195558_d = new MainWindow();
    /** keyboardListener */
    public final KeyboardListener field_195559_v = new KeyboardListener();
    /** textureManager */
    public final TextureManager field_71446_o = new TextureManager();
    /** The cursor: put in the window's middle when a screen opens over the game. */
    public int mouseX, mouseY;
    /** playerController */
    public PlayerController field_71442_b;

    public Minecraft() { instance = this; }

    /** getInstance */
    public static Minecraft func_71410_x() { return instance; }

    /** getMainWindow (1.15, 1.16) */
    public MainWindow func_228018_at_() { return field_195558_d; }

    /** getConnection */
    public ClientPlayNetHandler func_147114_u() { return field_71439_g == null ? null : field_71439_g.field_71174_a; }

    /** getSoundHandler */
    public SoundHandler func_147118_V() { return soundHandler; }

    /** getTextureManager */
    public TextureManager func_110434_K() { return field_71446_o; }

    /** getPackFinder */
    public DownloadingPackFinder func_195541_I() { return packFinder; }

    /** getResourceManager */
    public IResourceManager func_195551_G() { return resourceManager; }

    /** getProxy */
    public Proxy func_110437_J() { return Proxy.NO_PROXY; }

    /** Runs at once on the client thread, and on the next tick from any other. */
    @Override public void execute(Runnable task) {
        if (Thread.currentThread() == clientThread) task.run();
        else tasks.add(task);
    }

    /** displayGuiScreen: Forge's GuiOpenEvent may swap or cancel the screen. */
    public void func_147108_a(Screen screen) {
        GuiOpenEvent e = new GuiOpenEvent(screen);
        if (MinecraftForge.EVENT_BUS.post(e)) return;
        screen = e.getGui();
        Screen old = field_71462_r;
        field_71462_r = screen;
        if (old != null) {
            if (SharedConstants.is116()) old.func_231164_f_();
            else old.removed();
        }
        System.out.println("[screen] " + (screen == null ? "closed" : "open " + screen.describe()));
        if (screen != null) {
            MainWindow w = field_195558_d;
            if (old == null) {
                mouseX = w.func_198107_o() / 2;
                mouseY = w.func_198087_p() / 2;
            }
            if (SharedConstants.is116()) screen.func_231158_b_(this, w.func_198107_o(), w.func_198087_p());
            else screen.init(this, w.func_198107_o(), w.func_198087_p());
        }
    }

    /** One client tick: the queued tasks, then the tick events as Forge posts them. */
    public void runTick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
