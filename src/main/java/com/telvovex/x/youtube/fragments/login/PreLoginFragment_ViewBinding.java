/*
 * Binds PreLoginFragment's toolbar and puts a debounced click listener on the sign_in view that
 * calls onSignIn. unbind clears the field and detaches the listener.
 */
package com.telvovex.x.youtube.fragments.login;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovex.x.youtube.R;

public class PreLoginFragment_ViewBinding implements Unbinder {
  private PreLoginFragment target;

  /**
   * Kept so unbind can remove the click listener; otherwise the view would keep the fragment
   * reachable through that listener.
   */
  private View signInView;

  public PreLoginFragment_ViewBinding(final PreLoginFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.default_toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sign_in, "method 'onSignIn'");
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignIn();
      }
    });
  }

  @Override
  public void unbind() {
    PreLoginFragment target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    signInView.setOnClickListener(null);
    signInView = null;
  }
}
