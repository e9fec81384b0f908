package com.telvovex.x.youtube.util;

import android.view.View;

public final class AnimationUtils {

    private AnimationUtils() {
    }

    /**
     * Fades the view in (enterOrExit true, ending VISIBLE) or out (ending GONE).
     */
    public static void animateView(View view, boolean enterOrExit, long duration) {
        view.animate().cancel();
        if (enterOrExit) {
            if (view.getVisibility() != View.VISIBLE) view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1f).setDuration(duration).start();
        } else {
            if (view.getVisibility() != View.VISIBLE) return;
            // The end action does not run when a later call cancels this fade.
            view.animate().alpha(0f).setDuration(duration)
                    .withEndAction(() -> view.setVisibility(View.GONE)).start();
        }
    }
}
