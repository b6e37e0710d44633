// Stand-in for Forge's event bus (stubs/): each handler whose parameter type the event is gets it,
// in the order they were registered; a cancelled event reaches only those that receive cancelled
// events. Registering the same object twice changes nothing.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private static final class Listener {
        final Object owner;
        final Method method;

        Listener(Object owner, Method method) {
            this.owner = owner;
            this.method = method;
        }
    }

    /**
     * Listeners run in registration order here; Forge's bus sorts them by EventPriority first.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override public void register(Object target) {
        for (Listener l : listeners)
            if (l.owner == target) return;
        boolean isClass = target instanceof Class;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        // Methods whose static-ness does not match the target are skipped silently here; Forge's
        // bus throws IllegalArgumentException for them.
        for (Method m : type.getMethods())
            if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == isClass
                    && m.getParameterCount() == 1 && Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                m.setAccessible(true);
                listeners.add(new Listener(target, m));
            }
    }

    @Override public void unregister(Object target) {
        listeners.removeIf(l -> l.owner == target);
    }

    @Override public boolean post(Event event) {
        for (Listener l : listeners) {
            if (!l.method.getParameterTypes()[0].isInstance(event) || !listeners.contains(l)) continue;
            if (event.isCanceled() && !l.method.getAnnotation(SubscribeEvent.class).receiveCanceled()) continue;
            try {
                l.method.invoke(l.owner instanceof Class ? null : l.owner, event);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCanceled();
    }
}
