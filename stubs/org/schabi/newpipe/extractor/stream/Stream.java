// Stands in for the extractor library's Stream: one media file reachable at a plain url.
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.MediaFormat;

import java.io.Serializable;

public abstract class Stream implements Serializable {
    private final String url;
    private final MediaFormat format;
    private final int itag;
    private final String codec;

    protected Stream(final String url, final MediaFormat format, final int itag,
                     final String codec) {
        this.url = url;
        this.format = format;
        this.itag = itag;
        this.codec = codec;
    }

    public String getUrl() {
        return url;
    }

    /** The url (every stream here is a plain url). */
    public String getContent() {
        return url;
    }

    public boolean isUrl() {
        return true;
    }

    public MediaFormat getFormat() {
        return format;
    }

    public int getItag() {
        return itag;
    }

    public String getCodec() {
        return codec;
    }
}
