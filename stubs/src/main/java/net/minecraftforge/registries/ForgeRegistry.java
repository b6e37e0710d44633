// Stand-in for Forge's registry (stubs/): an entry registered under a taken name replaces the old
// one, and the old entry's delegate then points at the new one.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends ForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    @Override public void register(V value) {
        V old = entries.put(value.getRegistryName(), value);
        if (old != null) ((RegistryDelegate<V>) old.delegate).referent = value;
    }

    @Override public V getValue(ResourceLocation name) { return entries.get(name); }
}
