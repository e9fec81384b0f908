// Stands in for the extractor library's ContentNotAvailableException: the site says the content
// is missing or not playable.
package org.schabi.newpipe.extractor.exceptions;

public class ContentNotAvailableException extends ParsingException {
    public ContentNotAvailableException(final String message) {
        super(message);
    }
}
