// Stands in for the extractor library's Utils: the small text and emptiness helpers the app uses.
package org.schabi.newpipe.extractor.utils;

import org.schabi.newpipe.extractor.exceptions.ParsingException;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Utils {
    private static final Pattern MIXED_NUMBER =
            Pattern.compile("(\\d+(?:[.,]\\d+)*)\\s*([KMB])?", Pattern.CASE_INSENSITIVE);

    private Utils() {
    }

    public static boolean isNullOrEmpty(final String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNullOrEmpty(final Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <K, V> boolean isNullOrEmpty(final Map<K, V> map) {
        return map == null || map.isEmpty();
    }

    /** "1,234 views" gives "1234". */
    public static String removeNonDigitCharacters(final String toRemove) {
        return toRemove.replaceAll("\\D+", "");
    }

    /**
     * Reads a count such as "1,234", "1.2K", "3M" or "2B views". With a K, M or B after the
     * number the number is read as a decimal and multiplied; without one every digit counts.
     */
    public static long mixedNumberWordToLong(final String numberWord) throws ParsingException {
        if (numberWord == null) {
            throw new ParsingException("No number");
        }
        final Matcher m = MIXED_NUMBER.matcher(numberWord);
        if (!m.find()) {
            throw new ParsingException("No number in \"" + numberWord + "\"");
        }
        final String suffix = m.group(2);
        if (suffix == null) {
            return Long.parseLong(removeNonDigitCharacters(m.group(1)));
        }
        final double value = Double.parseDouble(m.group(1).replace(',', '.'));
        switch (suffix.toUpperCase(Locale.ROOT)) {
            case "K": return (long) (value * 1_000);
            case "M": return (long) (value * 1_000_000);
            default: return (long) (value * 1_000_000_000);
        }
    }
}
