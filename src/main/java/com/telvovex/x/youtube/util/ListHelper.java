package com.telvovex.x.youtube.util;

import android.content.Context;

import java.util.List;

import org.schabi.newpipe.extractor.stream.VideoStream;

/**
 * Picks a stream from a list of video streams by resolution. The app has no resolution setting,
 * so the defaults are fixed: 360p for the main player and 240p for the popup-sized one.
 */
public final class ListHelper {

    private static final String DEFAULT_RESOLUTION = "360p";
    private static final String DEFAULT_POPUP_RESOLUTION = "240p";

    private ListHelper() {
    }

    public static int getDefaultResolutionIndex(Context context, List<VideoStream> videoStreams) {
        return getIndex(videoStreams, DEFAULT_RESOLUTION);
    }

    public static int getPopupDefaultResolutionIndex(Context context,
                                                     List<VideoStream> videoStreams) {
        return getIndex(videoStreams, DEFAULT_POPUP_RESOLUTION);
    }

    public static int getResolutionIndex(Context context, List<VideoStream> videoStreams,
                                         String quality) {
        return getIndex(videoStreams, quality == null ? DEFAULT_RESOLUTION : quality);
    }

    public static int getPopupResolutionIndex(Context context, List<VideoStream> videoStreams,
                                              String quality) {
        return getIndex(videoStreams, quality == null ? DEFAULT_POPUP_RESOLUTION : quality);
    }

    /**
     * Index of the highest resolution not above the target; the lowest one when all are above;
     * -1 for an empty list.
     */
    private static int getIndex(List<VideoStream> videoStreams, String quality) {
        if (videoStreams == null || videoStreams.isEmpty()) return -1;
        final int target = heightOf(quality);
        int best = -1;
        int lowest = 0;
        for (int i = 0; i < videoStreams.size(); i++) {
            final int height = heightOf(videoStreams.get(i).getResolution());
            if (height <= target && (best == -1
                    || height > heightOf(videoStreams.get(best).getResolution()))) {
                best = i;
            }
            if (height < heightOf(videoStreams.get(lowest).getResolution())) lowest = i;
        }
        return best != -1 ? best : lowest;
    }

    /**
     * The number before the "p" of a resolution such as "720p60"; 0 when there is none.
     */
    private static int heightOf(String resolution) {
        if (resolution == null) return 0;
        int end = 0;
        while (end < resolution.length() && Character.isDigit(resolution.charAt(end))) end++;
        return end == 0 ? 0 : Integer.parseInt(resolution.substring(0, end));
    }
}
