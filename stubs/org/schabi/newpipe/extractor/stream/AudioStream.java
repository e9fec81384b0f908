// Stands in for the extractor library's AudioStream: an audio-only file.
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.MediaFormat;

public class AudioStream extends Stream {
    private final int averageBitrate;
    private final int bitrate;

    public AudioStream(final String url, final MediaFormat format, final int itag,
                       final String codec, final int averageBitrate, final int bitrate) {
        super(url, format, itag, codec);
        this.averageBitrate = averageBitrate;
        this.bitrate = bitrate;
    }

    /** In kbit/s. */
    public int getAverageBitrate() {
        return averageBitrate;
    }

    /** In bit/s. */
    public int getBitrate() {
        return bitrate;
    }
}
