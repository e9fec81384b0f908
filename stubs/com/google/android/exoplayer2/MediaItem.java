// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.MediaItem): a URI with a media id, a tag
// and a clipping range. The stand-in player takes an item's duration from the clipping end.
package com.google.android.exoplayer2;

import android.net.Uri;

import androidx.annotation.Nullable;

public final class MediaItem {
    public static final String DEFAULT_MEDIA_ID = "";

    public final String mediaId;
    /** Null when the item has no URI. */
    @Nullable
    public final LocalConfiguration localConfiguration;
    public final ClippingConfiguration clippingConfiguration;

    private MediaItem(final String mediaId, @Nullable final LocalConfiguration localConfiguration,
                      final ClippingConfiguration clippingConfiguration) {
        this.mediaId = mediaId;
        this.localConfiguration = localConfiguration;
        this.clippingConfiguration = clippingConfiguration;
    }

    public static MediaItem fromUri(final String uri) {
        return new Builder().setUri(uri).build();
    }

    public static MediaItem fromUri(final Uri uri) {
        return new Builder().setUri(uri).build();
    }

    public Builder buildUpon() {
        final Builder builder = new Builder()
                .setMediaId(mediaId)
                .setClippingConfiguration(clippingConfiguration);
        if (localConfiguration != null) {
            builder.setUri(localConfiguration.uri)
                    .setMimeType(localConfiguration.mimeType)
                    .setCustomCacheKey(localConfiguration.customCacheKey)
                    .setTag(localConfiguration.tag);
        }
        return builder;
    }

    public static final class Builder {
        @Nullable
        private String mediaId;
        @Nullable
        private Uri uri;
        @Nullable
        private String mimeType;
        @Nullable
        private String customCacheKey;
        @Nullable
        private Object tag;
        private ClippingConfiguration clippingConfiguration = ClippingConfiguration.UNSET;

        public Builder setMediaId(final String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder setUri(@Nullable final String uri) {
            return setUri(uri == null ? null : Uri.parse(uri));
        }

        public Builder setUri(@Nullable final Uri uri) {
            this.uri = uri;
            return this;
        }

        public Builder setMimeType(@Nullable final String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public Builder setCustomCacheKey(@Nullable final String customCacheKey) {
            this.customCacheKey = customCacheKey;
            return this;
        }

        public Builder setTag(@Nullable final Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder setClippingConfiguration(final ClippingConfiguration clippingConfiguration) {
            this.clippingConfiguration = clippingConfiguration;
            return this;
        }

        public MediaItem build() {
            final LocalConfiguration local = uri == null ? null
                    : new LocalConfiguration(uri, mimeType, customCacheKey, tag);
            return new MediaItem(mediaId == null ? DEFAULT_MEDIA_ID : mediaId, local,
                    clippingConfiguration);
        }
    }

    public static final class LocalConfiguration {
        public final Uri uri;
        @Nullable
        public final String mimeType;
        @Nullable
        public final String customCacheKey;
        @Nullable
        public final Object tag;

        private LocalConfiguration(final Uri uri, @Nullable final String mimeType,
                                   @Nullable final String customCacheKey,
                                   @Nullable final Object tag) {
            this.uri = uri;
            this.mimeType = mimeType;
            this.customCacheKey = customCacheKey;
            this.tag = tag;
        }
    }

    public static class ClippingConfiguration {
        public static final ClippingConfiguration UNSET = new Builder().build();

        public final long startPositionMs;
        /** {@link C#TIME_END_OF_SOURCE} when the item plays to its end. */
        public final long endPositionMs;

        private ClippingConfiguration(final long startPositionMs, final long endPositionMs) {
            this.startPositionMs = startPositionMs;
            this.endPositionMs = endPositionMs;
        }

        public static final class Builder {
            private long startPositionMs;
            private long endPositionMs = C.TIME_END_OF_SOURCE;

            public Builder setStartPositionMs(final long startPositionMs) {
                this.startPositionMs = startPositionMs;
                return this;
            }

            public Builder setEndPositionMs(final long endPositionMs) {
                this.endPositionMs = endPositionMs;
                return this;
            }

            public ClippingConfiguration build() {
                return new ClippingConfiguration(startPositionMs, endPositionMs);
            }
        }
    }
}
