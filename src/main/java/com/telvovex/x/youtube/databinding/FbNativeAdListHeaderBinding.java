/*
 * Binds the fb_native_ad_list_header layout, whose root NativeAdLayout is also the ad container,
 * so nativeAdContainer and getRoot() return the same view. inflate creates the view and passes it
 * to bind, which does no child lookups.
 */
package com.telvovex.x.youtube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvovex.x.youtube.R;
import com.facebook.ads.NativeAdLayout;

public final class FbNativeAdListHeaderBinding implements ViewBinding {
  @NonNull
  private final NativeAdLayout rootView;

  @NonNull
  public final NativeAdLayout nativeAdContainer;

  private FbNativeAdListHeaderBinding(@NonNull NativeAdLayout rootView,
      @NonNull NativeAdLayout nativeAdContainer) {
    this.rootView = rootView;
    this.nativeAdContainer = nativeAdContainer;
  }

  @Override
  @NonNull
  public NativeAdLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbNativeAdListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbNativeAdListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so it can build layout params, but it never attaches the root
    // itself. The explicit addView below does that only when attachToParent is true.
    View root = inflater.inflate(R.layout.fb_native_ad_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbNativeAdListHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, and with a cast of null that succeeds silently, this check is
    // what turns a null root into an immediate NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root view itself. A root that is not a NativeAdLayout throws
    // ClassCastException here.
    NativeAdLayout nativeAdContainer = (NativeAdLayout) rootView;

    return new FbNativeAdListHeaderBinding((NativeAdLayout) rootView, nativeAdContainer);
  }
}
