// Stands in for nanojson's JsonArray (the extractor library's fork: a missing or out-of-range
// index gives an empty object or array, not null).
package com.grack.nanojson;

import java.util.ArrayList;

public class JsonArray extends ArrayList<Object> {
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
}
