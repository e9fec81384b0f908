/*
 * Keeps one lazily built ExoPlayer in a static field that every caller shares: getPlayer builds it
 * on the first call, or on the first call after releasePlayer, with the given context and the
 * app's quality selector, and returns that same instance after that.
 */
package com.telvovex.x.youtube.util.shorts;

import android.content.Context;

import com.telvovex.x.youtube.player.helper.PlayerHelper;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public class PlayerManager {
    private static ExoPlayer player;

    /**
     * Only the context of the call that builds the player is used, and later calls get the
     * existing instance whatever context they pass.
     */
    public static ExoPlayer getPlayer(Context context) {
        if (player == null) {
            final DefaultTrackSelector trackSelector = new DefaultTrackSelector(context, PlayerHelper.getQualitySelector());
            final RenderersFactory renderFactory = new DefaultRenderersFactory(context);
            player = new ExoPlayer.Builder(context, renderFactory).setTrackSelector(trackSelector).setUsePlatformDiagnostics(false).build();
        }
        return player;
    }

    public static void releasePlayer() {
        if (player != null) {
            player.release();
            // Clearing the field after release is what lets the next getPlayer build a fresh
            // player instead of handing back a released one.
            player = null;
        }
    }

}
