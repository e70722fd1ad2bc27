package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Stand-in for Forge's {@code EventBus}: calls the static {@link SubscribeEvent} methods of the
 * registered classes whose parameter type the posted event is. Once an event is cancelled, later
 * listeners no longer see it.
 */
public class EventBus {
    private final List<Method> listeners = new ArrayList<>();

    /** Registers every static {@code @SubscribeEvent} method of the class. */
    public void register(Class<?> subscriber) {
        for (Method method : subscriber.getDeclaredMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())
                    && method.getParameterCount() == 1) {
                method.setAccessible(true);
                listeners.add(method);
            }
        }
    }

    /** Posts the event; true when it was cancelled. */
    public boolean post(Event event) {
        for (Method listener : listeners) {
            // Stops at the first cancel; Forge still calls listeners that set receiveCanceled.
            if (event.isCanceled()) {
                break;
            }
            if (listener.getParameterTypes()[0].isInstance(event)) {
                try {
                    listener.invoke(null, event);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return event.isCanceled();
    }
}
