// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.ui.PlayerView): a plain FrameLayout that
// holds the player it shows. It draws no video and has no controls.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    @Nullable
    private Player player;

    public PlayerView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    @Nullable
    public Player getPlayer() {
        return player;
    }

    public void setPlayer(@Nullable final Player player) {
        this.player = player;
    }
}
