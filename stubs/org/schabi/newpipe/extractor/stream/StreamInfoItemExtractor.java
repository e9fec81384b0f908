// Stands in for the extractor library's StreamInfoItemExtractor: reads one video entry.
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.InfoItemExtractor;
import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.localization.DateWrapper;

public interface StreamInfoItemExtractor extends InfoItemExtractor {
    StreamType getStreamType() throws ParsingException;

    boolean isAd() throws ParsingException;

    long getDuration() throws ParsingException;

    long getViewCount() throws ParsingException;

    String getUploaderName() throws ParsingException;

    String getUploaderUrl() throws ParsingException;

    String getTextualUploadDate() throws ParsingException;

    // The collector reads none of the getters below; they stay for the app's overrides.

    default String getUploaderAvatarUrl() throws ParsingException {
        return null;
    }

    default boolean isUploaderVerified() throws ParsingException {
        return false;
    }

    default DateWrapper getUploadDate() throws ParsingException {
        return null;
    }

    default String getShortDescription() throws ParsingException {
        return null;
    }

    default boolean isShortFormContent() throws ParsingException {
        return false;
    }
}
