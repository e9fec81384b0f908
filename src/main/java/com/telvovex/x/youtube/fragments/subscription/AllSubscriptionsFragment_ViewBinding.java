/*
 * Binds the default toolbar of an AllSubscriptionsFragment from its view into the fragment's
 * toolbar field, and clears that field again on unbind.
 */
package com.telvovex.x.youtube.fragments.subscription;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovex.x.youtube.R;

public class AllSubscriptionsFragment_ViewBinding implements Unbinder {
    private AllSubscriptionsFragment target;

    public AllSubscriptionsFragment_ViewBinding(AllSubscriptionsFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.default_toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        AllSubscriptionsFragment target = this.target;
        // A second unbind fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
