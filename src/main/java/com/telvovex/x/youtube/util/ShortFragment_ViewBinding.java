/*
 * Connects ShortFragment's pager field to the viewPagerVideos view and clears it again on unbind.
 * The constructor fails if the layout lacks that view or if it is not a ViewPager2.
 */
package com.telvovex.x.youtube.util;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovex.x.youtube.R;

public class ShortFragment_ViewBinding implements Unbinder {
  private ShortFragment target;

  public ShortFragment_ViewBinding(ShortFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerVideos, "field 'mViewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    ShortFragment target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
