// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.Player): the player interface with the
// states, modes, listener and events the app uses.
package com.google.android.exoplayer2;

import androidx.annotation.Nullable;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int REPEAT_MODE_OFF = 0;

    int PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST = 1;

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void prepare();

    int getPlaybackState();

    void play();

    void pause();

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    /** True while the state is READY and playWhenReady is set. */
    boolean isPlaying();

    int getRepeatMode();

    void seekTo(long positionMs);

    long getCurrentPosition();

    /** {@link C#TIME_UNSET} while the duration is not known. */
    long getDuration();

    @Nullable
    MediaItem getCurrentMediaItem();

    void setVolume(float volume);

    void stop();

    void release();

    /** Passed to {@link Listener#onEvents} after each batch of changes; it lists none of them. */
    final class Events {
    }

    /** Every method has an empty default; onEvents follows each batch of changes. */
    interface Listener {
        default void onEvents(final Player player, final Events events) {
        }

        default void onIsLoadingChanged(final boolean isLoading) {
        }

        default void onPlaybackStateChanged(final int playbackState) {
        }

        default void onPlayWhenReadyChanged(final boolean playWhenReady, final int reason) {
        }

        default void onPlayerError(final PlaybackException error) {
        }
    }
}
