/*
 * Binds the activity's views by id: it looks up each required view in a source view, stores it in
 * the activity's fields, and attaches click listeners that call the activity's handler methods.
 * The constructor does all lookups and listener setup at once. Each clickable view is also kept in
 * a private field, so that unbind can later detach its listener. Unbind nulls the activity's view
 * fields and those private references, and it works only once.
 */
package com.telvovex.x.youtube.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovex.x.youtube.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which doubles as the marker that the bindings were already cleared.
   */
  private MainActivity target;

  /**
   * The click-target views are held here only so unbind can clear their listeners; several of them
   * have no matching field in the activity.
   */
  private View viewUserAvatar;

  private View viewSearch;

  private View viewMenuSignIn;

  private View viewMenuHome;

  private View viewMenuExplore;

  private View viewMenuSubscription;

  private View viewMenuDownloads;

  private View viewMenuSettings;

  private View viewMenuShare;

  private View viewMenuAbout;

  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the window's root, so every id in the activity's content can be found from
    // it; the activity's layout must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted description names the field in that error.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    // The avatar is both a field and a click target, so it is found once as a plain View and then
    // cast, and its description names both uses.
    View view = Utils.findRequiredView(source, R.id.user_avatar, "field 'userAvatar' and method 'onActionLogin'");
    target.userAvatar = Utils.castView(view, R.id.user_avatar, "field 'userAvatar'", CircleImageView.class);
    viewUserAvatar = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionLogin();
      }
    });
    target.userInfo = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'userInfo'", TextView.class);
    target.signInIcon = Utils.findRequiredViewAsType(source, R.id.sign_in_icon, "field 'signInIcon'", RelativeLayout.class);
    target.appVersion = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'appVersion'", TextView.class);
    target.bottom_navigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottom_navigation'", BottomNavigationView.class);
    target.custom_toolbar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'custom_toolbar'", RelativeLayout.class);
    // The search view has only a click handler and no activity field, so it is kept just in the
    // local variable and viewSearch.
    view = Utils.findRequiredView(source, R.id.search_view, "method 'onSearch'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_sign_in, "method 'onMenuSignIn'");
    viewMenuSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuSignIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_home, "method 'onMenuHome'");
    viewMenuHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_explore, "method 'onMenuExplore'");
    viewMenuExplore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuExplore();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_subscription, "method 'onMenuSubscription'");
    viewMenuSubscription = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuSubscription();
      }
    });
    // Unlike its neighbours, the downloads menu item forwards to onActionDownloads rather than an
    // onMenu handler.
    view = Utils.findRequiredView(source, R.id.menu_downloads, "method 'onActionDownloads'");
    viewMenuDownloads = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionDownloads();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_settings, "method 'onMenuSettings'");
    viewMenuSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_share, "method 'onMenuShare'");
    viewMenuShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_about, "method 'onMenuAbout'");
    viewMenuAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuAbout();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call takes the exception path above.
    this.target = null;

    target.drawerLayout = null;
    target.username = null;
    target.userAvatar = null;
    target.userInfo = null;
    target.signInIcon = null;
    target.appVersion = null;
    target.bottom_navigation = null;
    target.custom_toolbar = null;

    // Removing each listener drops the anonymous listener's reference to the activity held by the
    // view.
    viewUserAvatar.setOnClickListener(null);
    viewUserAvatar = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewMenuSignIn.setOnClickListener(null);
    viewMenuSignIn = null;
    viewMenuHome.setOnClickListener(null);
    viewMenuHome = null;
    viewMenuExplore.setOnClickListener(null);
    viewMenuExplore = null;
    viewMenuSubscription.setOnClickListener(null);
    viewMenuSubscription = null;
    viewMenuDownloads.setOnClickListener(null);
    viewMenuDownloads = null;
    viewMenuSettings.setOnClickListener(null);
    viewMenuSettings = null;
    viewMenuShare.setOnClickListener(null);
    viewMenuShare = null;
    viewMenuAbout.setOnClickListener(null);
    viewMenuAbout = null;
  }
}
