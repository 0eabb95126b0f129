// Stand-in for the host (Minecraft/Forge), not its code.
package net.minecraft.core;

public enum Direction { DOWN, UP, NORTH, SOUTH, WEST, EAST }
