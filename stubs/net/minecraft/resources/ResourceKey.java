// Stand-in for the host.
package net.minecraft.resources;

/** The id of an entry in the registry whose id is the first. */
public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
}
