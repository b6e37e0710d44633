// Stand-in for the game's IntNBT (stubs/).
package net.minecraft.nbt;

public class IntNBT implements INBT {
    private final int value;

    public IntNBT(int value) { this.value = value; }

    @Override public byte func_74732_a() { return 3; }
    @Override public String func_150285_a_() { return Integer.toString(value); }
}
