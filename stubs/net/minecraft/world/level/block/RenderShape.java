// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.world.level.block;

public enum RenderShape { INVISIBLE, MODEL }
