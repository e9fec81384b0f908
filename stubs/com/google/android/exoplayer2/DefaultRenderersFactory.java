// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.DefaultRenderersFactory).
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory implements RenderersFactory {
    /**
     * The context is dropped; ExoPlayer's real factory keeps it so it can create renderers.
     */
    public DefaultRenderersFactory(final Context context) {
    }
}
