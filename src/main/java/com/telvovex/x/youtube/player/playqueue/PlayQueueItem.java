package com.telvovex.x.youtube.player.playqueue;

import androidx.annotation.NonNull;

import com.telvovex.x.youtube.util.ExtractorHelper;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;
import org.schabi.newpipe.extractor.stream.StreamType;

/**
 * One stream of a play queue. It keeps only what identifies and describes the stream; the full
 * StreamInfo is loaded again by getStream() when the item is played.
 */
public class PlayQueueItem implements Serializable {
    /**
     * No position to resume from.
     */
    public static final long RECOVERY_UNSET = Long.MIN_VALUE;

    private final String title;
    private final String url;
    private final int serviceId;
    /** In seconds. */
    private final long duration;
    private final String thumbnailUrl;
    private final String uploader;
    private final StreamType streamType;

    private long recoveryPosition = RECOVERY_UNSET;

    public PlayQueueItem(@NonNull final StreamInfo info) {
        this(info.getName(), info.getUrl(), info.getServiceId(), info.getDuration(),
                info.getThumbnailUrl(), info.getUploaderName(), info.getStreamType());
    }

    public PlayQueueItem(@NonNull final StreamInfoItem item) {
        this(item.getName(), item.getUrl(), item.getServiceId(), item.getDuration(),
                item.getThumbnailUrl(), item.getUploaderName(), item.getStreamType());
    }

    private PlayQueueItem(final String title, final String url, final int serviceId,
                          final long duration, final String thumbnailUrl, final String uploader,
                          final StreamType streamType) {
        this.title = title;
        this.url = url;
        this.serviceId = serviceId;
        this.duration = duration;
        this.thumbnailUrl = thumbnailUrl;
        this.uploader = uploader;
        this.streamType = streamType;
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

    public long getDuration() {
        return duration;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getUploader() {
        return uploader;
    }

    public StreamType getStreamType() {
        return streamType;
    }

    /**
     * The position (ms) to resume this stream from, or RECOVERY_UNSET.
     */
    public long getRecoveryPosition() {
        return recoveryPosition;
    }

    void setRecoveryPosition(final long recoveryPosition) {
        this.recoveryPosition = recoveryPosition;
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
