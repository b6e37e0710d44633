/*
 * Implements InteropImpl for the 1.14 game line, which VersionInterop loads by name. Block
 * positions live in a mutable BlockPos wrapped by a nested class. The constructor fills a
 * 1024-entry Biome array and finds, by type, the Chunk field that holds a Biome[]. setSnowBiome
 * later stores that array into chunks through that field. Window, player and drawing calls go
 * straight to the object returned by Minecraft.func_71410_x() and to GuiUtils, GlStateManager and
 * RenderHelper.
 */
package com.melvitra.gameslabs.vinterop;

import com.melvitra.gameslabs.util.IntIntConsumer;
import com.mojang.blaze3d.platform.GlStateManager;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.color.IBlockColor;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.Biomes;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunk;
import net.minecraftforge.fml.client.config.GuiUtils;

class _1_14_4 implements _pre_1_16 {
    /**
     * Each instance owns its own mutable pos. set and move change it in place and return this, so
     * chained calls and every holder of the reference see the new coordinates.
     */
    private static class InteropBlockPosImpl extends InteropBlockPos {
        private final BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        @Override
        protected InteropBlockPosImpl make() {
            return new InteropBlockPosImpl();
        }

        @Override
        public InteropBlockPos clone() {
            // The copy owns a separate pos object and receives this.pos through func_189533_g, so
            // the two objects never share mutable state.
            InteropBlockPosImpl res = make();
            res.pos.func_189533_g(this.pos);
            return res;
        }

        public InteropBlockPosImpl set(int x, int y, int z) {
            this.pos.func_181079_c(x, y, z);
            return this;
        }
        public InteropBlockPosImpl move(int x, int y, int z) {
            pos.func_196234_d(x, y, z);
            return this;
        }

        /**
         * Reads use the current pos, so the result depends on the last set or move.
         */
        public BlockState getBlockState(IChunk chunk) { return chunk.func_180495_p(pos); }
        public BlockState getBlockState(World world) { return world.func_180495_p(pos); }

        public void setBlockState(IChunk chunk, BlockState blockstate, boolean isMoving) { chunk.func_177436_a(pos, blockstate, isMoving); }
    }

    @Override
    public InteropBlockPos InteropBlockPos() {
        return new InteropBlockPosImpl();
    }

    @Override
    public boolean canTrackChunksOnLoad() {
        return false;
    }

    /**
     * Field initializers run before this body, so SNOW_ONLY is already allocated when the loop
     * fills all 1024 slots with Biomes.field_76774_n.
     */
    _1_14_4() {
        for (int i = 0; i < SNOW_ONLY.length; i++) {
            SNOW_ONLY[i] = Biomes.field_76774_n;
        }
        // Takes the first declared Chunk field whose type is exactly Biome[] and makes it
        // writable. If none matches, the final field stays null and setSnowBiome does nothing.
        Field f_Chunk_blockBiomeArray = null;
        for (Field f : Chunk.class.getDeclaredFields()) {
            if (f.getType() == Biome[].class) {
                f_Chunk_blockBiomeArray = f;
                f.setAccessible(true);
                break;
            }
        }
        Chunk_blockBiomeArray = f_Chunk_blockBiomeArray;
    }

    @Override
    public IBlockColor chainIBlockColor(IBlockColor first, IntIntConsumer then) {
        // Calls first with the same four arguments and returns then.consume of its color; if first
        // yields c, the result is then.consume(c).
        return (state, lightReader, pos, tintIndex) -> {
            return then.consume(first.getColor(state, lightReader, pos, tintIndex));
        };
    }

    @Override
    public void drawHoveringText(Object matrixStack, List<?> textLines, int mouseX, int mouseY, int screenWidth, int screenHeight, int maxTextWidth, FontRenderer font) {
        // matrixStack is ignored. After drawing, rescale normal, lighting and depth test are
        // turned off and RenderHelper.func_74518_a is called, so whatever renders next starts from
        // that state.
        GuiUtils.drawHoveringText(textLines, mouseX, mouseY, screenWidth, screenHeight, maxTextWidth, font);
        GlStateManager.disableRescaleNormal();
        RenderHelper.func_74518_a();
        GlStateManager.disableLighting();
        GlStateManager.disableDepthTest();
    }

    @Override
    public MainWindow getMainWindow() {
        return Minecraft.func_71410_x().field_195558_d;
    }
    @Override
    public double getPlayerX() {
        // Throws NullPointerException when field_71439_g is null, as do the Y and Z getters.
        return Minecraft.func_71410_x().field_71439_g.field_70165_t;
    }
    @Override
    public double getPlayerY() {
        return Minecraft.func_71410_x().field_71439_g.field_70163_u;
    }
    @Override
    public double getPlayerZ() {
        return Minecraft.func_71410_x().field_71439_g.field_70161_v;
    }

    private final Biome[] SNOW_ONLY = new Biome[1024];
    private final Field Chunk_blockBiomeArray;
    @Override
    public void setSnowBiome(IChunk chunk) {
        if (Chunk_blockBiomeArray != null) {
            try {
                // The single SNOW_ONLY array is stored into every chunk passed here, so all of
                // those chunks share it. Only reflective failures are caught and printed; a chunk
                // that is not a Chunk makes Field.set throw IllegalArgumentException, which
                // propagates.
                Chunk_blockBiomeArray.set(chunk, SNOW_ONLY);
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }
    }
}
