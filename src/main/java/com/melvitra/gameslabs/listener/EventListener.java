/*
 * Tracks client state for a game server's instances by listening to Forge events: after each
 * respawn it reads the scoreboard title to decide which instance type the player is in, then sends
 * /booster, /slayer and /skills itself and quietly reads the answers from chat or chest screens
 * into the XP tracker, slayer tracker and boost overlay. The waiting flags hold the order of these
 * requests: a pending /booster reply defers /skills, and each flag decides whether the matching
 * reply is hidden or its screen closed. Local commands are handled before they are sent, anvil and
 * sign screens can be swapped for the mod's own input screens, and tab-list teams are re-created
 * under rank-sorted names. While chat announces a matching "Playing" line, record-category sounds
 * are written to rick.dat with their delays.
 */
package com.melvitra.gameslabs.listener;

import com.melvitra.gameslabs.Config;
import com.melvitra.gameslabs.command.CommandConfig;
import com.melvitra.gameslabs.command.CommandMap;
import com.melvitra.gameslabs.command.CommandResetCounter;
import com.melvitra.gameslabs.command.CommandWiki;
import com.melvitra.gameslabs.command.CommandsDebug;
import com.melvitra.gameslabs.companion.Companion;
import com.melvitra.gameslabs.gui.GuiAmountSelector;
import com.melvitra.gameslabs.gui.GuiTextInput;
import com.melvitra.gameslabs.overlay.OverlayBoost;
import com.melvitra.gameslabs.overlay.OverlayRenderer;
import com.melvitra.gameslabs.tracker.SlayerTracker;
import com.melvitra.gameslabs.tracker.XpTracker;
import com.melvitra.gameslabs.util.Constants;
import com.melvitra.gameslabs.util.InstanceType;
import com.melvitra.gameslabs.util.ReflectionInterop;
import com.melvitra.gameslabs.util.Util;
import com.melvitra.gameslabs.vinterop.VersionInterop;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.EditSignScreen;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.screen.inventory.AnvilScreen;
import net.minecraft.client.gui.screen.inventory.ChestScreen;
import net.minecraft.client.network.play.ClientPlayNetHandler;
import net.minecraft.client.network.play.NetworkPlayerInfo;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.ListNBT;
import net.minecraft.scoreboard.Score;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.tileentity.SignTileEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.client.event.ClientChatEvent;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventListener {
	/**
	 * One buffer shared by every instance for the character dumps in onRecvChatMessage; it is
	 * emptied after each print so dumps never run together.
	 */
	private static final StringBuilder sb = new StringBuilder();
	/**
	 * Ends the booster text cut out of a formatted booster chat line.
	 */
	private static final String FORMATTING_END = " " + TextFormatting.RESET;
	private static final String FORMATTED_BOOSTER = TextFormatting.YELLOW.toString() + TextFormatting.BOLD + "BOOSTER " + TextFormatting.RESET;
	private static final String FORMATTED_BROADCAST = TextFormatting.YELLOW.toString() + TextFormatting.BOLD + "BROADCAST " + TextFormatting.RESET;
	private static final String FORMATTED_SLAYER = TextFormatting.YELLOW + "Slayer ";
	private static final String FORMATTED_TIPS = TextFormatting.YELLOW.toString() + TextFormatting.BOLD + "TIPS " + TextFormatting.RESET + TextFormatting.YELLOW;

	private static final String FORMATTED_SCOREBOARD_DXP = TextFormatting.YELLOW + "Global booster";

	private static final String FORMATTED_XP_GAIN_PREFIX_T1 = TextFormatting.GREEN + "+";
	/**
	 * The "+" is escaped because String.split takes a regex, where a bare "+" is a quantifier.
	 */
	private static final String FORMATTED_XP_GAIN_PREFIX_T1_REGEX = FORMATTED_XP_GAIN_PREFIX_T1.replace("+", "\\+");
	private static final String FORMATTED_XP_GAIN_PREFIX_T2 = TextFormatting.YELLOW + "+";

	private static final String FORMATTED_TITLE_BOOSTERS = TextFormatting.YELLOW + "Buy " + TextFormatting.BOLD + "global boosters " + Constants.FORMAT_CHAR + "7/boosters";
	private static final String FORMATTED_TITLE_SKILLS = TextFormatting.YELLOW + "Skills";

	private static final String UNFORMATTED_DXP_ACTIVE = "activated a double EXP booster on Minescape";
	private static final String UNFORMATTED_RNG_ACTIVE = "activated an RNG booster on Minescape";

	/**
	 * Cached once; onHop checks the types in declaration order, and the first whose title prefix
	 * matches wins.
	 */
	private static final InstanceType[] TYPES = InstanceType.values();
	private static final HashMap<String, String> TEAM_NAME_LOOKUP = new HashMap<>();
	static {
		// rank prefixes map to increasing numeric prefixes so the tab list sorts by rank
		String[] ranks = {"OWNER", "ADMIN", "MANAGER", "BUILDER", "C.M.", "DESIGNER", "DEV.", "MOD", "Jr. Mod", "Social", "BABANZA", "Champion", "Diamond", "Platinum", "Gold", "Silver", "Default"};
		// Numbers start at 10 so every prefix has two digits, and text order then matches rank
		// order: "OWNER " maps to "10", "ADMIN " to "11", and the seventeenth rank, "Default ", to
		// "26".
		byte index = 10;
		for (String rank : ranks) {
			TEAM_NAME_LOOKUP.put(rank + ' ', Byte.toString(index++));
		}
	}

	/**
	 * Set only by onHop on a successful match and reset to unknown on disconnect; other code reads
	 * it through currentInstanceType().
	 */
	private static InstanceType currentInstanceType = InstanceType.unknown;
	public static InstanceType currentInstanceType() {
		return currentInstanceType;
	}

	/**
	 * Static because the static requestSlayerTasks sets it; while it is true, slayer chat lines
	 * are hidden from the player.
	 */
	private static boolean waitingForSlayer;
	/**
	 * Only acts while connected; clears the tracker first so the task list is rebuilt from the
	 * /slayer reply lines parsed in onRecvChatMessage.
	 */
	public static void requestSlayerTasks() {
		if (ConnectionListener.connectedToGamesLabs()) {
			waitingForSlayer = true;
			SlayerTracker.reset();
			Minecraft.func_71410_x().field_71439_g.func_71165_d("/slayer");
		}
	}

	/**
	 * Registered only between a respawn and the end of the delay; it counts client ticks so the
	 * scoreboard is read after the new instance has had time to send it.
	 */
	private final Object onHopDelay = new Object() {
		@SubscribeEvent
		public void onTick(TickEvent.ClientTickEvent e) {
			// The counter is a field of the outer listener, so each respawn that resets it to 0
			// lengthens the wait.
			if (++EventListener.this.hopTicks >= Constants.HOP_EVENT_DELAY) {
				// Reset before onHop runs, because a retry inside onHop calls onHop(null), which
				// registers this handler again only when the counter is -1.
				EventListener.this.hopTicks = -1;
				MinecraftForge.EVENT_BUS.unregister(this);
				EventListener.this.onHop();
			}
		}
	};

	private final Config config;
	/**
	 * Re-created teams keyed by their sort name, so each rank and suffix pair gets one scoreboard
	 * team that is reused.
	 */
	private final HashMap<String, ScorePlayerTeam> roles = new HashMap<>();
	/**
	 * The network handler's own map, not a copy, so removing an entry in onPreOverlay drops that
	 * player from the tab list.
	 */
	private Map<UUID, NetworkPlayerInfo> playerInfoMap;
	/**
	 * Created on first need as team "ZZZ" so players without a team sort after every numbered
	 * rank.
	 */
	private ScorePlayerTeam teamUnknown;

	/**
	 * Set when an instance change asks for /skills; cleared once the Skills screen has been read.
	 */
	private boolean waitingForSkills;
	/**
	 * Set while a /booster reply is expected; whichever answer arrives first, the chat line or the
	 * booster screen, clears it and sends the deferred /skills.
	 */
	private boolean waitingForXP;

	EventListener(Config config) {
		this.config = config;
	}

	/**
	 * Takes the first field of type Map declared on ClientPlayNetHandler from the live handler; if
	 * reflection fails the map stays null and the tab-list handling is skipped.
	 */
	void onConnected() {
		try {
			for (Field f : ClientPlayNetHandler.class.getDeclaredFields()) {
				if (f.getType() == Map.class) {
					f.setAccessible(true);
					playerInfoMap = (Map<UUID, NetworkPlayerInfo>) f.get(Minecraft.func_71410_x().field_71439_g.field_71174_a);
					break;
				}
			}
		} catch (ReflectiveOperationException ex) {
			ex.printStackTrace();
		}

		ChildMods.forEach(GameslabsListener::onConnect);
	}

	/**
	 * Undoes all connection state so the next connection starts from unknown with no pending hop,
	 * music or recording.
	 */
	void onDisconnected() {
		ChildMods.forEach(GameslabsListener::onDisconnect);
		playerInfoMap = null;
		Companion.setInstance(currentInstanceType = InstanceType.unknown);

		// Stops a delay that may still be counting, and -1 lets the next respawn register it
		// again.
		MinecraftForge.EVENT_BUS.unregister(onHopDelay);
		hopTicks = -1;

		if (currentMusic != null) {
			MinecraftForge.EVENT_BUS.unregister(currentMusic);
		}

		// A recording still open is ended, so rick.dat keeps what was recorded.
		rickRolling = false;
		if (oos != null) {
			try {
				oos.close();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
			oos = null;
		}
	}

	private int hopTicks = -1;
	/**
	 * Fires on each respawn; registering only at -1 keeps the delay handler from being registered
	 * twice, and the reset to 0 restarts the count.
	 */
	@SubscribeEvent
	public void onHop(ClientPlayerNetworkEvent.RespawnEvent e) {
		if (hopTicks == -1) {
			MinecraftForge.EVENT_BUS.register(onHopDelay);
		}
		hopTicks = 0;
	}

	/**
	 * Runs once the hop delay ends and finds the instance type from the sidebar title; any failure
	 * schedules another full delay through onHop(null) instead of trying at once.
	 */
	private void onHop() {
		InstanceType prevInstanceType = currentInstanceType;

		Minecraft minecraft = Minecraft.func_71410_x();
		Scoreboard scoreboard = minecraft.field_71441_e.func_96441_U();
		ScoreObjective objective = null;

		// The player's team supplies an index; when it is 0 or more the objective in slot 3 plus
		// that index is preferred, and slot 1 is used otherwise.
		ScorePlayerTeam scoreplayerteam = scoreboard.func_96509_i(minecraft.field_71439_g.func_195047_I_());
		if (scoreplayerteam != null) {
			int slot = scoreplayerteam.func_178775_l().func_175746_b();

			if (slot >= 0) {
				//noinspection ConstantConditions
				objective = scoreboard.func_96539_a(3 + slot);
			}
		}

		objective = objective != null ? objective : scoreboard.func_96539_a(1);

		boolean found = false;
		if (objective != null) {
			String title = objective.func_96678_d().getString();
			// A title of exactly "scoreboard" is treated as not ready yet, so the whole read is
			// retried after another delay.
			if (title.equals("scoreboard")) {
				onHop(null); //retry
				return;
			}

			System.out.println("scoreboard::title " + title);

			for (InstanceType type : TYPES) {
				//noinspection ConstantConditions
				if (type.scoreboardTitle != null && title.startsWith(type.scoreboardTitle)) {
					currentInstanceType = type;
					found = true;
					System.out.println("currentInstanceType = " + type.name());
					break;
				}
			}
		}

		// An unmatched or missing title retries the same way, so currentInstanceType keeps its old
		// value until a title matches.
		if (!found) {
			System.out.println("currentInstanceType = unknown; retrying");
			onHop(null); //retry
			return;
		}

		// Requests are sent only when the type changes; a respawn within the same instance type
		// sends nothing.
		if (currentInstanceType != prevInstanceType) {
			waitingForXP = false;
			waitingForSlayer = false;
			waitingForSkills = false;

			Companion.setInstance(currentInstanceType);

			XpTracker.reset();

			// The minescape case has no break and falls through to the shared break; every other
			// type returns before the slayer and skills requests.
			switch (currentInstanceType) {
				case minescape:
					for (Score score : scoreboard.func_96534_i(objective)) {
						if (score.func_96653_e() != null && score.func_96653_e().length() > 0) {
							// Each sidebar entry is rendered with its team's formatting so it can
							// be compared with the formatted "Global booster" prefix.
							String line = VersionInterop.getFormattedText(VersionInterop.formatMemberName(scoreboard.func_96509_i(score.func_96653_e()), new StringTextComponent(score.func_96653_e())));

							if (line.startsWith(FORMATTED_SCOREBOARD_DXP)) {
								// A booster line that does not contain "default" triggers a
								// /booster request, and the loop stops at the first booster line
								// either way.
								if (!line.contains("default")) {
									waitingForXP = true;
									Minecraft.func_71410_x().field_71439_g.func_71165_d("/booster");
								}
								break;
							}
						}
					}
				case minescapeIM:
				case minescapeLeagues:
					break;
				default:
					return;
			}

			// Slayer tasks are requested on every change into a handled type, even when the
			// booster and skills requests are still pending.
			requestSlayerTasks();

			waitingForSkills = true;
			// While a /booster reply is pending, /skills is deferred until the booster screen has
			// been read in onPreGui, or a booster reply has come in chat.
			if (!waitingForXP) {
				Minecraft.func_71410_x().field_71439_g.func_71165_d("/skills");
			}
		}
	}

	private MusicInjector currentMusic;

	@SubscribeEvent
	public void onRecvChatMessage(ClientChatReceivedEvent e) {
		String formatted = VersionInterop.getFormattedText(e.getMessage());
		String unformatted = e.getMessage().getString();

		// A chat line with "Playing" turns recording on when it also has "Rick" and off otherwise;
		// an open file is reused rather than reopened.
		if (unformatted.contains("Playing")) {
			rickRolling = unformatted.contains("Rick");
			if (rickRolling) {
				if (oos == null) {
					// A new file starts with no gap before its first sound.
					last = -1;
					try {
						oos = new ObjectOutputStream(new FileOutputStream("rick.dat"));
					} catch (IOException ex) {
						ex.printStackTrace();
					}
				}
			} else if (oos != null) {
				try {
					oos.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
				oos = null;
			}
		}

		if (e.getType() == ChatType.GAME_INFO) {
			// Action-bar gains may hold several "+" entries; splitting the text after the first
			// prefix on that prefix leaves one piece per gain.
			if (formatted.startsWith(FORMATTED_XP_GAIN_PREFIX_T1)) {
				String[] gainsStr = formatted.substring(FORMATTED_XP_GAIN_PREFIX_T1.length()).split(FORMATTED_XP_GAIN_PREFIX_T1_REGEX);
				XpTracker.XpGain[] gains = new XpTracker.XpGain[gainsStr.length];

				for (int i = 0; i < gains.length; i++) {
					// In each piece the last four characters are dropped to get the number and the
					// character two from the end names the skill; for "12.5" followed by "abcd",
					// 12.5 is parsed and 'c' is the skill. -1 means no remaining amount is given.
					gains[i] = new XpTracker.XpGain(
							gainsStr[i].charAt(gainsStr[i].length() - 2),
							Float.parseFloat(gainsStr[i].substring(0, gainsStr[i].length() - 4)),
							-1F
					);
				}

				XpTracker.gainedXp(gains);
			} else if (formatted.startsWith(FORMATTED_XP_GAIN_PREFIX_T2)) {
				// The number starts at index 3, just past the yellow code and "+", and ends at the
				// next formatting code; the skill character is five past "in", and the remaining
				// amount is read from "(" to the next space, or -1 when there is no "(".
				int indexOfRemaining = formatted.indexOf('(', FORMATTED_XP_GAIN_PREFIX_T2.length() + 1);
				XpTracker.gainedXp(
					formatted.charAt(formatted.indexOf("in", FORMATTED_XP_GAIN_PREFIX_T2.length()) + 5),
					Float.parseFloat(formatted.substring(3, formatted.indexOf(Constants.FORMAT_CHAR, 3))),
					indexOfRemaining == -1 ? -1F : Float.parseFloat(formatted.substring(indexOfRemaining + 1, formatted.indexOf(' ', indexOfRemaining + 1)))
				);
			}
		} else if (e.getType() == ChatType.SYSTEM) {
			int indexOfFormatted;
			if ((indexOfFormatted = formatted.indexOf(FORMATTED_BOOSTER)) > -1) {
				if (unformatted.endsWith(" minutes left)")) {
					// Skips the label and one more character; the booster text runs to the next "
					// " plus reset code found after that point.
					int startOfBooster = indexOfFormatted + FORMATTED_BOOSTER.length() + 1;

					OverlayRenderer.overlayBoost.setBoostTime(OverlayBoost.Boost.dxp, -1L, formatted.substring(startOfBooster, formatted.indexOf(FORMATTING_END, startOfBooster + 1)));
				}

				// A booster reply in chat also answers the mod's /booster request, so the /skills
				// request deferred in onHop is sent now.
				if (waitingForXP) {
					waitingForXP = false;

					if (waitingForSkills) {
						Minecraft.func_71410_x().field_71439_g.func_71165_d("/skills");
					}
				}
			} else if ((indexOfFormatted = formatted.indexOf(FORMATTED_BROADCAST)) > -1) {
				// Only in the main instance, and 10 ticks after the broadcast, a new /booster
				// request refreshes the timers shown by the overlay.
				if (currentInstanceType == InstanceType.minescape && (unformatted.contains(UNFORMATTED_DXP_ACTIVE) || unformatted.contains(UNFORMATTED_RNG_ACTIVE))) {
					TickDelay.queue(10, () -> {
						waitingForXP = true;
						Minecraft.func_71410_x().field_71439_g.func_71165_d("/booster");
					});
				}
			} else if ((indexOfFormatted = formatted.indexOf(FORMATTED_SLAYER)) > -1) {
				// Lines answering the mod's own /slayer request are hidden, but they are still
				// parsed below.
				if (waitingForSlayer) {
					e.setCanceled(true);
				}

				// A task line needs "kill", a number, the mob name, "Lvl" and a level; the number
				// starts five past "kill", the mob runs from the space after the number to the
				// last non-space before "Lvl". For text ending "kill 25 Goblin Lvl 3" this gives
				// 25, Goblin and 3.
				if (unformatted.contains("Master")) {
					int index = unformatted.indexOf("kill");
					if (index != -1) {
						int secondIndex = unformatted.indexOf(' ', index + 6);
						if (secondIndex != -1) {
							try {
								int amount = Integer.parseInt(unformatted.substring(index + 5, secondIndex));
								index = secondIndex;
								secondIndex = unformatted.indexOf("Lvl", index + 2);
								if (secondIndex != -1) {
									secondIndex--;
									while (unformatted.charAt(secondIndex) == ' ') {
										secondIndex--;
									}

									String mob = unformatted.substring(index + 1, secondIndex + 1);
									// The level is parsed from four past the first "Lvl" after the
									// mob to the end of the line, so any trailing text makes
									// parseInt fail and the task is skipped with a stack trace.
									int lvl = Integer.parseInt(unformatted.substring(unformatted.indexOf("Lvl", secondIndex + 1) + 4));
									// The master's name starts seven characters after "Master" and
									// ends one character before the next ">".
									String master = unformatted.substring(index = unformatted.indexOf("Master") + 7, unformatted.indexOf('>', index) - 1);
									SlayerTracker.addTask(new SlayerTracker.SlayerTask(master, mob, lvl, amount));
								}
							} catch (NumberFormatException ex) {
								ex.printStackTrace();
							}
						}
					}
				} else {
					// A slayer line without "Master" is taken as the end of the reply, so later
					// slayer lines are shown again.
					if (waitingForSlayer) {
						waitingForSlayer = false;
					}

					// The points are the digits from five past "have" up to the next space, so
					// "have 120 points" gives 120.
					int index = unformatted.indexOf("have");
					if (index != -1) {
						try {
							SlayerTracker.setPoints(Integer.parseInt(unformatted.substring(index + 5, unformatted.indexOf(' ', index + 6))));
						} catch (NumberFormatException ex) {
							ex.printStackTrace();
						}
					}
				}
			} else if ((indexOfFormatted = formatted.indexOf(FORMATTED_TIPS)) > -1) {
				// Tips are hidden only when the config asks for it, and each hidden tip is still
				// written to standard output.
				if (config.hideTips) {
					System.out.println("Hid tip: " + unformatted);
					e.setCanceled(true);
				}
			}
		}

		// Child mods see every message, including ones cancelled above, and may cancel or change
		// it.
		ChildMods.forEach(l -> l.onChatRecv(e));

		System.out.println("onChatMessage(" + e.getType() + "): \"\"\"" + unformatted + "\"\"\"");
		// Both texts are dumped one character at a time with its code, so "ab" prints as "a (97) b
		// (98)"; an empty text prints an empty line.
		for (String txt : new String[] {unformatted, formatted}) {
			if (txt.length() > 0) {
				for (int i = 0; i < txt.length(); i++) {
					char c = txt.charAt(i);
					sb.append(c).append(" (").append((int) c).append(") ");
				}

				// Removes the trailing space added after the last character.
				sb.setLength(sb.length() - 1);
			}

			System.out.println(sb);
			sb.setLength(0);
		}
	}

	@SubscribeEvent
	public void onSendChatMessage(ClientChatEvent e) {
		String msg = e.getMessage();

		boolean underscore = false;

		// A command's result decides whether the message is cancelled, so a command that returns
		// false still reaches the server.
		if (Util.isCommand(msg, "/config")) {
			e.setCanceled(CommandConfig.execute(config, Util.getArgs(msg)));
		} else if (Util.isCommand(msg, "/map")) {
			e.setCanceled(CommandMap.execute(Util.getArgs(msg)));
		} else if (Util.isCommand(msg, "/resetcounter")) {
			e.setCanceled(CommandResetCounter.execute(Util.getArgs(msg)));
		} else if (Util.isCommand(msg, "/wiki") || (underscore = Util.isCommand(msg, "/wiki_"))) {
			// The name after "/wiki_" (6 characters) or "/wiki" (5) is trimmed and inner runs of
			// whitespace are reduced to one space.
			e.setCanceled(CommandWiki.execute(underscore, msg.substring(underscore ? 6 : 5).trim().replaceAll("\\s+", " ")));
		} else if (Util.isCommand(msg, "/addxp")) {
			e.setCanceled(CommandsDebug.execute_addXp(Util.getArgs(msg)));
		} else if (Util.isCommand(msg, "/toggledxp")) {
			e.setCanceled(CommandsDebug.execute_toggleDxp(Util.getArgs(msg)));
		}

		// A message cancelled by a command is still passed to the in-game chat GUI, though it is
		// never sent to the server.
		if (e.isCanceled()) {
			Minecraft.func_71410_x().field_71456_v.func_146158_b().func_146239_a(e.getMessage());
		}
	}

	@SubscribeEvent
	public void onRender(RenderGameOverlayEvent.Post event) {
		// Drawing after the experience bar ties the overlay to one element, so it is drawn once
		// per frame.
		if (event.getType() != RenderGameOverlayEvent.ElementType.EXPERIENCE) {
			return;
		}

		OverlayRenderer.render(event, config);
	}

	@SubscribeEvent
	public void onOpenGui(GuiOpenEvent e) {
		Screen screen = e.getGui();

		if (screen != null) {
			//noinspection ConstantConditions
			if (screen.getClass() == AnvilScreen.class) {
				if (config.overrideText) {
					e.setGui(VersionInterop.createScreen(new GuiTextInput(((AnvilScreen) e.getGui()).func_212873_a_())));
				}
			} else //noinspection ConstantConditions
			if (screen.getClass() == EditSignScreen.class) {
				if (config.overrideAmount) {
					try {
						//noinspection unchecked,rawtypes
						SignTileEntity sign = (SignTileEntity) ReflectionInterop.EditSignScreen_tileSign.get(e.getGui());
						e.setGui(VersionInterop.createScreen(new GuiAmountSelector(config, sign.func_212366_a(0).getString())));
					} catch (NullPointerException | ReflectiveOperationException ex) {
						ex.printStackTrace();
						// If the sign or its text cannot be read, the selector opens with no
						// starting text.
						e.setGui(VersionInterop.createScreen(new GuiAmountSelector(config)));
					}
				}
			} else {
				// Only screens that are neither anvil nor sign screens are offered to child mods.
				ChildMods.forEach(l -> l.onScreenOpen(e));
			}
		}
	}

	/**
	 * The last booster screen already parsed, so its lore is read once per screen instead of on
	 * every frame.
	 */
	private Screen prevScreen;

	@SubscribeEvent
	public void onPreGui(GuiScreenEvent.DrawScreenEvent.Pre e) {
		Screen screen = e.getGui();
		//noinspection ConstantConditions
		if (screen != null && screen.getClass() == ChestScreen.class) {
			String invName = VersionInterop.getFormattedText(VersionInterop.getTitle(screen));
			if (invName.equals(FORMATTED_TITLE_BOOSTERS)) {
				IInventory inv = ((ChestScreen) screen).func_212873_a_().func_85151_d();
				ItemStack dxpItem = inv.func_70301_a(3);

				// Slot 3 must hold the item with this ID; otherwise the screen is ignored and the
				// guard reset.
				if (!"minescape.ui.dxpshop".equals(Util.getItemStellarID(dxpItem))) {
					prevScreen = null;
					return;
				}

				ListNBT dxp = Util.getItemLore(dxpItem);
				ListNBT rng = Util.getItemLore(inv.func_70301_a(5));

				// The guard is set only when at least one lore list exists, so a screen without
				// lore is checked again on the next frame.
				if (dxp != null || rng != null) {
					if (prevScreen == screen) {
						return;
					}

					prevScreen = screen;
				}

				// Lore lines from index 4 onward are joined and handed to the overlay, which reads
				// the time left from them; lists of four lines or fewer are ignored.
				if (dxp != null && dxp.size() > 4) {
					StringBuilder sb = new StringBuilder();
					for (int i = 4; i < dxp.size(); i++) {
						sb.append(VersionInterop.getFormattedText(VersionInterop.fromJson(dxp.func_150307_f(i))));
					}

					OverlayRenderer.overlayBoost.parseTime(OverlayBoost.Boost.dxp, sb.toString());
				}

				if (rng != null && rng.size() > 4) {
					StringBuilder sb = new StringBuilder();
					for (int i = 4; i < rng.size(); i++) {
						sb.append(VersionInterop.getFormattedText(VersionInterop.fromJson(rng.func_150307_f(i))));
					}

					OverlayRenderer.overlayBoost.parseTime(OverlayBoost.Boost.rng, sb.toString());
				}

				// When the mod asked for this screen, it is closed before it is drawn and the
				// deferred /skills is sent.
				if (waitingForXP) {
					waitingForXP = false;

					Minecraft.func_71410_x().field_71439_g.func_71053_j();
					e.setCanceled(true);

					if (waitingForSkills) {
						Minecraft.func_71410_x().field_71439_g.func_71165_d("/skills");
					}
				}
			} else if (invName.equals(FORMATTED_TITLE_SKILLS)) {
				// Every Skills screen is recorded, even one the player opened, but only the mod's
				// own request is closed.
				XpTracker.addSnapshot(((ChestScreen) screen).func_212873_a_().func_85151_d());
				
				if (waitingForSkills) {
					waitingForSkills = false;

					Minecraft.func_71410_x().field_71439_g.func_71053_j();
					e.setCanceled(true);
				}
			}
		}
	}

	@SubscribeEvent
	public void onPreOverlay(RenderGameOverlayEvent.Pre e) {
		if (e.getType() == RenderGameOverlayEvent.ElementType.PLAYER_LIST) {
			// Without the handler's map nothing can be regrouped, so the tab list is drawn
			// unchanged.
			if (playerInfoMap == null) {
				return;
			}

			Scoreboard scoreboard = Minecraft.func_71410_x().field_71441_e.func_96441_U();

			// An explicit iterator so NPC entries can be removed during the loop.
			for (Iterator<Map.Entry<UUID, NetworkPlayerInfo>> it = playerInfoMap.entrySet().iterator(); it.hasNext(); ) {
				NetworkPlayerInfo npi = it.next().getValue();

				String str = (npi.func_178854_k() != null ? npi.func_178854_k() : VersionInterop.formatMemberName(npi.func_178850_i(), new StringTextComponent(npi.func_178845_a().getName()))).getString();
				// Entries whose shown name is exactly this string are removed only when hiding
				// NPCs is enabled.
				if (config.hideNPCs && str.equals("zzzzzzzzzzzzzz")) {
					it.remove();
					continue;
				}

				// Only entries with a complete profile are moved to other teams.
				if (npi.func_178845_a().isComplete()) {
					ScorePlayerTeam team = npi.func_178850_i();
					if (team == null) {
						// Created once and reused; players without a team are added to it.
						if (teamUnknown == null) {
							teamUnknown = scoreboard.func_96527_f("ZZZ");
						}

						scoreboard.func_197901_a(npi.func_178845_a().getName(), teamUnknown);
					} else if (team != teamUnknown) {
						// The sort number of the team's prefix goes before its suffix, so the
						// client's order by team name follows rank order.
						String teamName = TEAM_NAME_LOOKUP.get(team.func_207406_e().getString()) + team.func_207407_f().getString();

						ScorePlayerTeam newTeam = roles.get(teamName);
						if (newTeam == null) {
							// A new team name is cut to 16 characters, and it copies the original
							// team's settings, index, prefix and suffix, so the tab list looks the
							// same.
							roles.put(teamName, newTeam = scoreboard.func_96527_f(teamName.substring(0, Math.min(16, teamName.length()))));
							newTeam.func_186682_a(team.func_186681_k());
							newTeam.func_178774_a(team.func_178775_l());
							newTeam.func_207408_a(team.func_207406_e());
							newTeam.func_207409_b(team.func_207407_f());
						}

						// A player already in the re-created team is not added again.
						if (team != newTeam) {
							scoreboard.func_197901_a(npi.func_178845_a().getName(), newTeam);
						}
					}
				}
			}
		}
	}

	/**
	 * Time of the last recorded sound in milliseconds, or -1 when the file has none yet.
	 */
	private long last = -1;
	private boolean rickRolling;
	private ObjectOutputStream oos;

	// records played record sounds with their rounded delays to rick.dat
	@SubscribeEvent
	public void logSound(PlaySoundEvent e) {
		if (rickRolling && e.getSound().func_184365_d() == SoundCategory.RECORDS) {
			// Gaps are rounded to the nearest 50 ms, so a gap of 137 ms becomes round(2.74) × 50 =
			// 150.
			final int rounding = 50;
			long now = System.currentTimeMillis();
			long offset = now - last;

			try {
				// A gap of 25 ms or less is not written, so sounds that close together count as
				// one moment; a gap is written as a 0 byte and a short.
				if (last != -1 && offset > rounding / 2) {
					oos.write(0);
					oos.writeShort(Math.round((float) offset / rounding) * rounding);
				}

				// Each sound is written as a 1 byte, its name without the first four characters,
				// and then a float.
				oos.write(1);
				oos.writeUTF(e.getName().substring(4));
				//noinspection ConstantConditions

				e.getSound().func_184366_a(e.getManager().field_148622_c);

				// The float is read after the call above has been made on the sound with the sound
				// manager's field.
				oos.writeFloat(e.getSound().func_147655_f());
			} catch (IOException ex) {
				ex.printStackTrace();
			}

			// Updated after every recorded sound, including one whose writing failed.
			last = now;
		}
	}
}
