// Stand-in for Forge's ModContainer (stubs/): a loaded mod, its event bus, configs and extensions.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;

/**
 * Unlike Forge's abstract ModContainer, which is built from a mod's info, this one is built from
 * an id alone.
 */
public class ModContainer {
    private final String modId;
    private final IEventBus eventBus = new EventBus();
    private final Map<ExtensionPoint<?>, Supplier<?>> extensions = new HashMap<>();
    final List<ModConfig> configs = new ArrayList<>();

    public ModContainer(String modId) { this.modId = modId; }

    public String getModId() { return modId; }

    public IEventBus getEventBus() { return eventBus; }

    public List<ModConfig> getConfigs() { return configs; }

    public <T> void registerExtensionPoint(ExtensionPoint<T> point, Supplier<T> extension) { extensions.put(point, extension); }

    @SuppressWarnings("unchecked")
    public <T> Optional<Supplier<T>> getCustomExtension(ExtensionPoint<T> point) { return Optional.ofNullable((Supplier<T>) extensions.get(point)); }
}
