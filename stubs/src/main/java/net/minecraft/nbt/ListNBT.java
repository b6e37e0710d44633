// Stand-in for the game's ListNBT (stubs/).
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListNBT extends ArrayList<INBT> implements INBT {
    @Override public byte func_74732_a() { return 9; }
    @Override public String func_150285_a_() { return toString(); }

    /** getString: "" where the entry is not a string */
    public String func_150307_f(int i) {
        return i >= 0 && i < size() && get(i).func_74732_a() == 8 ? get(i).func_150285_a_() : "";
    }
}
