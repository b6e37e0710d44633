// Stand-in for the game's ItemStack (stubs/).
package net.minecraft.item;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack("air", 0, null);

    private final String name;
    private final int count;
    private final CompoundNBT tag;

    public ItemStack(String name, int count, CompoundNBT tag) {
        this.name = name;
        this.count = count;
        this.tag = tag;
    }

    /** isEmpty */
    public boolean func_190926_b() { return count <= 0; }
    /** hasTag */
    public boolean func_77942_o() { return tag != null; }
    /** getTag */
    public CompoundNBT func_77978_p() { return tag; }
    /** getCount */
    public int func_190916_E() { return count; }

    /** getDisplayName: the custom name in display.Name (JSON) where there is one */
    public ITextComponent func_200301_q() {
        // Bad JSON throws and JSON null gives null here; the game drops such a Name and uses the
        // item's own name.
        if (tag != null && tag.func_74775_l("display").func_150297_b("Name", 8))
            return ITextComponent.Serializer.func_240643_a_(tag.func_74775_l("display").func_74779_i("Name"));
        return new StringTextComponent(name);
    }
}
