// Stand-in for the game's start (stubs/): not the game. It loads the mod as Forge does for a client
// mod, then plays the game's part from host actions read from standard input, one a line.
package net.minecraft.client.main;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.brigadier.CommandDispatcher;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SimpleSound;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.IngameGui;
import net.minecraft.client.gui.screen.EditSignScreen;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.screen.inventory.AnvilScreen;
import net.minecraft.client.gui.screen.inventory.ChestScreen;
import net.minecraft.client.multiplayer.PlayerController;
import net.minecraft.client.network.play.ClientPlayNetHandler;
import net.minecraft.client.network.play.NetworkPlayerInfo;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.inventory.Inventory;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.inventory.container.RepairContainer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.IntNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.StringNBT;
import net.minecraft.scoreboard.Score;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.tileentity.SignTileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SharedConstants;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.StringUtils;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.client.event.ClientChatEvent;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.world.ChunkEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ExtensionPoint;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;

import org.lwjgl.glfw.GLFW;

public class Main {
    private static final Map<String, Integer> KEYS = new HashMap<>();
    static {
        String[] names = {"escape", "enter", "tab", "backspace", "insert", "delete", "right", "left", "down", "up"};
        for (int i = 0; i < names.length; i++) KEYS.put(names[i], 256 + i);
        KEYS.put("home", 268);
        KEYS.put("end", 269);
        KEYS.put("keypad_enter", 335);
    }

    private static ModContainer mod;
    private static int windowId;

    public static void main(String[] args) throws Exception {
        // The only argument is the game version, 1.16.4 when none is given; the game's own Main
        // instead parses launch options such as the user name and the game directory.
        load(args.length > 0 ? args[0] : "1.16.4");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) run(line);
        System.out.println("[host] quit");
        System.exit(0);
    }

    /** Starts the game of the given version and loads the mod named in META-INF/mods.toml. */
    public static void load(String version) throws Exception {
        SharedConstants.version = version;
        Minecraft mc = new Minecraft();
        URL modsToml = Main.class.getClassLoader().getResource("META-INF/mods.toml");
        String modId;
        try (Reader r = new InputStreamReader(modsToml.openStream(), StandardCharsets.UTF_8)) {
            List<Config> mods = new TomlParser().parse(r).get("mods");
            modId = mods.get(0).get("modId");
        }
        ModContainer container = mod = new ModContainer(modId);
        ModList.get().add(container);
        ModLoadingContext.get().setActiveContainer(container);
        findModClass(modsToml, modId).getConstructor().newInstance();

        IEventBus bus = container.getEventBus();
        // Forge fires a register event for every registry and for every mod, whereas here the one
        // mod gets only the block and item events, in that order, before its configs load.
        bus.post(new RegistryEvent.Register<>(ForgeRegistries.BLOCKS));
        bus.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
        for (ModConfig config : container.getConfigs()) {
            Path file = Paths.get("config", config.getFileName());
            Files.createDirectories(file.getParent());
            config.getSpec().setConfig(CommentedFileConfig.builder(file).sync().preserveInsertionOrder().writingMode(WritingMode.REPLACE).build());
            bus.post(new ModConfig.Loading(config));
        }
        bus.post(new ColorHandlerEvent.Block(mc.blockColors));
        System.out.println("[host] game " + version + " started with mod " + modId);
    }

    /** The class of the mod's jar or folder (where its mods.toml is) annotated @Mod with its id. */
    private static Class<?> findModClass(URL modsToml, String modId) throws Exception {
        List<String> names = new ArrayList<>();
        if (modsToml.getProtocol().equals("jar")) {
            ((JarURLConnection) modsToml.openConnection()).getJarFile().stream().forEach(e -> names.add(e.getName()));
        } else {
            Path root = Paths.get(modsToml.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                files.forEach(p -> names.add(root.relativize(p).toString().replace(File.separatorChar, '/')));
            }
        }
        // Forge finds the @Mod class from its annotation scan without loading classes; here each
        // .class entry is loaded, uninitialised, and the first whose @Mod value equals the id is
        // taken.
        for (String name : names)
            if (name.endsWith(".class")) {
                Class<?> c = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, Main.class.getClassLoader());
                if (c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)) return c;
            }
        throw new IllegalStateException("No @Mod(\"" + modId + "\") class");
    }

    /** Carries out one host action; a failure is printed and the game goes on. The text after the
     * action word is kept as typed, trailing spaces included. */
    public static void run(String line) {
        try {
            act(line.replaceFirst("^\\s+", ""));
        } catch (Exception e) {
            System.out.println("[error] " + e);
            e.printStackTrace();
        }
    }

    private static void post(Event e) {
        MinecraftForge.EVENT_BUS.post(e);
    }

    private static void act(String line) throws Exception {
        Minecraft mc = Minecraft.func_71410_x();
        String[] words = line.split(" ", 2);
        String rest = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "":
                return;
            case "login": {
                ClientPlayNetHandler connection = new ClientPlayNetHandler();
                GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("Player".getBytes(StandardCharsets.UTF_8)), "Player");
                connection.playerInfoMap().put(profile.getId(), new NetworkPlayerInfo(profile, 0, null));
                mc.field_71441_e = new ClientWorld();
                mc.field_71439_g = new ClientPlayerEntity(profile, connection);
                mc.field_71442_b = new PlayerController();
                System.out.println("[world] joined as " + profile.getName());
                post(new ClientPlayerNetworkEvent.LoggedInEvent());
                return;
            }
            case "logout":
                requireWorld();
                post(new ClientPlayerNetworkEvent.LoggedOutEvent());
                mc.field_71462_r = null;
                mc.field_71439_g = null;
                mc.field_71441_e = null;
                mc.field_71442_b = null;
                System.out.println("[world] left");
                return;
            case "tick":
                for (int i = rest.trim().isEmpty() ? 1 : Integer.parseInt(rest.trim()); i > 0; i--) {
                    mc.runTick();
                    Thread.sleep(50);
                }
                return;
            case "say": {
                requireWorld();
                ClientChatEvent e = new ClientChatEvent(rest);
                if (MinecraftForge.EVENT_BUS.post(e) || e.getMessage().isEmpty()) return;
                mc.field_71456_v.func_146158_b().func_146239_a(e.getMessage());
                mc.field_71439_g.func_71165_d(e.getMessage());
                return;
            }
            case "chat": {
                requireWorld();
                String[] parts = rest.split(" ", 2);
                ChatType type = ChatType.valueOf(parts[0].toUpperCase());
                ClientChatReceivedEvent e = new ClientChatReceivedEvent(type, ITextComponent.Serializer.func_240643_a_(parts[1]));
                if (MinecraftForge.EVENT_BUS.post(e) || e.getMessage() == null) return;
                // The game shows a GAME_INFO message as an action-bar overlay; here it is printed
                // with its formatting codes stripped and never reaches the chat.
                if (type == ChatType.GAME_INFO) System.out.println("[actionbar] " + StringUtils.func_76338_a(e.getMessage().getString()));
                else mc.field_71456_v.func_146158_b().func_146227_a(e.getMessage());
                return;
            }
            case "respawn":
                requireWorld();
                System.out.println("[world] respawned");
                // The player object is kept; on a real respawn the game builds a new player
                // entity, and Forge's event carries the old and the new player, which this event
                // lacks.
                post(new ClientPlayerNetworkEvent.RespawnEvent());
                return;
            case "sidebar":
                requireWorld();
                sidebar(mc.field_71441_e.func_96441_U(), rest);
                return;
            case "player": {
                requireWorld();
                // player <name> <ping> [<team> [<prefix>]]
                String[] p = rest.split(" ", 4);
                GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(p[0].getBytes(StandardCharsets.UTF_8)), p[0]);
                mc.func_147114_u().playerInfoMap().put(profile.getId(), new NetworkPlayerInfo(profile, Integer.parseInt(p[1]), null));
                if (p.length > 2 && !p[2].equals("-")) {
                    Scoreboard scoreboard = mc.field_71441_e.func_96441_U();
                    ScorePlayerTeam team = team(scoreboard, p[2]);
                    if (p.length > 3) team.func_207408_a(text(p[3]));
                    scoreboard.func_197901_a(p[0], team);
                }
                return;
            }
            case "tab":
                requireWorld();
                tab(mc);
                return;
            case "key": {
                KeyBinding binding = KeyBinding.byDescription(rest.trim());
                if (binding == null) throw new IllegalArgumentException("no key binding " + rest);
                binding.press();
                return;
            }
            case "render":
                if (mc.field_71462_r == null) requireWorld();
                render(mc);
                return;
            case "commands":
                requireWorld();
                mc.func_147114_u().setCommandDispatcher(new CommandDispatcher<>());
                System.out.println("[packet] commands received");
                return;
            case "complete":
                requireWorld();
                System.out.println("[suggest] " + String.join(", ", mc.func_147114_u().func_195515_i().suggest(rest.startsWith("/") ? rest.substring(1) : rest)));
                return;
            case "block": {
                Block block = block(rest);
                System.out.println("[block] " + rest + " " + block.getClass().getName() + ", shape "
                        + block.func_220053_a(block.func_176223_P(), mc.field_71441_e, BlockPos.field_177992_a, ISelectionContext.dummy()));
                return;
            }
            case "color": {
                int color = mc.blockColors.func_216860_a(block(rest).func_176223_P(), mc.field_71441_e, BlockPos.field_177992_a, 0);
                System.out.println("[color] " + rest + " " + (color == -1 ? "none" : Integer.toHexString(color)));
                return;
            }
            case "chunk":
                requireWorld();
                chunk(mc.field_71441_e, rest.split(" "));
                return;
            case "sound": {
                // sound <name> <category> [pitch]
                String[] p = rest.split(" ");
                mc.func_147118_V().func_147682_a(new SimpleSound(new ResourceLocation(p[0]), SoundCategory.valueOf(p[1].toUpperCase()), p.length > 2 ? Float.parseFloat(p[2]) : 1));
                return;
            }
            case "mods":
                mc.func_147108_a(mod.getCustomExtension(ExtensionPoint.CONFIGGUIFACTORY)
                        .orElseThrow(() -> new IllegalStateException("no config screen")).get().apply(mc, mc.field_71462_r));
                return;
            case "open":
                requireWorld();
                open(mc, rest);
                return;
            case "click": {
                Screen screen = requireScreen(mc);
                String[] p = rest.split(" ");
                mc.mouseX = Integer.parseInt(p[0]);
                mc.mouseY = Integer.parseInt(p[1]);
                // the frame drawn with the cursor there, before the click, unprinted
                PrintStream out = System.out;
                System.setOut(new PrintStream(new ByteArrayOutputStream()));
                try {
                    screen.func_230430_a_(new MatrixStack(), mc.mouseX, mc.mouseY, 0);
                } finally {
                    System.setOut(out);
                }
                screen.func_231044_a_(mc.mouseX, mc.mouseY, 0);
                screen.func_231048_c_(mc.mouseX, mc.mouseY, 0);
                return;
            }
            case "type":
                for (char c : rest.toCharArray()) requireScreen(mc).func_231042_a_(c, 0);
                return;
            case "press": {
                Integer key = KEYS.get(rest.trim());
                if (key == null) throw new IllegalArgumentException("keys: " + KEYS.keySet());
                Screen screen = requireScreen(mc);
                screen.func_231046_a_(key, 0, 0);
                if (mc.field_71462_r == screen) screen.func_223281_a_(key, 0, 0);
                return;
            }
            case "paste":
                mc.field_195559_v.func_197960_a(rest);
                requireScreen(mc).func_231046_a_(GLFW.GLFW_KEY_V, 0, GLFW.GLFW_MOD_CONTROL);
                return;
            case "scroll":
                requireScreen(mc).func_231043_a_(mc.mouseX, mc.mouseY, Double.parseDouble(rest));
                return;
            case "close":
                requireScreen(mc);
                mc.func_147108_a(null);
                return;
            default:
                throw new IllegalArgumentException("unknown host action: " + line);
        }
    }

    /** The team of that name, made when there is none. */
    private static ScorePlayerTeam team(Scoreboard scoreboard, String name) {
        ScorePlayerTeam team = scoreboard.getTeam(name);
        return team != null ? team : scoreboard.func_96527_f(name);
    }

    /** A text component given as JSON, or plain text. */
    private static ITextComponent text(String s) {
        return s.startsWith("{") || s.startsWith("[") || s.startsWith("\"") ? ITextComponent.Serializer.func_240643_a_(s) : new StringTextComponent(s);
    }

    /** sidebar title <text> | sidebar line <score> <prefix>[|<suffix>] | sidebar score <score> <name> |
     * sidebar clear: the objective in display slot 1; a line is built as servers build them, from a
     * team's prefix and suffix around a blank entry name, a score is a plain entry. */
    private static void sidebar(Scoreboard scoreboard, String args) {
        String[] p = args.split(" ", 3);
        ScoreObjective objective = scoreboard.getObjective("sidebar");
        if (objective == null) objective = scoreboard.addObjective("sidebar", new StringTextComponent(""));
        scoreboard.setObjectiveInDisplaySlot(1, objective);
        switch (p[0]) {
            case "title":
                objective.func_199864_a(text(p.length > 1 ? args.substring(6) : ""));
                return;
            case "line": {
                int score = Integer.parseInt(p[1]);
                String entry = "\u00a7" + Integer.toHexString(score & 15) + "\u00a7" + Integer.toHexString((score >> 4) & 15) + "\u00a7r";
                String[] text = (p.length > 2 ? p[2] : "").split("\\|", 2);
                ScorePlayerTeam team = team(scoreboard, "line" + score);
                team.func_207408_a(text(text[0]));
                team.func_207409_b(text(text.length > 1 ? text[1] : ""));
                scoreboard.func_197901_a(entry, team);
                scoreboard.getOrCreateScore(entry, objective).func_96647_c(score);
                return;
            }
            case "score":
                scoreboard.getOrCreateScore(p[2], objective).func_96647_c(Integer.parseInt(p[1]));
                return;
            case "clear":
                scoreboard.removeScores(objective);
                scoreboard.setObjectiveInDisplaySlot(1, null);
                return;
            default:
                throw new IllegalArgumentException("sidebar title|line|score|clear");
        }
    }

    /** The tab list shown for a frame: Forge's event first, then its entries as the game sorts them. */
    private static void tab(Minecraft mc) {
        if (MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(new MatrixStack(), ElementType.PLAYER_LIST, mc.func_228018_at_()))) return;
        List<NetworkPlayerInfo> entries = new ArrayList<>(mc.func_147114_u().playerInfoMap().values());
        // Orders by team name, with no team counting as an empty name, then by profile name with
        // case counted, so Bob comes before alice; the game's list also puts spectators last and
        // compares names ignoring case.
        entries.sort(Comparator.comparing((NetworkPlayerInfo i) -> i.func_178850_i() == null ? "" : i.func_178850_i().func_96661_b())
                .thenComparing(i -> i.func_178845_a().getName()));
        // Every entry is printed, whereas the game's tab list shows at most 80.
        for (NetworkPlayerInfo info : entries) {
            ITextComponent name = info.func_178854_k() != null ? info.func_178854_k()
                    : ScorePlayerTeam.func_200541_a(info.func_178850_i(), new StringTextComponent(info.func_178845_a().getName()));
            System.out.println("[tab] " + name.getString() + " " + info.func_178853_c() + "ms");
        }
    }

    private static Block block(String name) {
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(name));
        if (block == null) throw new IllegalArgumentException("no block " + name);
        return block;
    }

    /** chunk <x> <z>: the game loads a chunk whose ground (y 63) is grass blocks, with oak leaves on
     * it: one alone, a column of three, and one under stone; then it prints what the chunk holds. */
    private static void chunk(ClientWorld world, String[] at) {
        Chunk chunk = new Chunk(Integer.parseInt(at[0]), Integer.parseInt(at[1]));
        for (int x = 0; x < 16; x++)
            for (int z = 0; z < 16; z++) chunk.func_177436_a(new BlockPos(x, 63, z), Blocks.GRASS_BLOCK.func_176223_P(), false);
        for (int[] p : new int[][] {{2, 64, 2}, {6, 64, 6}, {6, 65, 6}, {6, 66, 6}, {10, 64, 10}})
            chunk.func_177436_a(new BlockPos(p[0], p[1], p[2]), Blocks.OAK_LEAVES.func_176223_P(), false);
        chunk.func_177436_a(new BlockPos(10, 65, 10), Blocks.STONE.func_176223_P(), false);
        world.addChunk(chunk);
        post(new ChunkEvent.Load(world, chunk));
        Map<Block, Integer> counts = new HashMap<>();
        for (int x = 0; x < 16; x++)
            for (int y = 0; y < 256; y++)
                for (int z = 0; z < 16; z++) counts.merge(chunk.func_180495_p(new BlockPos(x, y, z)).func_177230_c(), 1, Integer::sum);
        System.out.println("[chunk] " + at[0] + " " + at[1] + ": biome " + chunk.getBiome() + ", grass blocks " + counts.getOrDefault(Blocks.GRASS_BLOCK, 0)
                + ", snow blocks " + counts.getOrDefault(Blocks.field_196604_cC, 0) + ", snow layers " + counts.getOrDefault(Blocks.field_150433_aE, 0)
                + ", leaves " + counts.getOrDefault(Blocks.OAK_LEAVES, 0));
    }

    private static Screen requireScreen(Minecraft mc) {
        if (mc.field_71462_r == null) throw new IllegalStateException("no screen is open");
        return mc.field_71462_r;
    }

    /** open sign <first line> | open anvil | open chest <title> <slot>=<item>...: the server opens
     * a sign editor, an anvil or a chest of 54 slots, each item as JSON: {"id":..,"Count":..,"tag":{..}}. */
    private static void open(Minecraft mc, String args) {
        String[] p = args.split(" ", 2);
        String rest = p.length > 1 ? p[1] : "";
        switch (p[0]) {
            case "sign": {
                SignTileEntity sign = new SignTileEntity();
                sign.setText(0, text(rest));
                mc.func_147108_a(new EditSignScreen(sign));
                return;
            }
            case "anvil":
                mc.func_147108_a(new AnvilScreen(new RepairContainer(++windowId), new StringTextComponent("Repair & Name")));
                return;
            case "chest": {
                int end = jsonEnd(rest, 0);
                ITextComponent title = text(rest.substring(0, end));
                Inventory inventory = new Inventory(54);
                for (int i = end; i < rest.length(); i++) {
                    if (rest.charAt(i) == ' ') continue;
                    int eq = rest.indexOf('=', i);
                    end = jsonEnd(rest, eq + 1);
                    JsonObject item = new JsonParser().parse(rest.substring(eq + 1, end)).getAsJsonObject();
                    inventory.setInventorySlotContents(Integer.parseInt(rest.substring(i, eq)), new ItemStack(item.get("id").getAsString(),
                            item.has("Count") ? item.get("Count").getAsInt() : 1, item.has("tag") ? (CompoundNBT) nbt(item.get("tag")) : null));
                    i = end;
                }
                mc.func_147108_a(new ChestScreen(new ChestContainer(++windowId, inventory), title));
                return;
            }
            default:
                throw new IllegalArgumentException("open sign|anvil|chest");
        }
    }

    /** Where the JSON value (or plain word) that starts at from ends. */
    private static int jsonEnd(String s, int from) {
        char first = s.charAt(from);
        if (first != '{' && first != '[' && first != '"') {
            int space = s.indexOf(' ', from);
            return space == -1 ? s.length() : space;
        }
        int depth = 0;
        boolean quoted = false;
        for (int i = from; i < s.length(); i++) {
            char c = s.charAt(i);
            if (quoted) {
                if (c == '\\') i++;
                else if (c == '"') quoted = false;
            } else if (c == '"') quoted = true;
            else if (c == '{' || c == '[') depth++;
            else if (c == '}' || c == ']') depth--;
            if (depth == 0 && !quoted) return i + 1;
        }
        return s.length();
    }

    private static INBT nbt(JsonElement json) {
        if (json.isJsonObject()) {
            CompoundNBT tag = new CompoundNBT();
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) tag.func_218657_a(e.getKey(), nbt(e.getValue()));
            return tag;
        }
        if (json.isJsonArray()) {
            ListNBT list = new ListNBT();
            for (JsonElement e : json.getAsJsonArray()) list.add(nbt(e));
            return list;
        }
        JsonPrimitive value = json.getAsJsonPrimitive();
        return value.isNumber() ? new IntNBT(value.getAsInt()) : new StringNBT(value.getAsString());
    }

    private static void requireWorld() {
        if (Minecraft.func_71410_x().field_71441_e == null) throw new IllegalStateException("not in a world: login first");
    }

    /** One frame: in a world, Forge's overlay events around the game's own HUD; then the open screen. */
    private static void render(Minecraft mc) {
        MatrixStack ms = new MatrixStack();
        MainWindow window = mc.func_228018_at_();
        if (mc.field_71441_e != null) {
            // Cancelling this event changes nothing here; in Forge a cancelled ALL Pre event skips
            // the whole HUD, and its Post is not sent either.
            post(new RenderGameOverlayEvent.Pre(ms, ElementType.ALL, window));
            // Only these three elements get events; Forge's in-game GUI also fires them for
            // others, among them the crosshair, the hotbar and chat.
            for (ElementType type : new ElementType[] {ElementType.HEALTH, ElementType.FOOD, ElementType.EXPERIENCE})
                if (!MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(ms, type, window)))
                    post(new RenderGameOverlayEvent.Post(ms, type, window));
            if (IngameGui.renderObjective) renderGameSidebar(mc, window);
            post(new RenderGameOverlayEvent.Post(ms, ElementType.ALL, window));
        }
        Screen screen = mc.field_71462_r;
        // No DrawScreenEvent.Post follows the screen's render here, whereas the game posts one
        // after it.
        if (screen != null && !MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.DrawScreenEvent.Pre(screen)) && mc.field_71462_r == screen) {
            System.out.println("[screen] " + screen.describe());
            if (SharedConstants.is116()) screen.func_230430_a_(ms, mc.mouseX, mc.mouseY, 0);
            else screen.render(mc.mouseX, mc.mouseY, 0);
        }
    }

    /** The game's own sidebar: the objective in display slot 1, its title above its lines. */
    private static void renderGameSidebar(Minecraft mc, MainWindow window) {
        Scoreboard scoreboard = mc.field_71441_e.func_96441_U();
        ScoreObjective objective = scoreboard.func_96539_a(1);
        if (objective == null) return;
        Collection<Score> scores = scoreboard.func_96534_i(objective);
        // The game's sidebar skips entries whose names start with #, shows at most 15 and draws
        // each score in red on the right; here every entry is printed, name only, and the block is
        // centred on the window's middle row, so 4 lines in a height of 240 start at y 120 - 18 =
        // 102, with the title at 93.
        int y = window.func_198087_p() / 2 - scores.size() * 9 / 2;
        mc.field_71466_p.func_211126_b("sidebar: " + objective.func_96678_d().func_150254_d(), window.func_198107_o() - 100, y - 9, -1);
        List<Score> lines = new ArrayList<>(scores);
        for (int i = lines.size() - 1; i >= 0; i--, y += 9) {
            String name = lines.get(i).func_96653_e();
            ScorePlayerTeam team = scoreboard.func_96509_i(name);
            mc.field_71466_p.func_211126_b("sidebar: " + ScorePlayerTeam.func_200541_a(team, new StringTextComponent(name)).func_150254_d(), window.func_198107_o() - 100, y, -1);
        }
    }
}
