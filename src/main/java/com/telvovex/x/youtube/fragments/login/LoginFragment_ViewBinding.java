/*
 * Assigns LoginFragment's six view fields from the inflated layout by resource id, checking each
 * one's class, and nulls them on unbind so the fragment no longer holds the destroyed views. A
 * missing id or a view of the wrong class makes the constructor throw, naming the field in the
 * message.
 */
package com.telvovex.x.youtube.fragments.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovex.x.youtube.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.default_toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressIndicator = Utils.findRequiredViewAsType(source, R.id.progress_indicator, "field 'progressIndicator'", LinearProgressIndicator.class);
    // noInternetView is kept as a plain View, so no class check is made for it.
    target.noInternetView = Utils.findRequiredView(source, R.id.noInternetView, "field 'noInternetView'");
    target.error_button_retry = Utils.findRequiredViewAsType(source, R.id.error_button_retry, "field 'error_button_retry'", MaterialButton.class);
    target.error_message_view = Utils.findRequiredViewAsType(source, R.id.error_message_view, "field 'error_message_view'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
    target.progressIndicator = null;
    target.noInternetView = null;
    target.error_button_retry = null;
    target.error_message_view = null;
  }
}
