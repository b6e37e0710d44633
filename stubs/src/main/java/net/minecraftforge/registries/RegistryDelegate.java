// Stand-in for Forge's registry delegate (stubs/): follows the entry registered under its name,
// and is equal to every delegate of that name.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

final class RegistryDelegate<T> implements IRegistryDelegate<T> {
    T referent;
    ResourceLocation name;

    RegistryDelegate(T referent) { this.referent = referent; }

    @Override public T get() { return referent; }
    @Override public ResourceLocation name() { return name; }
    @Override public boolean equals(Object o) { return o instanceof RegistryDelegate && String.valueOf(name).equals(String.valueOf(((RegistryDelegate<?>) o).name)); }
    @Override public int hashCode() { return String.valueOf(name).hashCode(); }
}
