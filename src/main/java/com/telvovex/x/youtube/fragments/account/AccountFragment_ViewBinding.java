/*
 * Connects AccountFragment's view fields and click methods to a view tree, and later undoes it.
 * The constructor looks up each view by id and assigns it to the matching field; Utils throws if a
 * view is missing or has the wrong type. It attaches debouncing click listeners that call
 * onSignOut, onSetting, onMenuShare, onMenuFeedback and onMenuUpdate, and keeps those five views
 * so unbind can detach them. unbind nulls every field and listener and may run only once.
 */
package com.telvovex.x.youtube.fragments.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovex.x.youtube.R;
import com.google.android.material.button.MaterialButton;

public class AccountFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already gone.
   */
  private AccountFragment target;

  /**
   * Held only so unbind can remove their click listeners.
   */
  private View signOutView;
  private View settingView;
  private View shareView;
  private View feedbackView;
  private View updateView;

  @UiThread
  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;
    // Reused for each lookup that also needs a click listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.default_toolbar, "field 'toolbar'", Toolbar.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'tvUserName'", TextView.class);
    target.imgUserAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'imgUserAvatar'", ImageView.class);
    target.tvUserEmail = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'tvUserEmail'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.ll_no_login = Utils.findRequiredViewAsType(source, R.id.ll_no_login, "field 'll_no_login'", LinearLayout.class);
    target.ll_login = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'll_login'", RelativeLayout.class);
    target.sign_in = Utils.findRequiredViewAsType(source, R.id.sign_in, "field 'sign_in'", MaterialButton.class);
    target.ll_setting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'll_setting'", LinearLayout.class);
    // ll_sign_out is both a field and a click target, so it is looked up once, cast for the field,
    // and then given the listener. The description names both for the error message.
    view = Utils.findRequiredView(source, R.id.ll_sign_out, "field 'll_sign_out' and method 'onSignOut'");
    target.ll_sign_out = Utils.castView(view, R.id.ll_sign_out, "field 'll_sign_out'", LinearLayout.class);
    signOutView = view;
    // Suppresses rapid repeat clicks, so a quick double tap calls onSignOut once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignOut();
      }
    });
    target.btn_right = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btn_right'", ImageView.class);
    target.btn_download = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'btn_download'", LinearLayout.class);
    // The menu buttons have no fields; they are bound only for their click methods.
    view = Utils.findRequiredView(source, R.id.btn_setting, "method 'onSetting'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onMenuShare'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_feedback, "method 'onMenuFeedback'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onMenuUpdate'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuUpdate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountFragment target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvUserName = null;
    target.imgUserAvatar = null;
    target.tvUserEmail = null;
    target.progressBar = null;
    target.content = null;
    target.ll_no_login = null;
    target.ll_login = null;
    target.sign_in = null;
    target.ll_setting = null;
    target.ll_sign_out = null;
    target.btn_right = null;
    target.btn_download = null;

    // Removing the listeners stops these views from keeping the fragment reachable through them.
    signOutView.setOnClickListener(null);
    signOutView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    updateView.setOnClickListener(null);
    updateView = null;
  }
}
