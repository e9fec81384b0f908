/*
 * Binds the toolbar, web view and progress indicator in a SwitchAccountFragment's layout to that
 * fragment's fields, and clears those fields again on unbind.
 */
package com.telvovex.x.youtube.fragments.login;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovex.x.youtube.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public class SwitchAccountFragment_ViewBinding implements Unbinder {
  private SwitchAccountFragment target;

  /**
   * findRequiredViewAsType fails at once if an id is missing from source or the view has another
   * type, and the quoted field name appears in that error.
   */
  public SwitchAccountFragment_ViewBinding(SwitchAccountFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.default_toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressIndicator = Utils.findRequiredViewAsType(source, R.id.progress_indicator, "field 'progressIndicator'", LinearProgressIndicator.class);
  }

  @Override
  public void unbind() {
    SwitchAccountFragment target = this.target;
    // target is cleared before the fields, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
    target.progressIndicator = null;
  }
}
