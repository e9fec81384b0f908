// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.SimpleExoPlayer): a plain player that
// decodes nothing. It keeps its media source, state, playWhenReady and volume, and tells its
// listeners about every change: prepare() goes to BUFFERING and, on a later turn of the player's
// looper, to READY. While READY with playWhenReady set it is playing, and its position advances
// with SystemClock.elapsedRealtime() up to the duration, where it ends. The duration is the
// clipping end of the source's MediaItem, or C.TIME_UNSET without one. A source whose MediaItem
// has no URI fails with onPlayerError.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements ExoPlayer {
    private static final int[] RENDERER_TYPES = {
            C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT, C.TRACK_TYPE_METADATA};

    private final Handler handler;
    @Nullable
    private final LoadControl loadControl;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /** Set by each change; endChange() then sends onEvents. */
    private boolean changed;
    private final Runnable bufferedRunnable = this::onBuffered;
    private final Runnable endRunnable = this::onEndReached;

    @Nullable
    private MediaSource mediaSource;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private boolean loading;
    private float volume = 1f;
    private boolean released;
    /** The position at positionTime (elapsedRealtime); it advances from there while playing. */
    private long positionMs;
    private long positionTime;

    SimpleExoPlayer(final Context context, @Nullable final LoadControl loadControl) {
        final Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        this.loadControl = loadControl;
    }

    @Override
    public void addListener(final Listener listener) {
        if (!released) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(final Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setMediaSource(final MediaSource mediaSource, final boolean resetPosition) {
        if (released) return;
        final boolean wasPlaying = beginChange();
        handler.removeCallbacks(bufferedRunnable);
        this.mediaSource = mediaSource;
        if (resetPosition) {
            positionMs = 0;
        }
        changed = true;
        // A prepared player loads the new source at once; an idle one waits for prepare().
        if (playbackState != STATE_IDLE) {
            startBuffering();
        }
        endChange(wasPlaying);
    }

    @Override
    public void prepare() {
        if (released || playbackState != STATE_IDLE) return;
        final boolean wasPlaying = beginChange();
        if (loadControl != null) {
            loadControl.onPrepared();
        }
        startBuffering();
        endChange(wasPlaying);
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void play() {
        setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        setPlayWhenReady(false);
    }

    @Override
    public void setPlayWhenReady(final boolean playWhenReady) {
        if (released || this.playWhenReady == playWhenReady) return;
        final boolean wasPlaying = beginChange();
        this.playWhenReady = playWhenReady;
        for (final Listener listener : listeners) {
            listener.onPlayWhenReadyChanged(playWhenReady,
                    PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
        }
        changed = true;
        endChange(wasPlaying);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public boolean isPlaying() {
        return playbackState == STATE_READY && playWhenReady;
    }

    @Override
    public int getRepeatMode() {
        return REPEAT_MODE_OFF;
    }

    @Override
    public void seekTo(final long positionMs) {
        if (released) return;
        final boolean wasPlaying = beginChange();
        final long duration = getDuration();
        this.positionMs = Math.max(0, duration == C.TIME_UNSET
                ? positionMs : Math.min(positionMs, duration));
        changed = true;
        // Seeking an ended player loads again from the new position.
        if (playbackState == STATE_ENDED) {
            startBuffering();
        }
        endChange(wasPlaying);
    }

    @Override
    public long getCurrentPosition() {
        long position = positionMs;
        if (isPlaying()) {
            position += SystemClock.elapsedRealtime() - positionTime;
        }
        final long duration = getDuration();
        return duration == C.TIME_UNSET ? position : Math.min(position, duration);
    }

    @Override
    public long getDuration() {
        if (mediaSource == null) return C.TIME_UNSET;
        final long end = mediaSource.getMediaItem().clippingConfiguration.endPositionMs;
        return end == C.TIME_END_OF_SOURCE || end <= 0 ? C.TIME_UNSET : end;
    }

    @Nullable
    @Override
    public MediaItem getCurrentMediaItem() {
        return mediaSource == null ? null : mediaSource.getMediaItem();
    }

    @Override
    public void setVolume(final float volume) {
        final float newVolume = Math.max(0f, Math.min(1f, volume));
        if (released || this.volume == newVolume) return;
        final boolean wasPlaying = beginChange();
        this.volume = newVolume;
        changed = true;
        endChange(wasPlaying);
    }

    @Override
    public void stop() {
        if (released) return;
        final boolean wasPlaying = beginChange();
        handler.removeCallbacks(bufferedRunnable);
        setLoading(false);
        setPlaybackState(STATE_IDLE);
        if (loadControl != null) {
            loadControl.onStopped();
        }
        endChange(wasPlaying);
    }

    /** Like the real player, a release tells the listeners nothing; later calls do nothing. */
    @Override
    public void release() {
        if (released) return;
        positionMs = getCurrentPosition();
        handler.removeCallbacks(bufferedRunnable);
        handler.removeCallbacks(endRunnable);
        released = true;
        loading = false;
        playbackState = STATE_IDLE;
        listeners.clear();
        if (loadControl != null) {
            loadControl.onReleased();
        }
    }

    @Override
    public void setSeekParameters(@Nullable final SeekParameters seekParameters) {
    }

    @Override
    public void setWakeMode(final int wakeMode) {
    }

    @Override
    public void setHandleAudioBecomingNoisy(final boolean handleAudioBecomingNoisy) {
    }

    @Override
    public int getRendererType(final int index) {
        return RENDERER_TYPES[index];
    }

    /** Goes to BUFFERING and posts the step to READY, or fails when there is nothing to load. */
    private void startBuffering() {
        handler.removeCallbacks(bufferedRunnable);
        if (mediaSource == null) {
            setLoading(false);
            setPlaybackState(STATE_ENDED);
            return;
        }
        if (mediaSource.getMediaItem().localConfiguration == null) {
            final PlaybackException error = new PlaybackException(
                    "Source error: the media item has no URI");
            setLoading(false);
            setPlaybackState(STATE_IDLE);
            for (final Listener listener : listeners) {
                listener.onPlayerError(error);
            }
            changed = true;
            return;
        }
        setPlaybackState(STATE_BUFFERING);
        setLoading(true);
        handler.post(bufferedRunnable);
    }

    private void onBuffered() {
        if (released || playbackState != STATE_BUFFERING) return;
        final boolean wasPlaying = beginChange();
        setLoading(false);
        final long duration = getDuration();
        setPlaybackState(duration != C.TIME_UNSET && positionMs >= duration
                ? STATE_ENDED : STATE_READY);
        endChange(wasPlaying);
    }

    private void onEndReached() {
        if (released || !isPlaying()) return;
        final boolean wasPlaying = beginChange();
        positionMs = getDuration();
        setPlaybackState(STATE_ENDED);
        endChange(wasPlaying);
    }

    private void setPlaybackState(final int state) {
        if (playbackState == state) return;
        playbackState = state;
        for (final Listener listener : listeners) {
            listener.onPlaybackStateChanged(state);
        }
        changed = true;
    }

    private void setLoading(final boolean isLoading) {
        if (loading == isLoading) return;
        loading = isLoading;
        for (final Listener listener : listeners) {
            listener.onIsLoadingChanged(isLoading);
        }
        changed = true;
    }

    /** Fixes the position at now before a change; returns whether the player was playing. */
    private boolean beginChange() {
        positionMs = getCurrentPosition();
        positionTime = SystemClock.elapsedRealtime();
        return isPlaying();
    }

    /** Notes a change of isPlaying, schedules the end of the media, then sends onEvents. */
    private void endChange(final boolean wasPlaying) {
        final boolean playing = isPlaying();
        if (playing != wasPlaying) {
            changed = true;
        }
        handler.removeCallbacks(endRunnable);
        final long duration = getDuration();
        if (playing && duration != C.TIME_UNSET) {
            handler.postDelayed(endRunnable, Math.max(0, duration - positionMs));
        }
        if (!changed) return;
        changed = false;
        final Events events = new Events();
        for (final Listener listener : listeners) {
            listener.onEvents(this, events);
        }
    }

    /** Builds the stand-in player; the track selector is accepted and not used. */
    public static final class Builder {
        private final Context context;
        @Nullable
        private LoadControl loadControl;

        public Builder(final Context context, final RenderersFactory renderersFactory) {
            this.context = context;
        }

        public Builder setTrackSelector(final TrackSelector trackSelector) {
            return this;
        }

        public Builder setLoadControl(final LoadControl loadControl) {
            this.loadControl = loadControl;
            return this;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(context, loadControl);
        }
    }
}
