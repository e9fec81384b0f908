package com.telvovex.x.youtube.player.mediaitem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.MediaItem;

import java.util.Optional;

import org.schabi.newpipe.extractor.stream.StreamInfo;

/**
 * The tag the resolvers put on every MediaItem they build, so the StreamInfo of what a player is
 * playing can be read back from its current MediaItem.
 */
public interface MediaItemTag {

    Optional<StreamInfo> getMaybeStreamInfo();

    /**
     * The tag of the given item, or empty when there is no item or it carries no MediaItemTag.
     */
    static Optional<MediaItemTag> from(@Nullable final MediaItem mediaItem) {
        if (mediaItem == null || mediaItem.localConfiguration == null
                || !(mediaItem.localConfiguration.tag instanceof MediaItemTag)) {
            return Optional.empty();
        }
        return Optional.of((MediaItemTag) mediaItem.localConfiguration.tag);
    }

    static MediaItemTag of(@NonNull final StreamInfo info) {
        return () -> Optional.of(info);
    }
}
