/*
 * Winter's season handler, applied while the player is connected to GamesLabs. A static handler
 * found through reflection wraps every block colour provider and brightens its colours. An
 * instance handler acts on each loaded chunk: it sets the snow biome, calls func_72894_k with
 * SNOW_STRENGTH and rewrites some blocks. set() and unset() attach and detach these handlers from
 * the mod bus and the Forge bus, and hook a connection listener so that later connects and
 * disconnects turn the chunk handling on or off.
 */
package com.melvitra.gameslabs.season;

import com.melvitra.gameslabs.listener.ChildMods;
import com.melvitra.gameslabs.listener.ConnectionListener;
import com.melvitra.gameslabs.listener.GameslabsListener;
import com.melvitra.gameslabs.vinterop.InteropBlockPos;
import com.melvitra.gameslabs.vinterop.VersionInterop;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.GrassBlock;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.color.IBlockColor;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunk;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.IRegistryDelegate;

class Winter implements SeasonHandler {
    private static final float WHITEN_FACTOR = 5;
    private static final float SNOW_STRENGTH = 0.25f;

    @SubscribeEvent
    public static void registerBlockColors(ColorHandlerEvent.Block e) {
        try {
            // Stays null if no Map field's first key matches, and then no colour provider is
            // changed.
            Map<IRegistryDelegate<Block>, IBlockColor> colors = null;
            for (Field f : BlockColors.class.getDeclaredFields())
                if (f.getType() == Map.class) {
                    f.setAccessible(true);
                    Map<?,?> candidate = (Map)f.get(e.getBlockColors());

                    // the color handler map is the one keyed by registry delegates; only its first key is checked
                    Iterator<?> keys = candidate.keySet().iterator();
                    // An empty map has no key to test, so it is skipped.
                    if (keys.hasNext()) {
                        Object key = keys.next();
                        if (key.getClass().getInterfaces().length == 1 && key.getClass().getInterfaces()[0] == IRegistryDelegate.class)
                            colors = (Map<IRegistryDelegate<Block>, IBlockColor>)candidate;
                    }

                    if (colors != null)
                        break;
                }

            if (colors != null)
                for (Map.Entry<IRegistryDelegate<Block>, IBlockColor> color : colors.entrySet())
                    color.setValue(VersionInterop.chainIBlockColor(color.getValue(), res -> {
                        if (!ConnectionListener.connectedToGamesLabs())
                            return res;

                        int r = Math.min((int)((((res >> 16) & 0xFF) * WHITEN_FACTOR)), 0xFF);
                        int g = Math.min((int)((((res >> 8) & 0xFF) * WHITEN_FACTOR)), 0xFF);
                        int b = Math.min((int)(((res & 0xFF) * WHITEN_FACTOR)), 0xFF);

                        return (res & ~0xFFFFFF) + (r << 16) + (g << 8) + b;
                    }));
        } catch (ReflectiveOperationException ex) {
            // If reflection fails, the stack trace is printed and the colour providers are left as
            // they were.
            ex.printStackTrace();
        }
    }

    /**
     * Registering Winter.this (the instance, not the class) subscribes the non-static onChunkLoad.
     * The static colour handler goes on the mod bus separately in set().
     */
    private final GameslabsListener listener = new GameslabsListener() {
        @Override
        public void onConnect() {
            MinecraftForge.EVENT_BUS.register(Winter.this);
        }

        @Override
        public void onDisconnect() {
            MinecraftForge.EVENT_BUS.unregister(Winter.this);
        }
    };

    @Override
    public void set() {
        if (FMLJavaModLoadingContext.get() != null)
            FMLJavaModLoadingContext.get().getModEventBus().register(getClass());

        // The listener covers connects and disconnects that happen later. The check below handles
        // the case where the player is already connected when the season is set.
        ChildMods.register(listener);
        if (ConnectionListener.connectedToGamesLabs()) {
            listener.onConnect();
            Minecraft.func_71410_x().field_71441_e.func_72894_k(SNOW_STRENGTH);
        }
    }

    @Override
    public void unset() {
        if (FMLJavaModLoadingContext.get() != null)
            FMLJavaModLoadingContext.get().getModEventBus().unregister(getClass());

        ChildMods.unregister(listener);
        if (ConnectionListener.connectedToGamesLabs()) {
            listener.onDisconnect();
            // Undoes set() by calling func_72894_k with 0 in place of SNOW_STRENGTH, but only if
            // the player is still connected.
            Minecraft.func_71410_x().field_71441_e.func_72894_k(0);
        }
    }

    @SubscribeEvent
    public void onChunkLoad(ChunkEvent.Load e) {
        IChunk chunk = e.getChunk();

        VersionInterop.setSnowBiome(chunk);
        ((World) e.getWorld()).func_72894_k(SNOW_STRENGTH);

        // On versions without this support, the chunk gets the biome and the func_72894_k call but
        // none of its blocks are changed.
        if (!VersionInterop.canTrackChunksOnLoad()) return;

        // replace grass blocks and put a block on top of leaves that have air above them
        InteropBlockPos pos = InteropBlockPos.create();
        // Scaled by 16 so that adding the local offset 0..15 gives absolute coordinates. For
        // example, a value of 3 gives x from 48 to 63.
        final int chunkX = chunk.func_76632_l().field_77276_a * 16;
        final int chunkZ = chunk.func_76632_l().field_77275_b * 16;
        for (int x = 0; x <= 15; x++)
            for (int y = 0; y < chunk.func_217301_I(); y++)
                for (int z = 0; z <= 15; z++) {
                    BlockState state = pos.set(chunkX + x, y, chunkZ + z).getBlockState(chunk);

                    // Only the exact GrassBlock class matches, so subclasses are not replaced.
                    if (state.func_177230_c().getClass() == GrassBlock.class)
                        pos.setBlockState(chunk, Blocks.field_196604_cC.func_176223_P(), false);
                    else if (state.func_185904_a() == Material.field_151584_j) {
                        // pos is moved up one block to check the block above, then moved back so
                        // that pos.setBlockState targets the right block.
                        state = pos.move(0, 1, 0).getBlockState(chunk);
                        if (state.func_185904_a() == Material.field_151579_a)
                            pos.setBlockState(chunk, Blocks.field_150433_aE.func_176223_P(), false);
                        pos.move(0, -1, 0);
                    }
                }
    }
}
