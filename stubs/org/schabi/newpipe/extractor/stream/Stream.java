// Stands in for the extractor library's Stream: one media file reachable at a plain url.
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.MediaFormat;

import java.io.Serializable;

public abstract class Stream implements Serializable {
    private final String url;
    private final MediaFormat format;

    protected Stream(final String url, final MediaFormat format) {
        this.url = url;
        this.format = format;
    }

    /** The url (every stream here is a plain url). */
    public String getContent() {
        return url;
    }

    public MediaFormat getFormat() {
        return format;
    }
}
