// Stands in for the extractor library's VideoStream: a video file (muxed, or video-only).
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.MediaFormat;

public class VideoStream extends Stream {
    private final String resolution;
    private final boolean videoOnly;

    public VideoStream(final String url, final MediaFormat format, final String resolution,
                       final boolean videoOnly) {
        super(url, format);
        this.resolution = resolution;
        this.videoOnly = videoOnly;
    }

    /** For example "720p" or "1080p60". */
    public String getResolution() {
        return resolution;
    }

    public boolean isVideoOnly() {
        return videoOnly;
    }
}
