// Stand-in for the game's StringNBT (stubs/).
package net.minecraft.nbt;

public class StringNBT implements INBT {
    private final String value;

    public StringNBT(String value) { this.value = value; }

    @Override public byte func_74732_a() { return 8; }
    @Override public String func_150285_a_() { return value; }
}
