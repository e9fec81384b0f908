package com.telvovex.x.youtube.util;

public final class Constants {
    /**
     * The extractor's service id of the video site, the only service this app uses.
     */
    public static final int YOUTUBE_SERVICE_ID = 0;

    private Constants() {
    }
}
