/*
 * Static settings and checks the players share: the track-selection factory, exact seeking, the
 * auto-queue preference, a one-item queue built from a stream's related items, and sorting stream
 * types into audio or video. No state is kept, and the private constructor stops instances being
 * made.
 */
package com.telvovex.x.youtube.player.helper;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.PreferenceManager;

import com.telvovex.x.youtube.player.playqueue.PlayQueue;
import com.telvovex.x.youtube.player.playqueue.PlayQueueItem;
import com.telvovex.x.youtube.player.playqueue.SinglePlayQueue;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;
import org.schabi.newpipe.extractor.stream.StreamType;

/**
 * Player settings and small helpers shared by the players.
 */
public final class PlayerHelper {
    /**
     * Preference (boolean, off by default): queue a related stream when the last one is playing.
     */
    public static final String AUTO_QUEUE_KEY = "auto_queue_key";

    private PlayerHelper() {
    }

    public static ExoTrackSelection.Factory getQualitySelector() {
        return new AdaptiveTrackSelection.Factory();
    }

    public static SeekParameters getSeekParameters(@NonNull final Context context) {
        // The context is not read, and seeks always land on the exact position asked for.
        return SeekParameters.EXACT;
    }

    public static boolean isAutoQueueEnabled(@NonNull final Context context) {
        // Reads the context's default shared preferences and gives false while the key has never
        // been written.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(AUTO_QUEUE_KEY, false);
    }

    /**
     * A queue of the first related stream of info that is not in existingItems yet, or null when
     * there is none.
     */
    @Nullable
    public static PlayQueue autoQueueOf(@NonNull final StreamInfo info,
                                        @NonNull final List<PlayQueueItem> existingItems) {
        // A set of queued URLs makes each related-item check a single lookup; duplicate URLs in
        // the queue collapse into one entry.
        final Set<String> queuedUrls = new HashSet<>();
        for (final PlayQueueItem item : existingItems) {
            queuedUrls.add(item.getUrl());
        }
        // Related items are tried in their listed order, and items that are not StreamInfoItems
        // are skipped. For example, related [A, B] with A already queued gives a queue of B.
        for (final InfoItem related : info.getRelatedItems()) {
            if (related instanceof StreamInfoItem && !queuedUrls.contains(related.getUrl())) {
                return new SinglePlayQueue((StreamInfoItem) related);
            }
        }
        // Also reached when the info has no related items at all.
        return null;
    }

    public static boolean isAudio(@NonNull final StreamType streamType) {
        // Live audio counts as audio; any other type gives false.
        return streamType == StreamType.AUDIO_STREAM || streamType == StreamType.AUDIO_LIVE_STREAM;
    }

    public static boolean isVideo(@NonNull final StreamType streamType) {
        // Live video counts as video, so a type can be neither audio nor video.
        return streamType == StreamType.VIDEO_STREAM || streamType == StreamType.LIVE_STREAM;
    }
}
