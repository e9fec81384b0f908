// Stands in for nanojson's JsonObject (the extractor library's fork: a missing key gives an empty
// object or array, not null).
package com.grack.nanojson;

import java.util.HashMap;

/**
 * Only these getters exist here; nanojson's JsonObject also has others such as getLong and
 * getDouble.
 */
public class JsonObject extends HashMap<String, Object> {
    public static JsonBuilder<JsonObject> builder() {
        return new JsonBuilder<>(new JsonObject());
    }

    public boolean has(final String key) {
        return containsKey(key);
    }

    public JsonObject getObject(final String key) {
        final Object o = get(key);
        return o instanceof JsonObject ? (JsonObject) o : new JsonObject();
    }

    public JsonArray getArray(final String key) {
        final Object o = get(key);
        return o instanceof JsonArray ? (JsonArray) o : new JsonArray();
    }

    public String getString(final String key) {
        return getString(key, null);
    }

    public String getString(final String key, final String defaultValue) {
        final Object o = get(key);
        return o instanceof String ? (String) o : defaultValue;
    }

    public int getInt(final String key) {
        return getInt(key, 0);
    }

    public int getInt(final String key, final int defaultValue) {
        final Object o = get(key);
        return o instanceof Number ? ((Number) o).intValue() : defaultValue;
    }

    public boolean getBoolean(final String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(final String key, final boolean defaultValue) {
        final Object o = get(key);
        return o instanceof Boolean ? (Boolean) o : defaultValue;
    }
}
