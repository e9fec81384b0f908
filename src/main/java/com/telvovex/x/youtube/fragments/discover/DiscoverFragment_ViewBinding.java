/*
 * Looks up four required views in the fragment's inflated layout by id and stores them in
 * DiscoverFragment's fields during construction. unbind later sets those fields back to null, so
 * the fragment keeps no views once its view is gone. Utils.findRequiredViewAsType fails when an id
 * is missing or the view has another type, and its message names the field.
 */
package com.telvovex.x.youtube.fragments.discover;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovex.x.youtube.R;
import com.google.android.material.tabs.TabLayout;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabs_recyclerview = Utils.findRequiredViewAsType(source, R.id.tabs_recyclerview, "field 'tabs_recyclerview'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.default_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    DiscoverFragment target = this.target;
    // A second call to unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tabs_recyclerview = null;
    target.toolbar = null;
  }
}
