/*
 * Loads images into ImageViews with Glide, cropping by image kind: avatars to a circle, thumbnails
 * and channel banners scaled to fill the view and cropped at the centre.
 */
package com.telvovex.x.youtube.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class GlideUtils {

    private GlideUtils() {
    }

    public static void loadAvatar(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).circleCrop().into(imageView);
    }

    public static void loadThumbnail(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    public static void loadChannelBanner(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
