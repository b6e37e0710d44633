package com.melvitra.gameslabs.listener;

import com.melvitra.gameslabs.gui.GuiConfig;
import com.melvitra.gameslabs.gui.IWidgetScrollable;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.command.ISuggestionProvider;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.GuiOpenEvent;

/**
 * Every hook has an empty default, so an implementation overrides only the events it needs.
 * Callers can invoke any hook on any listener without checking whether it is implemented.
 */
public interface GameslabsListener {
	/**
	 * Used to add extra widgets and controls to the gui display
	 * @param guiConfig The gui config
	 * @param container The container the widgets are added to
	 */
	default void appendConfigGui(GuiConfig guiConfig, IWidgetScrollable container) {}
	/**
	 * Called whenever the config is saved
	 */
	default void saveConfig() {}
	
	/**
	 * Used to add slash command suggestions.
	 * @param dispatcher The command dispatcher
	 */
	default void registerTabCompletion(CommandDispatcher<ISuggestionProvider> dispatcher) {}
	/**
	 * Called when connecting to the server
	 */
	default void onConnect() {}
	/**
	 * Called when disconnecting from the server
	 */
	default void onDisconnect() {}
	/**
	 * Called whenever a chat message is received
	 * @param e The Minecraft Forge event
	 */
	default void onChatRecv(ClientChatReceivedEvent e) {}
	/**
	 * Called whenever a gui screen is opened
	 * @param e The Minecraft Forge event
	 */
	default void onScreenOpen(GuiOpenEvent e) {}
}
