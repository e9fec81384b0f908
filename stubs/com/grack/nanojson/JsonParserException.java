// Stands in for nanojson's JsonParserException.
package com.grack.nanojson;

public class JsonParserException extends Exception {
    public JsonParserException(final String message) {
        super(message);
    }
}
