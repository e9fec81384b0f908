/*
 * Binds the fb_native_ad_medium layout, a LinearLayout ad unit holding an ad-choices container, an
 * advertiser block, title, body and sponsored-label texts, one MediaView, and a call-to-action
 * button. inflate creates the tree and passes its root to bind. bind looks up each child in a
 * fixed order and freezes them into public final fields. The ad unit is the root itself. If any
 * child is absent, bind throws a NullPointerException naming the first one not found.
 */
package com.telvovex.x.youtube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovex.x.youtube.R;
import com.facebook.ads.MediaView;
import com.google.android.material.button.MaterialButton;

public final class FbNativeAdMediumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adChoicesContainer;

  /**
   * Same view as rootView. bind fills it from the root by a cast, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout adUnit;

  @NonNull
  public final LinearLayout advertiserView;

  @NonNull
  public final TextView nativeAdBody;

  @NonNull
  public final MaterialButton nativeAdCallToAction;

  @NonNull
  public final MediaView nativeAdMedia;

  @NonNull
  public final TextView nativeAdSponsoredLabel;

  @NonNull
  public final TextView nativeAdTitle;

  /**
   * Several parameters share a type: three LinearLayouts after the root, and three TextViews. The
   * argument order in bind must follow this list exactly, since a swap of, say, nativeAdBody and
   * nativeAdTitle would still compile.
   */
  private FbNativeAdMediumBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adChoicesContainer, @NonNull LinearLayout adUnit,
      @NonNull LinearLayout advertiserView, @NonNull TextView nativeAdBody,
      @NonNull MaterialButton nativeAdCallToAction, @NonNull MediaView nativeAdMedia,
      @NonNull TextView nativeAdSponsoredLabel, @NonNull TextView nativeAdTitle) {
    this.rootView = rootView;
    this.adChoicesContainer = adChoicesContainer;
    this.adUnit = adUnit;
    this.advertiserView = advertiserView;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdMedia = nativeAdMedia;
    this.nativeAdSponsoredLabel = nativeAdSponsoredLabel;
    this.nativeAdTitle = nativeAdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbNativeAdMediumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbNativeAdMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. Attaching is done by addView
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fb_native_ad_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbNativeAdMediumBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Each lookup that returns null breaks out with id naming that view, so later lookups are
    // skipped. For example, if advertiser_view is missing, the exception names advertiser_view and
    // native_ad_body is never searched.
    missingId: {
      id = R.id.ad_choices_container;
      LinearLayout adChoicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (adChoicesContainer == null) {
        break missingId;
      }

      // The ad unit is the root, so no lookup is needed. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout adUnit = (LinearLayout) rootView;

      id = R.id.advertiser_view;
      LinearLayout advertiserView = ViewBindings.findChildViewById(rootView, id);
      if (advertiserView == null) {
        break missingId;
      }

      id = R.id.native_ad_body;
      TextView nativeAdBody = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdBody == null) {
        break missingId;
      }

      id = R.id.native_ad_call_to_action;
      MaterialButton nativeAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.native_ad_media;
      MediaView nativeAdMedia = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMedia == null) {
        break missingId;
      }

      id = R.id.native_ad_sponsored_label;
      TextView nativeAdSponsoredLabel = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSponsoredLabel == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      return new FbNativeAdMediumBinding((LinearLayout) rootView, adChoicesContainer, adUnit,
          advertiserView, nativeAdBody, nativeAdCallToAction, nativeAdMedia, nativeAdSponsoredLabel,
          nativeAdTitle);
    }
    // Only a break leads here, and id is always set before a break. getResourceName turns the
    // numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
