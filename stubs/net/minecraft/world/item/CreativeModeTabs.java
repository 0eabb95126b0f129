// Stand-in for the host.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256791_ = new ResourceKey<>(Registries.f_279569_.location(), new ResourceLocation("minecraft", "functional_blocks"));
    public static final ResourceKey<CreativeModeTab> f_256788_ = new ResourceKey<>(Registries.f_279569_.location(), new ResourceLocation("minecraft", "building_blocks"));
}
