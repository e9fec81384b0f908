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

    public static final class MappedTrackInfo {
        private final TrackGroupArray[] rendererTrackGroups;

        MappedTrackInfo(final TrackGroupArray[] rendererTrackGroups) {
            this.rendererTrackGroups = rendererTrackGroups;
        }

        public int getRendererCount() {
            return rendererTrackGroups.length;
        }

        public TrackGroupArray getTrackGroups(final int rendererIndex) {
            return rendererTrackGroups[rendererIndex];
        }
    }
}
