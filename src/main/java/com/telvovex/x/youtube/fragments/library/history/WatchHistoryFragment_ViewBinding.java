/*
 * Binds the fragment's toolbar and emptyMessage fields to views found by id in a given root view,
 * and clears them again on unbind.
 */
package com.telvovex.x.youtube.fragments.library.history;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovex.x.youtube.R;

public class WatchHistoryFragment_ViewBinding implements Unbinder {
  private WatchHistoryFragment target;
  
  public WatchHistoryFragment_ViewBinding( WatchHistoryFragment target, View source ) {
    this.target = target;
    
    // Required lookups fail when a view is missing or has another type, so a finished binding
    // never leaves these fields null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.default_toolbar, "field 'toolbar'", Toolbar.class);
    target.emptyMessage = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'emptyMessage'", TextView.class);
  }
  
  @Override
  public void unbind() {
    WatchHistoryFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.toolbar = null;
    target.emptyMessage = null;
  }
}
