// Stands in for nanojson's JsonArray (the extractor library's fork: a missing or out-of-range
// index gives an empty object or array, not null).
package com.grack.nanojson;

import java.util.ArrayList;
import java.util.Collection;

public class JsonArray extends ArrayList<Object> {
    public JsonArray() {
    }

    public JsonArray(final Collection<?> collection) {
        super(collection);
    }

    public static JsonBuilder<JsonArray> builder() {
        return new JsonBuilder<>(new JsonArray());
    }

    private Object at(final int index) {
        return index >= 0 && index < size() ? get(index) : null;
    }

    public JsonObject getObject(final int index) {
        final Object o = at(index);
        return o instanceof JsonObject ? (JsonObject) o : new JsonObject();
    }

    public JsonArray getArray(final int index) {
        final Object o = at(index);
        return o instanceof JsonArray ? (JsonArray) o : new JsonArray();
    }

    public String getString(final int index) {
        return getString(index, null);
    }

    public String getString(final int index, final String defaultValue) {
        final Object o = at(index);
        return o instanceof String ? (String) o : defaultValue;
    }

    public int getInt(final int index) {
        final Object o = at(index);
        return o instanceof Number ? ((Number) o).intValue() : 0;
    }

    public long getLong(final int index) {
        final Object o = at(index);
        return o instanceof Number ? ((Number) o).longValue() : 0L;
    }

    public boolean getBoolean(final int index) {
        final Object o = at(index);
        return o instanceof Boolean && (Boolean) o;
    }
}
