// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.trackselection.MappingTrackSelector). The
// stand-in player maps no tracks, so getCurrentMappedTrackInfo() is always null.
package com.google.android.exoplayer2.trackselection;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.TrackGroupArray;

public abstract class MappingTrackSelector extends TrackSelector {
    @Nullable
    public final MappedTrackInfo getCurrentMappedTrackInfo() {
        return null;
    }

    /** None is built (see above). */
    public static final class MappedTrackInfo {
        private MappedTrackInfo() {
        }

        public int getRendererCount() {
            return 0;
        }

        public TrackGroupArray getTrackGroups(final int rendererIndex) {
            throw new IndexOutOfBoundsException();
        }
    }
}
