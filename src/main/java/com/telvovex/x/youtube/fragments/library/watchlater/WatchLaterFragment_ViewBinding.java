/*
 * Binds the toolbar and empty-message views into a WatchLaterFragment and clears them again on
 * unbind; a second unbind throws IllegalStateException because target is nulled on the first call.
 */
package com.telvovex.x.youtube.fragments.library.watchlater;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovex.x.youtube.R;

public class WatchLaterFragment_ViewBinding implements Unbinder {
  private WatchLaterFragment target;

  public WatchLaterFragment_ViewBinding(WatchLaterFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, naming the quoted field in
    // the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.default_toolbar, "field 'toolbar'", Toolbar.class);
    target.emptyMessage = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'emptyMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    WatchLaterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.emptyMessage = null;
  }
}
