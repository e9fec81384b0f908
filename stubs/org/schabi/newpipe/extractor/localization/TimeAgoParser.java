// Stands in for the extractor library's TimeAgoParser: reads English "3 days ago" texts.
package org.schabi.newpipe.extractor.localization;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TimeAgoParser {
    private static final Pattern AGO =
            Pattern.compile("(\\d+)\\s*(second|minute|hour|day|week|month|year)s?\\s+ago");

    /** Returns the approximate date, or null when the text is not of the "N units ago" form. */
    public DateWrapper parse(final String textualDate) {
        if (textualDate == null) {
            return null;
        }
        final Matcher m = AGO.matcher(textualDate.toLowerCase(Locale.ROOT));
        if (!m.find()) {
            return null;
        }
        final long n = Long.parseLong(m.group(1));
        final ChronoUnit unit = ChronoUnit.valueOf(m.group(2).toUpperCase(Locale.ROOT) + "S");
        final OffsetDateTime now = OffsetDateTime.now(ZoneOffset.UTC);
        return new DateWrapper(now.minus(n, unit), true);
    }
}
