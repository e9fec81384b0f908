/*
 * Ties audio focus to the player's play-when-ready flag and reacts to focus changes. The
 * constructor registers the instance as a player listener and requests focus if playback is
 * already wanted. After that, onPlayWhenReadyChanged requests focus on true and abandons it on
 * false. Focus callbacks set full volume on gain, DUCK_VOLUME on a duckable loss, and pause on the
 * other losses.
 */
package com.telvovex.x.youtube.player.helper;

import android.content.Context;
import android.media.AudioManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

/**
 * Holds audio focus for a player while it wants to play. On a lasting or transient loss the player
 * pauses; when asked to duck it plays quieter until focus comes back.
 */
public class AudioReactor implements AudioManager.OnAudioFocusChangeListener, Player.Listener {
    /**
     * Volume factor 0.2 while ducking; a later gain sets it back to 1.
     */
    private static final float DUCK_VOLUME = 0.2f;

    private final ExoPlayer player;
    private final AudioManager audioManager;

    public AudioReactor(@NonNull final Context context, @NonNull final ExoPlayer player) {
        this.player = player;
        // Can be null, so both focus helpers check it before calling.
        this.audioManager = ContextCompat.getSystemService(context, AudioManager.class);
        player.addListener(this);
        // Later changes reach onPlayWhenReadyChanged, but the starting state does not, so it is
        // handled here.
        if (player.getPlayWhenReady()) {
            requestAudioFocus();
        }
    }

    @Override
    public void onPlayWhenReadyChanged(final boolean playWhenReady, final int reason) {
        if (playWhenReady) {
            requestAudioFocus();
        } else {
            abandonAudioFocus();
        }
    }

    @Override
    public void onAudioFocusChange(final int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                player.setVolume(1f);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                player.setVolume(DUCK_VOLUME);
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // pause clears playWhenReady, and that change comes back through
                // onPlayWhenReadyChanged, which abandons focus.
                player.pause();
                break;
            default:
                break;
        }
    }

    @SuppressWarnings("deprecation")
    private void requestAudioFocus() {
        if (audioManager != null) {
            audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    @SuppressWarnings("deprecation")
    private void abandonAudioFocus() {
        if (audioManager != null) {
            audioManager.abandonAudioFocus(this);
        }
    }
}
