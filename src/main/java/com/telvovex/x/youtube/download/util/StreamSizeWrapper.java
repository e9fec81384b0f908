package com.telvovex.x.youtube.download.util;

import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.downloader.Response;
import org.schabi.newpipe.extractor.stream.Stream;

import java.util.Arrays;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * A list of streams of one kind together with the size of each, kept by index: slot i of
 * getStreamsList() and getSizeInBytes(i) describe the same stream. Sizes are unknown (-1) until
 * fetchSizeForWrapper has asked the site for them.
 */
public class StreamSizeWrapper<T extends Stream> {
    private final List<T> streamsList;
    private final long[] streamSizes;

    public StreamSizeWrapper(final List<T> streamsList) {
        this.streamsList = streamsList;
        this.streamSizes = new long[streamsList.size()];
        Arrays.fill(streamSizes, -1);
    }

    /**
     * Sends one HEAD request per stream through the extractor's Downloader and keeps its
     * Content-Length. A stream whose request fails keeps -1. Emits true when any size was found.
     */
    public static <X extends Stream> Single<Boolean> fetchSizeForWrapper(
            final StreamSizeWrapper<X> wrapper) {
        return Single.fromCallable(() -> {
            final Downloader downloader = NewPipe.getDownloader();
            boolean found = false;
            for (int i = 0; i < wrapper.streamsList.size(); i++) {
                if (wrapper.streamSizes[i] >= 0) {
                    found = true;
                    continue;
                }
                try {
                    final Response response = downloader.head(wrapper.streamsList.get(i).getContent());
                    final String length = response.getHeader("Content-Length");
                    if (length != null) {
                        wrapper.streamSizes[i] = Long.parseLong(length.trim());
                        found = true;
                    }
                } catch (final Exception ignored) {
                }
            }
            return found;
        }).subscribeOn(Schedulers.io());
    }

    public List<T> getStreamsList() {
        return streamsList;
    }

    /**
     * The size of the stream at streamIndex, or -1 while it is unknown.
     */
    public long getSizeInBytes(final int streamIndex) {
        return streamSizes[streamIndex];
    }
}
