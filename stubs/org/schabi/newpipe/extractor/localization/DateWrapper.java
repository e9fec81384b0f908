// Stands in for the extractor library's DateWrapper: a date, maybe only approximate.
package org.schabi.newpipe.extractor.localization;

import java.io.Serializable;
import java.time.OffsetDateTime;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateWrapper implements Serializable {
    private final OffsetDateTime offsetDateTime;
    private final boolean approximation;

    public DateWrapper(final OffsetDateTime offsetDateTime) {
        this(offsetDateTime, false);
    }

    public DateWrapper(final OffsetDateTime offsetDateTime, final boolean approximation) {
        this.offsetDateTime = offsetDateTime;
        this.approximation = approximation;
    }

    public OffsetDateTime offsetDateTime() {
        return offsetDateTime;
    }

    public Calendar date() {
        return GregorianCalendar.from(offsetDateTime.toZonedDateTime());
    }

    public boolean isApproximation() {
        return approximation;
    }
}
