// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.DefaultHttpDataSource): an HTTP
// data source that the stand-in player never reads from.
package com.google.android.exoplayer2.upstream;

import androidx.annotation.Nullable;

public final class DefaultHttpDataSource implements DataSource {
    private DefaultHttpDataSource() {
    }

    public static final class Factory implements DataSource.Factory {
        public Factory setTransferListener(@Nullable final TransferListener transferListener) {
            return this;
        }
    }
}
