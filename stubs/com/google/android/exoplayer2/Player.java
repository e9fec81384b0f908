// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.Player): the player interface with the
// states, modes, listener and events the app uses.
package com.google.android.exoplayer2;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;
    int REPEAT_MODE_ALL = 2;

    int PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST = 1;
    int PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM = 5;

    int MEDIA_ITEM_TRANSITION_REASON_REPEAT = 0;
    int MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED = 3;

    int EVENT_TIMELINE_CHANGED = 0;
    int EVENT_MEDIA_ITEM_TRANSITION = 1;
    int EVENT_IS_LOADING_CHANGED = 3;
    int EVENT_PLAYBACK_STATE_CHANGED = 4;
    int EVENT_PLAY_WHEN_READY_CHANGED = 5;
    int EVENT_IS_PLAYING_CHANGED = 7;
    int EVENT_REPEAT_MODE_CHANGED = 8;
    int EVENT_PLAYER_ERROR = 10;
    int EVENT_POSITION_DISCONTINUITY = 11;
    int EVENT_VOLUME_CHANGED = 22;

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void prepare();

    int getPlaybackState();

    @Nullable
    PlaybackException getPlayerError();

    void play();

    void pause();

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    /** True while the state is READY and playWhenReady is set. */
    boolean isPlaying();

    boolean isLoading();

    void setRepeatMode(int repeatMode);

    int getRepeatMode();

    void seekTo(long positionMs);

    long getCurrentPosition();

    /** {@link C#TIME_UNSET} while the duration is not known. */
    long getDuration();

    @Nullable
    MediaItem getCurrentMediaItem();

    void setVolume(float volume);

    float getVolume();

    void stop();

    void release();

    /** The events of one batch of changes, passed to {@link Listener#onEvents}. */
    final class Events {
        private final List<Integer> events;

        public Events(final List<Integer> events) {
            this.events = new ArrayList<>(events);
        }

        public boolean contains(final int event) {
            return events.contains(event);
        }

        public boolean containsAny(final int... events) {
            for (final int event : events) {
                if (contains(event)) {
                    return true;
                }
            }
            return false;
        }

        public int size() {
            return events.size();
        }

        public int get(final int index) {
            return events.get(index);
        }
    }

    /** Every method has an empty default; onEvents follows each batch of the other calls. */
    interface Listener {
        default void onEvents(final Player player, final Events events) {
        }

        default void onMediaItemTransition(@Nullable final MediaItem mediaItem, final int reason) {
        }

        default void onIsLoadingChanged(final boolean isLoading) {
        }

        default void onPlaybackStateChanged(final int playbackState) {
        }

        default void onPlayWhenReadyChanged(final boolean playWhenReady, final int reason) {
        }

        default void onIsPlayingChanged(final boolean isPlaying) {
        }

        default void onRepeatModeChanged(final int repeatMode) {
        }

        default void onPlayerError(final PlaybackException error) {
        }

        default void onVolumeChanged(final float volume) {
        }
    }
}
