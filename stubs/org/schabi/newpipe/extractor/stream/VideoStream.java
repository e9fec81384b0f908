// Stands in for the extractor library's VideoStream: a video file (muxed, or video-only).
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.MediaFormat;

public class VideoStream extends Stream {
    private final String resolution;
    private final boolean videoOnly;
    private final int width;
    private final int height;
    private final int fps;
    private final int bitrate;

    public VideoStream(final String url, final MediaFormat format, final int itag,
                       final String codec, final String resolution, final boolean videoOnly,
                       final int width, final int height, final int fps, final int bitrate) {
        super(url, format, itag, codec);
        this.resolution = resolution;
        this.videoOnly = videoOnly;
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.bitrate = bitrate;
    }

    /** For example "720p" or "1080p60". */
    public String getResolution() {
        return resolution;
    }

    public boolean isVideoOnly() {
        return videoOnly;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFps() {
        return fps;
    }

    public int getBitrate() {
        return bitrate;
    }
}
