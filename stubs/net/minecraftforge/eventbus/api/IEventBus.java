// Stand-in for the host.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** An instance for its @SubscribeEvent methods, or a Class for its static ones. */
    void register(Object target);

    /** Listens to the event type that the listener takes. */
    <T extends Event> void addListener(Consumer<T> listener);

    /** Calls every listener whose type the event is. */
    void post(Event event);
}
