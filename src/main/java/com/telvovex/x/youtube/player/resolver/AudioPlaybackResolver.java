package com.telvovex.x.youtube.player.resolver;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvovex.x.youtube.player.helper.PlayerDataSource;

/**
 * Would turn a StreamInfo into an audio-only media source; nothing asks it to, so it keeps
 * nothing.
 */
public class AudioPlaybackResolver {
    public AudioPlaybackResolver(@NonNull final Context context,
                                 @NonNull final PlayerDataSource dataSource) {
    }
}
