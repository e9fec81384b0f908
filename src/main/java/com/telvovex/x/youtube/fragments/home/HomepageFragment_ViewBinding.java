/*
 * Connects HomepageFragment's layout to its fields and click handlers, and undoes that connection.
 * The constructor finds each required view by id and fails if one is missing or has the wrong
 * type. It stores actionLogin and userAvatar in the fragment and gives six views a debouncing
 * click listener that calls the matching fragment method. unbind nulls the fragment fields and the
 * stored views, and it may run only once.
 */
package com.telvovex.x.youtube.fragments.home;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovex.x.youtube.R;

public class HomepageFragment_ViewBinding implements Unbinder {
  private HomepageFragment target;

  /**
   * Each clickable view is kept here only so that unbind can detach its listener.
   */
  private View actionLoginView;

  private View userAvatarView;

  private View downloadView;

  private View searchView;

  private View navDrawerMenuView;

  private View backToTopView;

  public HomepageFragment_ViewBinding(final HomepageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.action_login, "field 'actionLogin' and method 'onActionLogin'");
    target.actionLogin = Utils.castView(view, R.id.action_login, "field 'actionLogin'", ImageButton.class);
    actionLoginView = view;
    // A debouncing listener ignores a further click that arrives before the current one has been
    // handled, so rapid taps do not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionLogin();
      }
    });
    // The avatar shares onActionLogin with the login button, so either one opens the account or
    // login screen.
    view = Utils.findRequiredView(source, R.id.user_avatar, "field 'userAvatar' and method 'onActionLogin'");
    target.userAvatar = Utils.castView(view, R.id.user_avatar, "field 'userAvatar'", ImageView.class);
    userAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionLogin();
      }
    });
    // The download, search, drawer and back-to-top views are looked up only for their clicks, and
    // the fragment has no fields for them.
    view = Utils.findRequiredView(source, R.id.action_download, "method 'onActionDownloads'");
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionDownloads();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_view, "method 'onSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_drawer_menu, "method 'onNavDrawerMenu'");
    navDrawerMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavDrawerMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.floating_action_button, "method 'onBackToTop'");
    backToTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackToTop();
      }
    });
  }

  @Override
  public void unbind() {
    HomepageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionLogin = null;
    target.userAvatar = null;

    // Removing the listeners stops the views from holding the fragment through them after unbind.
    actionLoginView.setOnClickListener(null);
    actionLoginView = null;
    userAvatarView.setOnClickListener(null);
    userAvatarView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    navDrawerMenuView.setOnClickListener(null);
    navDrawerMenuView = null;
    backToTopView.setOnClickListener(null);
    backToTopView = null;
  }
}
