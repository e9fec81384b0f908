package com.telvovex.x.youtube.player.resolver;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvovex.x.youtube.player.helper.PlayerDataSource;
import com.google.android.exoplayer2.source.MediaSource;

import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.StreamType;

/**
 * Turns a StreamInfo into an audio-only media source: the HLS manifest of a live stream, or the
 * first audio stream.
 */
public class AudioPlaybackResolver {
    private final PlayerDataSource dataSource;

    public AudioPlaybackResolver(@NonNull final Context context,
                                 @NonNull final PlayerDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Nullable
    public MediaSource resolve(@NonNull final StreamInfo info) {
        if (info.getStreamType() == StreamType.LIVE_STREAM && !TextUtils.isEmpty(info.getHlsUrl())) {
            return dataSource.getLiveHlsMediaSourceFactory()
                    .createMediaSource(VideoPlaybackResolver.buildMediaItem(info, info.getHlsUrl()));
        }
        if (info.getAudioStreams().isEmpty()) return null;
        return dataSource.getProgressiveMediaSourceFactory().createMediaSource(
                VideoPlaybackResolver.buildMediaItem(info, info.getAudioStreams().get(0).getContent()));
    }
}
