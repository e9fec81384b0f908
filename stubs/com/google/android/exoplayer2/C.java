// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.C): the constants the app uses.
package com.google.android.exoplayer2;

public final class C {
    /** A time or duration that is not known. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    /** A clipping end position meaning "to the end of the media". */
    public static final long TIME_END_OF_SOURCE = Long.MIN_VALUE;

    public static final int WAKE_MODE_NETWORK = 2;

    public static final int TRACK_TYPE_AUDIO = 1;
    public static final int TRACK_TYPE_VIDEO = 2;
    public static final int TRACK_TYPE_TEXT = 3;
    public static final int TRACK_TYPE_METADATA = 5;

    private C() {
    }
}
