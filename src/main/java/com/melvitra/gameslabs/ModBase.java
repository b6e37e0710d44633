/*
 * Entry point of the client-only mod: a static block allows AWT windows and tries the system Swing
 * look and feel, and the constructor registers blocks and items, calls CommandWiki.ensureCached,
 * creates the Config, hooks a ConnectionListener and key bindings, and registers the config screen
 * factory. injectAutoCompletion runs a thread that polls every 100 ms for a new command
 * dispatcher, adds tab completion to it when connected to GamesLabs, then starts the watch again.
 */
package com.melvitra.gameslabs;

import com.melvitra.gameslabs.command.CommandConfig;
import com.melvitra.gameslabs.command.CommandResetCounter;
import com.melvitra.gameslabs.command.CommandWiki;
import com.melvitra.gameslabs.command.CommandsDebug;
import com.melvitra.gameslabs.gui.GuiConfig;
import com.melvitra.gameslabs.listener.ChildMods;
import com.melvitra.gameslabs.listener.ConnectionListener;
import com.melvitra.gameslabs.util.KeyBindings;
import com.melvitra.gameslabs.vinterop.VersionInterop;
import com.mojang.brigadier.CommandDispatcher;

import javax.swing.UIManager;

import net.minecraft.command.ISuggestionProvider;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ExtensionPoint;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

@Mod("gameslabs")
@OnlyIn(Dist.CLIENT)
public class ModBase
{

	static
	{
		System.setProperty("java.awt.headless", "false");
		// A failure here just leaves Swing's default look and feel.
		try {UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());} catch (Exception e) {/* we really don't care if it fails */}
	}

	public ModBase()
	{
		VersionInterop.registerBlocksAndItems();

		CommandWiki.ensureCached();
		
		Config    config   = new Config();
		MinecraftForge.EVENT_BUS.register(new ConnectionListener(this, config));
		KeyBindings.init();
		
		// register config screen factory
		ModContainer container = ModList.get().getModContainerById("gameslabs").get();
		// The factory builds a new GuiConfig around the same Config each time the screen opens.
		container.registerExtensionPoint(ExtensionPoint.CONFIGGUIFACTORY, () -> {
			return (minecraft, modsList) -> {
				return VersionInterop.createScreen(new GuiConfig(config));
			};
		});

	}
	
	public void injectAutoCompletion()
	{
		// Compared by reference in the loop; each call starts one thread, and the recursive call
		// at the end snapshots the new dispatcher.
		CommandDispatcher<ISuggestionProvider> previousDispatcher = VersionInterop.getCommandDispatcher();
		
		// Wait for command dispatcher to change
		new Thread(() ->{
		
			try
			{ 
				while (previousDispatcher == VersionInterop.getCommandDispatcher())
					try { Thread.sleep(100); } catch (InterruptedException e) {}
			}
			// the dispatcher lookup failed, stop watching
			catch (NullPointerException e) {return;}
			
			// Returning here ends the watch chain: later dispatcher changes go unnoticed until
			// injectAutoCompletion is called again.
			if (!ConnectionListener.connectedToGamesLabs()) return;
			
			CommandDispatcher<ISuggestionProvider> dispatcher = VersionInterop.getCommandDispatcher();
			
			// Register our command's tab completion
			CommandConfig.registerTabCompletion(dispatcher);
			CommandResetCounter.registerTabCompletion(dispatcher);
			CommandWiki.registerTabCompletion(dispatcher);
			
			ChildMods.forEach(mod -> mod.registerTabCompletion(dispatcher));
			
			CommandsDebug.registerTabCompletion(dispatcher);
			
			// Keep watching for the next dispatcher change
			injectAutoCompletion();
			
		}).start();
	}
	
}
