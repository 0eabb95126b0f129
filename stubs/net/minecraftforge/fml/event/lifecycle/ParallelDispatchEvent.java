// Stand-in for the host.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    /** Runs the work now, on the one thread there is. */
    public void enqueueWork(Runnable work) {
        work.run();
    }
}
