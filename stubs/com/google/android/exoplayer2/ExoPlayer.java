// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.ExoPlayer): the player interface that
// takes media sources, and its builder. Every built player is the stand-in SimpleExoPlayer.
package com.google.android.exoplayer2;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;

public interface ExoPlayer extends Player {
    void setMediaSource(MediaSource mediaSource, boolean resetPosition);

    void setSeekParameters(@Nullable SeekParameters seekParameters);

    void setWakeMode(int wakeMode);

    void setHandleAudioBecomingNoisy(boolean handleAudioBecomingNoisy);

    /** One of the C.TRACK_TYPE_* constants. */
    int getRendererType(int index);

    final class Builder {
        private final Context context;

        public Builder(final Context context, final RenderersFactory renderersFactory) {
            this.context = context;
        }

        public Builder setTrackSelector(final TrackSelector trackSelector) {
            return this;
        }

        public Builder setUsePlatformDiagnostics(final boolean usePlatformDiagnostics) {
            return this;
        }

        public ExoPlayer build() {
            return new SimpleExoPlayer(context, null);
        }
    }
}
