package com.telvovex.x.youtube.util;

import android.content.Context;

public final class ServiceHelper {

    private ServiceHelper() {
    }

    /**
     * The app offers no service choice, so this is always the video site's service.
     */
    public static int getSelectedServiceId(Context context) {
        return Constants.YOUTUBE_SERVICE_ID;
    }
}
