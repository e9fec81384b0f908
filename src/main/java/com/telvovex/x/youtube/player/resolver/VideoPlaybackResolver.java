package com.telvovex.x.youtube.player.resolver;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvovex.x.youtube.player.helper.PlayerDataSource;
import com.telvovex.x.youtube.player.mediaitem.MediaItemTag;
import com.telvovex.x.youtube.util.SecondaryStreamHelper;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import org.schabi.newpipe.extractor.stream.AudioStream;
import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.StreamType;
import org.schabi.newpipe.extractor.stream.VideoStream;

/**
 * Turns a StreamInfo into the media source a video player plays: the HLS manifest of a live
 * stream, or the video stream the QualityResolver picks (joined with a matching audio stream when
 * it is video-only), or an audio stream when there is no video. Every MediaItem carries a
 * MediaItemTag of the StreamInfo.
 */
public class VideoPlaybackResolver {
    private final PlayerDataSource dataSource;
    private final QualityResolver qualityResolver;

    @Nullable
    private SourceType streamSourceType;

    public enum SourceType {
        LIVE_STREAM,
        VIDEO_WITH_SEPARATED_AUDIO,
        VIDEO_WITH_AUDIO_OR_AUDIO_ONLY
    }

    /**
     * Picks an index in a list of video streams sorted from the highest resolution down.
     */
    public interface QualityResolver {
        int getDefaultResolutionIndex(List<VideoStream> sortedVideos);

        int getOverrideResolutionIndex(List<VideoStream> sortedVideos, String playbackQuality);
    }

    public VideoPlaybackResolver(@NonNull final Context context,
                                 @NonNull final PlayerDataSource dataSource,
                                 @NonNull final QualityResolver qualityResolver) {
        this.dataSource = dataSource;
        this.qualityResolver = qualityResolver;
    }

    @Nullable
    public MediaSource resolve(@NonNull final StreamInfo info) {
        streamSourceType = null;
        if (info.getStreamType() == StreamType.LIVE_STREAM && !TextUtils.isEmpty(info.getHlsUrl())) {
            streamSourceType = SourceType.LIVE_STREAM;
            return dataSource.getLiveHlsMediaSourceFactory()
                    .createMediaSource(buildMediaItem(info, info.getHlsUrl()));
        }

        final List<VideoStream> videos = new ArrayList<>(info.getVideoStreams());
        videos.addAll(info.getVideoOnlyStreams());
        // Highest resolution first; the sort is stable, so streams with audio come before
        // video-only ones of the same resolution.
        videos.sort(Comparator.comparingInt((VideoStream video) -> resolutionOf(video)).reversed());

        if (videos.isEmpty()) {
            if (info.getAudioStreams().isEmpty()) return null;
            streamSourceType = SourceType.VIDEO_WITH_AUDIO_OR_AUDIO_ONLY;
            return progressiveSource(info, info.getAudioStreams().get(0).getContent());
        }

        int index = qualityResolver.getDefaultResolutionIndex(videos);
        if (index < 0 || index >= videos.size()) {
            index = 0;
        }
        final VideoStream video = videos.get(index);
        final MediaSource videoSource = progressiveSource(info, video.getContent());
        if (!video.isVideoOnly()) {
            streamSourceType = SourceType.VIDEO_WITH_AUDIO_OR_AUDIO_ONLY;
            return videoSource;
        }

        AudioStream audio = SecondaryStreamHelper.getAudioStreamFor(info.getAudioStreams(), video);
        if (audio == null && !info.getAudioStreams().isEmpty()) {
            audio = info.getAudioStreams().get(0);
        }
        if (audio == null) {
            streamSourceType = SourceType.VIDEO_WITH_AUDIO_OR_AUDIO_ONLY;
            return videoSource;
        }
        streamSourceType = SourceType.VIDEO_WITH_SEPARATED_AUDIO;
        return new MergingMediaSource(videoSource, progressiveSource(info, audio.getContent()));
    }

    /**
     * The kind of source the last resolve() built; empty before that or when it built none.
     */
    public Optional<SourceType> getStreamSourceType() {
        return Optional.ofNullable(streamSourceType);
    }

    private MediaSource progressiveSource(final StreamInfo info, final String uri) {
        return dataSource.getProgressiveMediaSourceFactory()
                .createMediaSource(buildMediaItem(info, uri));
    }

    /**
     * A MediaItem for uri, tagged with the stream and clipped at its duration when that is known,
     * so a player knows the duration before it has loaded anything.
     */
    static MediaItem buildMediaItem(final StreamInfo info, final String uri) {
        final MediaItem.Builder builder = new MediaItem.Builder()
                .setUri(uri)
                .setTag(MediaItemTag.of(info));
        if (info.getDuration() > 0) {
            builder.setClippingConfiguration(new MediaItem.ClippingConfiguration.Builder()
                    .setEndPositionMs(info.getDuration() * 1000)
                    .build());
        }
        return builder.build();
    }

    /**
     * The number a resolution starts with: 1080 for "1080p60", 0 when it has none.
     */
    private static int resolutionOf(final VideoStream video) {
        final String resolution = video.getResolution();
        int value = 0;
        for (int i = 0; resolution != null && i < resolution.length()
                && Character.isDigit(resolution.charAt(i)); i++) {
            value = value * 10 + (resolution.charAt(i) - '0');
        }
        return value;
    }
}
