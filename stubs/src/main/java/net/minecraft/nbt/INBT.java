// Stand-in for the game's INBT (stubs/).
package net.minecraft.nbt;

public interface INBT {
    /** getId: 8 string, 9 list, 10 compound, 3 int */
    byte func_74732_a();

    /** getString */
    String func_150285_a_();
}
