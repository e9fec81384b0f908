/*
 * Binds FeedsFragment's toolbar and routes clicks on the floating action button to onBackToTop;
 * unbind clears both.
 */
package com.telvovex.x.youtube.fragments.subscription.feeds;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovex.x.youtube.R;

public class FeedsFragment_ViewBinding implements Unbinder {
    private FeedsFragment target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View floatingActionButton;

    public FeedsFragment_ViewBinding(final FeedsFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.default_toolbar, "field 'toolbar'", Toolbar.class);
        floatingActionButton = Utils.findRequiredView(source, R.id.floating_action_button, "method 'onBackToTop'");
        // A debouncing listener ignores clicks that arrive in quick succession.
        floatingActionButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackToTop();
            }
        });

    }

    @Override
    public void unbind() {
        FeedsFragment target = this.target;
        // Unbinding twice fails here, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        floatingActionButton.setOnClickListener(null);
        floatingActionButton = null;
    }
}
