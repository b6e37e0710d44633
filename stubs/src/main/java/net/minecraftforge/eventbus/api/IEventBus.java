// Stand-in for Forge's IEventBus (stubs/).
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** An object subscribes its instance @SubscribeEvent methods; a class its static ones. */
    void register(Object target);

    void unregister(Object target);

    /** Returns whether the event was cancelled. */
    boolean post(Event event);
}
