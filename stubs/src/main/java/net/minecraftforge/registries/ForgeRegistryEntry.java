// Stand-in for Forge's ForgeRegistryEntry (stubs/).
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public abstract class ForgeRegistryEntry<V> {
    @SuppressWarnings("unchecked")
    public final IRegistryDelegate<V> delegate = new RegistryDelegate<>((V) this);
    private ResourceLocation registryName;

    /**
     * Unlike Forge, which throws if already named, this overwrites.
     */
    public final V setRegistryName(String name) {
        registryName = new ResourceLocation(name);
        ((RegistryDelegate<V>) delegate).name = registryName;
        @SuppressWarnings("unchecked") V self = (V) this;
        return self;
    }

    public final ResourceLocation getRegistryName() { return registryName; }
}
