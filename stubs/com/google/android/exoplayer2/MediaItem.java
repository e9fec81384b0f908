// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.MediaItem): a URI with a tag and a
// clipping range. The stand-in player takes an item's duration from the clipping end.
package com.google.android.exoplayer2;

import androidx.annotation.Nullable;

public final class MediaItem {
    /** Null when the item has no URI. */
    @Nullable
    public final LocalConfiguration localConfiguration;
    public final ClippingConfiguration clippingConfiguration;

    private MediaItem(@Nullable final LocalConfiguration localConfiguration,
                      final ClippingConfiguration clippingConfiguration) {
        this.localConfiguration = localConfiguration;
        this.clippingConfiguration = clippingConfiguration;
    }

    public static final class Builder {
        @Nullable
        private String uri;
        @Nullable
        private Object tag;
        private ClippingConfiguration clippingConfiguration = ClippingConfiguration.UNSET;

        public Builder setUri(@Nullable final String uri) {
            this.uri = uri;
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
            // Only the tag is kept and the URI itself is dropped; ExoPlayer's LocalConfiguration
            // also holds the URI.
            final LocalConfiguration local = uri == null ? null : new LocalConfiguration(tag);
            return new MediaItem(local, clippingConfiguration);
        }
    }

    public static final class LocalConfiguration {
        @Nullable
        public final Object tag;

        private LocalConfiguration(@Nullable final Object tag) {
            this.tag = tag;
        }
    }

    /**
     * This stub keeps only the end position; ExoPlayer's clipping configuration also has a start
     * position and flags.
     */
    public static class ClippingConfiguration {
        public static final ClippingConfiguration UNSET = new Builder().build();

        /** {@link C#TIME_END_OF_SOURCE} when the item plays to its end. */
        public final long endPositionMs;

        private ClippingConfiguration(final long endPositionMs) {
            this.endPositionMs = endPositionMs;
        }

        public static final class Builder {
            private long endPositionMs = C.TIME_END_OF_SOURCE;

            public Builder setEndPositionMs(final long endPositionMs) {
                this.endPositionMs = endPositionMs;
                return this;
            }

            public ClippingConfiguration build() {
                return new ClippingConfiguration(endPositionMs);
            }
        }
    }
}
