// Stand-in for the host.
package net.minecraft.network.chat;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class Component {
    private static final Map<String, JsonObject> LANGUAGES = new HashMap<>();
    private final String text;
    private final boolean translatable;

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component m_237115_(String key) {
        return new Component(key, true);
    }

    public static Component m_237113_(String text) {
        return new Component(text, false);
    }

    /** A key kind.ns.name is looked up in assets/ns/lang/en_us.json, and stays the key where that lacks it. */
    public String getString() {
        if (!translatable) return text;
        // Only the en_us file of the namespace named after the first dot is searched; Minecraft
        // looks the key up in its whole loaded language.
        String[] parts = text.split("\\.");
        JsonObject language = parts.length < 2 ? new JsonObject() : LANGUAGES.computeIfAbsent(parts[1], Component::load);
        return language.has(text) ? language.get(text).getAsString() : text;
    }

    private static JsonObject load(String namespace) {
        try (InputStream in = Component.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            return in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public String toString() {
        return getString();
    }
}
