// Stand-in for the host.
package net.minecraft.client;

public class Options {
    /** The inventory key, E by default. */
    public final KeyMapping f_92092_ = new KeyMapping(69);
}
