package com.telvovex.x.youtube.player.playqueue;

import androidx.annotation.NonNull;

import com.telvovex.x.youtube.util.ExtractorHelper;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

/**
 * One stream of a play queue. It keeps only what identifies and describes the stream; the full
 * StreamInfo is loaded again by getStream() when the item is played.
 */
public class PlayQueueItem implements Serializable {
    private final String title;
    private final String url;
    private final int serviceId;

    public PlayQueueItem(@NonNull final StreamInfo info) {
        this(info.getName(), info.getUrl(), info.getServiceId());
    }

    public PlayQueueItem(@NonNull final StreamInfoItem item) {
        this(item.getName(), item.getUrl(), item.getServiceId());
    }

    private PlayQueueItem(final String title, final String url, final int serviceId) {
        this.title = title;
        this.url = url;
        this.serviceId = serviceId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getServiceId() {
        return serviceId;
    }

    /**
     * Loads the stream's StreamInfo on the io scheduler. It comes from the info cache when the
     * stream was loaded recently.
     */
    @NonNull
    public Single<StreamInfo> getStream() {
        return ExtractorHelper.getStreamInfo(serviceId, url, false)
                .subscribeOn(Schedulers.io());
    }
}
