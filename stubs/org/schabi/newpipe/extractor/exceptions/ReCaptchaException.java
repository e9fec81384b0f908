// Stands in for the extractor library's ReCaptchaException (a Downloader may throw it).
package org.schabi.newpipe.extractor.exceptions;

public class ReCaptchaException extends ExtractionException {
    private ReCaptchaException(final String message) {
        super(message);
    }
}
