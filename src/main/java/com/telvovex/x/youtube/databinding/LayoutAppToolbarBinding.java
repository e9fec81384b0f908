/*
 * Binds the app toolbar layout: a MaterialToolbar root holding download and login buttons, a
 * drawer menu icon, a FrameLayout for search and a CircleImageView avatar. inflate builds the
 * toolbar without attaching it, adds it to parent when asked, and defers to bind, which finds each
 * child in turn and reuses the root as toolbar. Construction is all-or-nothing: either every view
 * is found and the private constructor stores them, or bind throws and nothing is built.
 */
package com.telvovex.x.youtube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovex.x.youtube.R;
import com.google.android.material.appbar.MaterialToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutAppToolbarBinding implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  @NonNull
  public final ImageButton actionDownload;

  @NonNull
  public final ImageButton actionLogin;

  @NonNull
  public final ImageView navDrawerMenu;

  @NonNull
  public final FrameLayout searchView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final CircleImageView userAvatar;

  private LayoutAppToolbarBinding(@NonNull MaterialToolbar rootView,
      @NonNull ImageButton actionDownload, @NonNull ImageButton actionLogin,
      @NonNull ImageView navDrawerMenu, @NonNull FrameLayout searchView,
      @NonNull MaterialToolbar toolbar, @NonNull CircleImageView userAvatar) {
    this.rootView = rootView;
    this.actionDownload = actionDownload;
    this.actionLogin = actionLogin;
    this.navDrawerMenu = navDrawerMenu;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only sets layout params. addView attaches on request
    // and throws if parent is null.
    View root = inflater.inflate(R.layout.layout_app_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so the first failed search is the ID named in the
    // exception. If nav_drawer_menu is missing, the two buttons were already found, but the
    // message names nav_drawer_menu and no binding is created.
    missingId: {
      id = R.id.action_download;
      ImageButton actionDownload = ViewBindings.findChildViewById(rootView, id);
      if (actionDownload == null) {
        break missingId;
      }

      id = R.id.action_login;
      ImageButton actionLogin = ViewBindings.findChildViewById(rootView, id);
      if (actionLogin == null) {
        break missingId;
      }

      id = R.id.nav_drawer_menu;
      ImageView navDrawerMenu = ViewBindings.findChildViewById(rootView, id);
      if (navDrawerMenu == null) {
        break missingId;
      }

      id = R.id.search_view;
      FrameLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root cast sits between the search and avatar lookups, so a root that is not a
      // MaterialToolbar throws ClassCastException before user_avatar is checked.
      MaterialToolbar toolbar = (MaterialToolbar) rootView;

      id = R.id.user_avatar;
      CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      return new LayoutAppToolbarBinding((MaterialToolbar) rootView, actionDownload, actionLogin,
          navDrawerMenu, searchView, toolbar, userAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
