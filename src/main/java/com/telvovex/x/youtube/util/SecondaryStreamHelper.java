/*
 * Pairs a chosen stream with its list and size table, and picks an audio track to go with a
 * video-only stream. The helper keeps only the index of the chosen stream, so getStream and
 * getSizeInBytes both read from the shared StreamSizeWrapper by that one index.
 */
package com.telvovex.x.youtube.util;

import com.telvovex.x.youtube.download.util.StreamSizeWrapper;

import java.util.List;

import org.schabi.newpipe.extractor.MediaFormat;
import org.schabi.newpipe.extractor.stream.AudioStream;
import org.schabi.newpipe.extractor.stream.Stream;
import org.schabi.newpipe.extractor.stream.VideoStream;

public class SecondaryStreamHelper<T extends Stream> {
    private final StreamSizeWrapper<T> streams;
    private final int position;

    /**
     * indexOf uses equals, so the selected stream must be an element of the wrapper's list;
     * otherwise construction throws instead of storing -1.
     */
    public SecondaryStreamHelper(final StreamSizeWrapper<T> streams, final T selectedStream) {
        this.streams = streams;
        this.position = streams.getStreamsList().indexOf(selectedStream);
        if (position < 0) throw new RuntimeException("selected stream not found");
    }

    public T getStream() {
        return streams.getStreamsList().get(position);
    }

    public long getSizeInBytes() {
        return streams.getSizeInBytes(position);
    }

    /**
     * MPEG_4 video takes the first M4A audio, or null. WEBM video takes the first WEBMA audio,
     * else the last WEBMA_OPUS found scanning from the end, else falls through to default and
     * returns null. Any other format returns null. Example: WEBM video with audio [M4A, OPUS,
     * OPUS] returns the second OPUS.
     */
    public static AudioStream getAudioStreamFor(final List<AudioStream> audioStreams,
                                                final VideoStream videoStream) {
        // get the audio that likely matches the video stream
        switch (videoStream.getFormat()) {
            case WEBM:
            case MPEG_4:
                final boolean m4v = videoStream.getFormat() == MediaFormat.MPEG_4;
                for (final AudioStream audioStream : audioStreams)
                    if (audioStream.getFormat() == (m4v ? MediaFormat.M4A : MediaFormat.WEBMA))
                        return audioStream;
                if(m4v) return null;
                for (int i = audioStreams.size() - 1; i >= 0; i--) {
                    final AudioStream audioStream = audioStreams.get(i);
                    if (audioStream.getFormat() == MediaFormat.WEBMA_OPUS) return audioStream;
                }
            default:
                return null;
        }
    }
}
