/*
 * Implements InteropImpl for the 1.15 game line, which VersionInterop constructs directly. It
 * follows the 1.14 class, but wraps BlockPos.Mutable and keeps biomes in a BiomeContainer built
 * from a 1024-entry array. It also reads the window and player coordinates through methods rather
 * than fields. The constructor finds the Chunk field of type BiomeContainer once, and setSnowBiome
 * then writes the prepared container into chunks by reflection.
 */
package com.melvitra.gameslabs.vinterop;

import com.melvitra.gameslabs.util.IntIntConsumer;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.color.IBlockColor;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeContainer;
import net.minecraft.world.biome.Biomes;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunk;
import net.minecraftforge.fml.client.gui.GuiUtils;

class _1_15_2 implements _pre_1_16 {
    /**
     * Each instance owns its own mutable pos. set and move change it in place and return this for
     * chaining.
     */
    private static class InteropBlockPosImpl extends InteropBlockPos {
        private final BlockPos.Mutable pos = new BlockPos.Mutable();
        @Override
        protected InteropBlockPosImpl make() {
            return new InteropBlockPosImpl();
        }

        @Override
        public InteropBlockPos clone() {
            // The copy owns a separate pos object and receives this.pos through func_189533_g, so
            // later changes to either object leave the other untouched.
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

        public BlockState getBlockState(IChunk chunk) { return chunk.func_180495_p(pos); }
        public BlockState getBlockState(World world) { return world.func_180495_p(pos); }

        public void setBlockState(IChunk chunk, BlockState blockstate, boolean isMoving) { chunk.func_177436_a(pos, blockstate, isMoving); }
    }

    @Override
    public InteropBlockPos InteropBlockPos() {
        return new InteropBlockPosImpl();
    }

    /**
     * Fills a local 1024-entry array with Biomes.field_76774_n and wraps it in one BiomeContainer,
     * which every later setSnowBiome call reuses.
     */
    _1_15_2() {
        Biome[] arr = new Biome[1024];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = Biomes.field_76774_n;
        }
        SNOW_ONLY = new BiomeContainer(arr);
        // Takes the first declared Chunk field whose type is exactly BiomeContainer and makes it
        // writable. If none matches, the field stays null and setSnowBiome does nothing.
        Field f_Chunk_blockBiomeArray = null;
        for (Field f : Chunk.class.getDeclaredFields()) {
            if (f.getType() == BiomeContainer.class) {
                f_Chunk_blockBiomeArray = f;
                f.setAccessible(true);
                break;
            }
        }
        Chunk_blockBiomeArray = f_Chunk_blockBiomeArray;
    }

    @Override
    public IBlockColor chainIBlockColor(IBlockColor first, IntIntConsumer then) {
        // Calls first with the same arguments and returns then.consume of the color it produces.
        return (state, lightReader, pos, tintIndex) -> {
            return then.consume(first.getColor(state, lightReader, pos, tintIndex));
        };
    }

    @Override
    public void drawHoveringText(Object matrixStack, List<?> textLines, int mouseX, int mouseY, int screenWidth, int screenHeight, int maxTextWidth, FontRenderer font) {
        // matrixStack is ignored, and unlike the 1.14 version no render state is changed after
        // drawing.
        GuiUtils.drawHoveringText(textLines, mouseX, mouseY, screenWidth, screenHeight, maxTextWidth, font);
    }

    @Override
    public MainWindow getMainWindow() {
        return Minecraft.func_71410_x().func_228018_at_();
    }
    @Override
    public double getPlayerX() {
        // Throws NullPointerException when field_71439_g is null, as do the Y and Z getters.
        return Minecraft.func_71410_x().field_71439_g.func_226277_ct_();
    }
    @Override
    public double getPlayerY() {
        return Minecraft.func_71410_x().field_71439_g.func_226278_cu_();
    }
    @Override
    public double getPlayerZ() {
        return Minecraft.func_71410_x().field_71439_g.func_226281_cx_();
    }

    private final Field Chunk_blockBiomeArray;
    private final BiomeContainer SNOW_ONLY;
    @Override
    public void setSnowBiome(IChunk chunk) {
        if (Chunk_blockBiomeArray != null) {
            try {
                // Every chunk passed here receives the same SNOW_ONLY container. Only reflective
                // failures are caught and printed; a chunk that is not a Chunk makes Field.set
                // throw IllegalArgumentException, which propagates.
                Chunk_blockBiomeArray.set(chunk, SNOW_ONLY);
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }
    }
}
