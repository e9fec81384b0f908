// Stands in for nanojson's JsonParser: JsonParser.object()/array().from(String).
package com.grack.nanojson;

public final class JsonParser {
    private final String s;
    private int pos;

    private JsonParser(final String s) {
        this.s = s;
    }

    /** The entry point returned by object() and array(). */
    public static final class JsonParserContext<T> {
        private final Class<T> type;

        JsonParserContext(final Class<T> type) {
            this.type = type;
        }

        public T from(final String text) throws JsonParserException {
            if (text == null) {
                throw new JsonParserException("No text to parse");
            }
            final JsonParser p = new JsonParser(text);
            final Object value = p.readValue();
            p.skipSpace();
            if (p.pos != text.length()) {
                throw p.fail("Trailing characters");
            }
            if (!type.isInstance(value)) {
                throw new JsonParserException("Expected " + type.getSimpleName());
            }
            return type.cast(value);
        }
    }

    public static JsonParserContext<JsonObject> object() {
        return new JsonParserContext<>(JsonObject.class);
    }

    public static JsonParserContext<JsonArray> array() {
        return new JsonParserContext<>(JsonArray.class);
    }

    private JsonParserException fail(final String what) {
        return new JsonParserException(what + " at " + pos);
    }

    private void skipSpace() {
        while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) {
            pos++;
        }
    }

    private Object readValue() throws JsonParserException {
        skipSpace();
        if (pos >= s.length()) {
            throw fail("Unexpected end");
        }
        final char c = s.charAt(pos);
        if (c == '{') {
            return readObject();
        } else if (c == '[') {
            return readArray();
        } else if (c == '"') {
            return readString();
        } else if (s.startsWith("true", pos)) {
            pos += 4;
            return Boolean.TRUE;
        } else if (s.startsWith("false", pos)) {
            pos += 5;
            return Boolean.FALSE;
        } else if (s.startsWith("null", pos)) {
            pos += 4;
            return null;
        } else if (c == '-' || (c >= '0' && c <= '9')) {
            return readNumber();
        }
        throw fail("Unexpected character '" + c + "'");
    }

    private JsonObject readObject() throws JsonParserException {
        final JsonObject obj = new JsonObject();
        pos++;
        skipSpace();
        if (pos < s.length() && s.charAt(pos) == '}') {
            pos++;
            return obj;
        }
        while (true) {
            skipSpace();
            if (pos >= s.length() || s.charAt(pos) != '"') {
                throw fail("Expected key");
            }
            final String key = readString();
            skipSpace();
            expect(':');
            obj.put(key, readValue());
            skipSpace();
            if (pos < s.length() && s.charAt(pos) == ',') {
                pos++;
            } else {
                expect('}');
                return obj;
            }
        }
    }

    private JsonArray readArray() throws JsonParserException {
        final JsonArray arr = new JsonArray();
        pos++;
        skipSpace();
        if (pos < s.length() && s.charAt(pos) == ']') {
            pos++;
            return arr;
        }
        while (true) {
            arr.add(readValue());
            skipSpace();
            if (pos < s.length() && s.charAt(pos) == ',') {
                pos++;
            } else {
                expect(']');
                return arr;
            }
        }
    }

    private void expect(final char c) throws JsonParserException {
        if (pos >= s.length() || s.charAt(pos) != c) {
            throw fail("Expected '" + c + "'");
        }
        pos++;
    }

    private String readString() throws JsonParserException {
        pos++;
        final StringBuilder sb = new StringBuilder();
        while (pos < s.length()) {
            final char c = s.charAt(pos++);
            if (c == '"') {
                return sb.toString();
            } else if (c != '\\') {
                sb.append(c);
                continue;
            }
            if (pos >= s.length()) {
                break;
            }
            final char e = s.charAt(pos++);
            switch (e) {
                case 'b': sb.append('\b'); break;
                case 'f': sb.append('\f'); break;
                case 'n': sb.append('\n'); break;
                case 'r': sb.append('\r'); break;
                case 't': sb.append('\t'); break;
                case 'u':
                    if (pos + 4 > s.length()) {
                        throw fail("Bad escape");
                    }
                    try {
                        sb.append((char) Integer.parseInt(s.substring(pos, pos + 4), 16));
                    } catch (NumberFormatException ex) {
                        throw fail("Bad escape");
                    }
                    pos += 4;
                    break;
                // Any other escaped character is kept as itself here, so a backslash before x
                // reads as x; nanojson rejects escapes outside the JSON set.
                default: sb.append(e);
            }
        }
        throw fail("Unterminated string");
    }

    private Number readNumber() throws JsonParserException {
        final int start = pos;
        // Number text is any run of these characters, checked only by Java's parsers, so forms
        // JSON forbids, such as 01 or 1., are read here, while nanojson's parser rejects them.
        while (pos < s.length() && "+-0123456789.eE".indexOf(s.charAt(pos)) >= 0) {
            pos++;
        }
        final String text = s.substring(start, pos);
        try {
            if (text.contains(".") || text.contains("e") || text.contains("E")) {
                return Double.parseDouble(text);
            }
            final long l = Long.parseLong(text);
            return l == (int) l ? (Number) (int) l : (Number) l;
        } catch (NumberFormatException ex) {
            throw fail("Bad number");
        }
    }
}
