// Stand-in for blaze3d's MatrixStack (stubs/): carried along; nothing is drawn.
package com.mojang.blaze3d.matrix;

public class MatrixStack {}
