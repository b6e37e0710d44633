// Stand-in for Forge's FMLJavaModLoadingContext (stubs/): null while no mod is being loaded.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModLoadingContext;

public class FMLJavaModLoadingContext {
    private final ModContainer container;

    private FMLJavaModLoadingContext(ModContainer container) { this.container = container; }

    public static FMLJavaModLoadingContext get() {
        ModContainer active = ModLoadingContext.get().getActiveContainer();
        return active == null ? null : new FMLJavaModLoadingContext(active);
    }

    public IEventBus getModEventBus() { return container.getEventBus(); }
}
