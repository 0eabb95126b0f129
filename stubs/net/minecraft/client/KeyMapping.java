// Stand-in for the host.
package net.minecraft.client;

public class KeyMapping {
    private final int keyCode;

    public KeyMapping(int keyCode) {
        this.keyCode = keyCode;
    }

    /**
     * The scan code is ignored here, unlike Minecraft, which falls back to it.
     */
    public boolean m_90832_(int keyCode, int scanCode) {
        return keyCode == this.keyCode;
    }
}
