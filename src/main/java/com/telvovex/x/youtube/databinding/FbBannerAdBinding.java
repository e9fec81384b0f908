/*
 * Wraps the fb_banner_ad layout, whose root LinearLayout is also the banner container, so
 * bannerContainer and getRoot() return the same view. inflate creates the view and hands it to
 * bind, which needs no child lookups.
 */
package com.telvovex.x.youtube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvovex.x.youtube.R;

public final class FbBannerAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bannerContainer;

  private FbBannerAdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerContainer) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fb_banner_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbBannerAdBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail on a null root, and casting null succeeds in Java. This
    // check is therefore the only thing that stops a null root from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, not a child. A root of any other type throws
    // ClassCastException here.
    LinearLayout bannerContainer = (LinearLayout) rootView;

    return new FbBannerAdBinding((LinearLayout) rootView, bannerContainer);
  }
}
