/*
 * Defines the mod's client settings with Forge's config spec and mirrors them into plain public
 * fields that the rest of the mod reads and edits. The constructor builds the spec and a
 * ConfigStruct of value handles in one configure call, registers the spec as a client config and
 * subscribes this object to the mod event bus. On a config event for this spec, bakeConfig copies
 * each handle into its field, merging in the default whitelist, and the current season is applied
 * if seasons are enabled. Field edits reach disk only through save().
 */
package com.melvitra.gameslabs;

import com.melvitra.gameslabs.overlay.OverlayDisplayPosition;
import com.melvitra.gameslabs.season.Season;
import com.melvitra.gameslabs.util.Constants;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.BooleanValue;
import net.minecraftforge.common.ForgeConfigSpec.Builder;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;
import net.minecraftforge.common.ForgeConfigSpec.EnumValue;
import net.minecraftforge.common.ForgeConfigSpec.IntValue;
import net.minecraftforge.common.ForgeConfigSpec.LongValue;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.config.ModConfig.Type;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.commons.lang3.tuple.Pair;

public class Config
{

	/**
	 * Decide min and max values of certain settings
	 */
	public static final int MIN_xpCounterTimeout = 1,
							MAX_xpCounterTimeout = 60,
							
							MIN_xpCounterUpdateDelay = 0,
							MAX_xpCounterUpdateDelay = 2000;
	
	/**
	 * Baked config values
	 */
	public boolean enableCompanion,
				   enableSeasons,
			  
				   estimatedLvlTimer,
			
				   hideCustomSidebar,
				   hideNPCs,
				   hideTips,
				   
				   overrideAmount,
				   overrideSidebar,
				   overrideText,

				   slayerDisplay;

	public int     xpCounterTimeout,
				   xpCounterUpdateDelay;
	
	public long    lastAmount;
	
	public OverlayDisplayPosition dxpTimer,
							      estimatedXpH;
		
	/**
	 * After baking, the stored list with any missing Constants.DEFAULT_WHITELIST entries appended.
	 */
	public List<String> whitelist;
	
	/**
	 * Both come from one configure call; onModConfigEvent compares against spec by identity.
	 */
	private final ConfigStruct struct;
	private final ForgeConfigSpec spec;
	
	/**
	 * One typed handle per setting; the order of defines and the push/pop pair fix each key's
	 * path, putting xpH, lvlTimer, counterTimeout and counterUpdateDelay under xpEstimate and the
	 * rest at top level.
	 */
	private static class ConfigStruct
	{
		final ConfigValue<List<? extends String>> whitelist;
		
		final EnumValue<OverlayDisplayPosition> dxpTimer,
											    estimatedXpH;
		
		final BooleanValue enableCompanion,
						   enableSeasons,
			  
				           estimatedLvlTimer,
						   
				           hideCustomSidebar,
				           hideNPCs,
				           hideTips,
				  
				           overrideAmount,
				           overrideSidebar,
				           overrideText,
				       
				           slayerDisplay;
		
		final IntValue xpCounterTimeout,
				       xpCounterUpdateDelay;
		
		final LongValue    lastAmount;
		
		private ConfigStruct(Builder builder)
		{
			// An element passes validation only if its class is exactly String.
			whitelist = builder.comment("List of servers addresses for mod to be enabled on")
							   .translation("gameslabs.config.whitelist")
							   .defineList("whitelist", Constants.DEFAULT_WHITELIST, e -> e.getClass() == String.class );

			enableCompanion = builder.comment("Enable the GamesLabs' companion")
			                         .translation("gameslabs.config.enableCompanion")
			                         .define("enableCompanion", false);

			enableSeasons = builder.comment("Enable seasonal effects")
								   .translation("gameslabs.config.enableSeasons")
								   .define("enableSeasons", true);
		
			hideNPCs = builder.comment("Are NPCs hidden from player list")
			                   .translation("gameslabs.config.chat.hideNPCs")
			                   .define("hideNPCs", false);

			hideTips = builder.comment("Are tips hidden from chat")
			                  .translation("gameslabs.config.chat.hideTips")
			                  .define("hideTips", false);
			
			slayerDisplay = builder.comment("Display slayer tracker")
					               .translation("gameslabs.config.slayerDisplay")
					               .define("slayerDisplay", false);

			dxpTimer = builder.comment("Display position of DXP timer")
			                  .translation("gameslabs.config.dxpTimer")
		    		          .defineEnum("dxpTimer", OverlayDisplayPosition.right);

			// Every define until the pop below is nested under xpEstimate; moving one across
			// either call changes the path it is read from, so a stored value would no longer be
			// found.
			builder.push("xpEstimate");
			
			estimatedXpH = builder.comment("Display position of estimated XP/H")
		    		          .translation("gameslabs.config.xpEstimate.xpH")
		    		          .defineEnum("xpH", OverlayDisplayPosition.left);
	
			estimatedLvlTimer = builder.comment("Show estimated time until skill level up (requires xpEstimate.xpH)")
									   .translation("gameslabs.config.xpEstimate.lvlTimer")
									   .define("lvlTimer", true);

			xpCounterTimeout = builder
					.comment("Number of minutes to keep track of a skill after it hasn't gotten any XP")
					.translation("gameslabs.config.xpEstimate.counterTimeout")
					.defineInRange("counterTimeout", 5, MIN_xpCounterTimeout, MAX_xpCounterTimeout);
			
			xpCounterUpdateDelay = builder
					.comment("Number of milliseconds to wait between each update")
					.translation("gameslabs.config.xpEstimate.counterUpdateDelay")
					.defineInRange("counterUpdateDelay", 100, MIN_xpCounterUpdateDelay, MAX_xpCounterUpdateDelay);
			
			builder.pop();

			overrideAmount = builder.comment("Override the amount GUI")
								    .translation("gameslabs.config.override.amount")
								    .define("overrideAmount", true);

			overrideSidebar = builder.comment("Override the scoreboard overlay")
								     .translation("gameslabs.config.override.sidebar")
								     .define("overrideSidebar", true);

			overrideText = builder.comment("Override the text input GUI")
								  .translation("gameslabs.config.override.text")
								  .define("overrideText", true);

			hideCustomSidebar = builder.comment("Is the custom sidebar hidden")
									   .translation("gameslabs.config.hideCustomSidebar")
									   .define("hideCustomSidebar", false);

			// Range 0 to Constants.MAX_SIGN_AMOUNT, default 0.
			lastAmount = builder.comment("Previous confirmed amount in GUI")
								.translation("gameslabs.config.lastAmount")
								.defineInRange("lastAmount", 0L, 0L, Constants.MAX_SIGN_AMOUNT);
		}
	}
	
	Config()
	{
		// configure hands a fresh builder to the ConfigStruct constructor, builds the spec from
		// what it defined and returns both.
		Pair<ConfigStruct, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(ConfigStruct::new);
		spec = specPair.getRight();
		struct = specPair.getLeft();
		ModLoadingContext.get().registerConfig(Type.CLIENT, spec);
		// Without this, onModConfigEvent never runs and the baked fields stay unset.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}
	
	@SubscribeEvent
	public void onModConfigEvent(final ModConfig.ModConfigEvent e)
	{
		// Events for other specs are ignored, so they never rebake this one.
		if (e.getConfig().getSpec() == spec)
		{
			bakeConfig();
			// Checked after baking so the newly loaded enableSeasons decides.
			if (enableSeasons)
				Season.getCurrent().set();
		}
	}
	
	@SuppressWarnings("unchecked")
	private void bakeConfig()
	{
		dxpTimer = struct.dxpTimer.get();
		enableCompanion = struct.enableCompanion.get();
		enableSeasons = struct.enableSeasons.get();
		
		estimatedLvlTimer = struct.estimatedLvlTimer.get();
		estimatedXpH = struct.estimatedXpH.get();
		
		hideCustomSidebar = struct.hideCustomSidebar.get();
		hideNPCs = struct.hideNPCs.get();
		hideTips = struct.hideTips.get();
		
		lastAmount = struct.lastAmount.get();
		
		overrideAmount = struct.overrideAmount.get();
		overrideSidebar = struct.overrideSidebar.get();
		overrideText = struct.overrideText.get();
		
		slayerDisplay = struct.slayerDisplay.get();

		xpCounterTimeout = struct.xpCounterTimeout.get();
		xpCounterUpdateDelay = struct.xpCounterUpdateDelay.get();
		
		// The cast only changes the element type of the list from get; that same list is then
		// extended in place.
		whitelist = (List<String>) struct.whitelist.get();
		// Defaults are appended when absent and never removed, so every bake restores them; e.g.
		// stored [c, a] with defaults [b, c] becomes [c, a, b].
		for (String url : Constants.DEFAULT_WHITELIST)
			if (!whitelist.contains(url))
				whitelist.add(url);
	}
	
	/**
	 * Writes every field back into its handle, then spec.save() writes the file; call only after a
	 * config event has baked the fields, or unset values are pushed into the spec.
	 */
	public void save()
	{
		struct.dxpTimer.set(dxpTimer);
		struct.enableCompanion.set(enableCompanion);
		struct.enableSeasons.set(enableSeasons);
		
		struct.estimatedLvlTimer.set(estimatedLvlTimer);
		struct.estimatedXpH.set(estimatedXpH);
		
		struct.hideCustomSidebar.set(hideCustomSidebar);
		struct.hideNPCs.set(hideNPCs);
		struct.hideTips.set(hideTips);
		
		struct.lastAmount.set(lastAmount);
		
		struct.overrideAmount.set(overrideAmount);
		struct.overrideSidebar.set(overrideSidebar);
		struct.overrideText.set(overrideText);
		
		struct.slayerDisplay.set(slayerDisplay);

		struct.xpCounterTimeout.set(xpCounterTimeout);
		struct.xpCounterUpdateDelay.set(xpCounterUpdateDelay);
		
		// Stores the merged list, so defaults appended during baking become part of the saved
		// file.
		struct.whitelist.set(whitelist);
		
		spec.save();
	}
	
}
