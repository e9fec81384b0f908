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

    String getUploaderAvatarUrl() throws ParsingException;

    boolean isUploaderVerified() throws ParsingException;

    String getTextualUploadDate() throws ParsingException;

    DateWrapper getUploadDate() throws ParsingException;

    default String getShortDescription() throws ParsingException {
        return null;
    }

    default boolean isShortFormContent() throws ParsingException {
        return false;
    }
}
