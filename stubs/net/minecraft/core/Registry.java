// Stand-in for the host.
package net.minecraft.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private static final Map<ResourceKey<?>, Registry<?>> REGISTRIES = new HashMap<>();
    public final ResourceKey<Registry<T>> key;
    private final Map<ResourceLocation, T> values = new LinkedHashMap<>();

    private Registry(ResourceKey<Registry<T>> key) {
        this.key = key;
    }

    /** The key of the registry minecraft:name. */
    public static <T> ResourceKey<Registry<T>> key(String name) {
        return new ResourceKey<>(new ResourceLocation("minecraft", "root"), new ResourceLocation("minecraft", name));
    }

    /** The registry of a key, made on first use. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> Registry<T> of(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) REGISTRIES.computeIfAbsent(key, k -> new Registry(k));
    }

    public void register(ResourceLocation id, T value) {
        // Here a second value under the same id silently replaces the first, whereas the game's
        // registries refuse a duplicate key.
        values.put(id, value);
    }

    public T getValue(ResourceLocation id) {
        return values.get(id);
    }

    public ResourceLocation getKey(T value) {
        for (Map.Entry<ResourceLocation, T> entry : values.entrySet()) {
            if (entry.getValue() == value) return entry.getKey();
        }
        return null;
    }

    public Set<ResourceLocation> getKeys() {
        return values.keySet();
    }
}
