/*
 * Binds the ad list header layout, whose root is a single FrameLayout with no looked-up children.
 * Both inflate methods end in bind, which only checks and casts the root, so rootView and
 * frameLayoutAd always refer to the same view object.
 */
package com.telvovex.x.youtube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvovex.x.youtube.R;

public final class HuaweiNativeAdListHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutAd;

  private HuaweiNativeAdListHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutAd) {
    this.rootView = rootView;
    this.frameLayoutAd = frameLayoutAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HuaweiNativeAdListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HuaweiNativeAdListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so parent only provides layout params.
    // Attaching is done by addView, which fails if parent is null.
    View root = inflater.inflate(R.layout.huawei_native_ad_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HuaweiNativeAdListHeaderBinding bind(@NonNull View rootView) {
    // No child lookups happen here, so a null root is the only missing-view case and is reported
    // under the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    FrameLayout frameLayoutAd = (FrameLayout) rootView;

    return new HuaweiNativeAdListHeaderBinding((FrameLayout) rootView, frameLayoutAd);
  }
}
