// Stand-in for the game's CompoundNBT (stubs/).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundNBT implements INBT {
    private final Map<String, INBT> tags = new LinkedHashMap<>();

    @Override public byte func_74732_a() { return 10; }
    @Override public String func_150285_a_() { return tags.toString(); }

    /** put */
    public INBT func_218657_a(String key, INBT value) { return tags.put(key, value); }

    /** getTagId: 0 when missing */
    public byte func_150299_b(String key) {
        INBT t = tags.get(key);
        return t == null ? 0 : t.func_74732_a();
    }

    /** contains with a type; 99 stands for any number */
    public boolean func_150297_b(String key, int type) {
        byte id = func_150299_b(key);
        return id == type || type == 99 && id >= 1 && id <= 6;
    }

    /** getString */
    public String func_74779_i(String key) { return func_150297_b(key, 8) ? tags.get(key).func_150285_a_() : ""; }

    /** getCompound */
    public CompoundNBT func_74775_l(String key) { return func_150297_b(key, 10) ? (CompoundNBT) tags.get(key) : new CompoundNBT(); }

    /** getList: an empty list where the key holds no list of that type */
    public ListNBT func_150295_c(String key, int type) {
        if (func_150297_b(key, 9)) {
            ListNBT list = (ListNBT) tags.get(key);
            if (list.isEmpty() || list.get(0).func_74732_a() == type) return list;
        }
        return new ListNBT();
    }
}
