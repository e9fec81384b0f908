// Stands in for the extractor library's Parser (regex helper).
package org.schabi.newpipe.extractor.utils;

import org.schabi.newpipe.extractor.exceptions.ParsingException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Parser {
    private Parser() {
    }

    public static class RegexException extends ParsingException {
        public RegexException(final String message) {
            super(message);
        }
    }

    /** Group 1 of the first match of pattern in input; RegexException when nothing matches. */
    public static String matchGroup1(final String pattern, final String input) throws RegexException {
        final Matcher m = Pattern.compile(pattern).matcher(input == null ? "" : input);
        if (!m.find()) {
            throw new RegexException("Failed to find pattern \"" + pattern + "\"");
        }
        return m.group(1);
    }
}
