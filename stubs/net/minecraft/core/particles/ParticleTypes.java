// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123810_ = new ParticleOptions();
}
