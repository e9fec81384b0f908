// Stands in for nanojson's JsonBuilder: builds nested objects/arrays; done() gives the root.
package com.grack.nanojson;

import java.util.ArrayDeque;
import java.util.Deque;

public final class JsonBuilder<T> {
    private final T root;
    private final Deque<Object> open = new ArrayDeque<>();

    JsonBuilder(final T root) {
        this.root = root;
        open.push(root);
    }

    public T done() {
        return root;
    }

    /** Adds key/value to the open object. */
    public JsonBuilder<T> value(final String key, final Object value) {
        ((JsonObject) open.peek()).put(key, value);
        return this;
    }

    public JsonBuilder<T> object(final String key) {
        return push(key, new JsonObject());
    }

    /**
     * A pushed array takes no values here, since value casts the open container to JsonObject;
     * nanojson adds array elements with keyless value calls.
     */
    public JsonBuilder<T> array(final String key) {
        return push(key, new JsonArray());
    }

    public JsonBuilder<T> end() {
        if (open.size() <= 1) {
            throw new IllegalStateException("Nothing to end");
        }
        open.pop();
        return this;
    }

    private JsonBuilder<T> push(final String key, final Object child) {
        value(key, child);
        open.push(child);
        return this;
    }
}
