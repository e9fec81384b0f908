/*
 * Wraps the download_dialog layout in one object whose root is a LinearLayout, exposing twelve
 * views as final fields. Eleven of these are looked up by id beneath the root in a fixed order.
 * The twelfth, container, is not looked up: it is the root itself cast to LinearLayout, so
 * container and getRoot return the same object. inflate builds the tree and calls bind, which
 * returns a complete binding or throws as soon as one required id is missing. Unlike the
 * card-based dialogs, both the root and container depend on the root element being a LinearLayout.
 */
package com.telvovex.x.youtube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovex.x.youtube.R;
import com.google.android.material.button.MaterialButton;

public final class DownloadDialogBinding implements ViewBinding {
  /**
   * The root is a LinearLayout rather than a CardView, and getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout audioHeader;

  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final ImageView closeDownload;

  /**
   * Set from the root view in bind rather than found by id, so it is the same object as rootView,
   * and changing one changes what the other shows.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView detailThumbnailPlayButton;

  @NonNull
  public final TextView duration;

  @NonNull
  public final EditText fileName;

  @NonNull
  public final RecyclerView recyclerviewAudio;

  @NonNull
  public final RecyclerView recyclerviewVideo;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final RelativeLayout thumbnailContainer;

  @NonNull
  public final LinearLayout videoHeader;

  /**
   * There are thirteen parameters, and the order must match the call in bind exactly. Neighbouring
   * arguments of the same type, such as the two RecyclerViews, would be swapped silently if
   * reordered.
   */
  private DownloadDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout audioHeader, @NonNull MaterialButton btnDownload,
      @NonNull ImageView closeDownload, @NonNull LinearLayout container,
      @NonNull ImageView detailThumbnailPlayButton, @NonNull TextView duration,
      @NonNull EditText fileName, @NonNull RecyclerView recyclerviewAudio,
      @NonNull RecyclerView recyclerviewVideo, @NonNull ImageView thumbnail,
      @NonNull RelativeLayout thumbnailContainer, @NonNull LinearLayout videoHeader) {
    this.rootView = rootView;
    this.audioHeader = audioHeader;
    this.btnDownload = btnDownload;
    this.closeDownload = closeDownload;
    this.container = container;
    this.detailThumbnailPlayButton = detailThumbnailPlayButton;
    this.duration = duration;
    this.fileName = fileName;
    this.recyclerviewAudio = recyclerviewAudio;
    this.recyclerviewVideo = recyclerviewVideo;
    this.thumbnail = thumbnail;
    this.thumbnailContainer = thumbnailContainer;
    this.videoHeader = videoHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the tree without a parent, so the root's layout_ attributes get no parent LayoutParams
   * until the caller adds it somewhere.
   */
  @NonNull
  public static DownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater hands back the LinearLayout root that bind expects,
    // not the parent.
    View root = inflater.inflate(R.layout.download_dialog, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written and stop at the first null. For example, if both thumbnail
   * and videoHeader are absent, only thumbnail is named in the exception.
   */
  @NonNull
  public static DownloadDialogBinding bind(@NonNull View rootView) {
    // Every child is required; the first one missing is reported by its id.
    int id;
    // Each break carries control to the throw below with id naming the lookup that just failed.
    missingId: {
      id = R.id.audioHeader;
      LinearLayout audioHeader = ViewBindings.findChildViewById(rootView, id);
      if (audioHeader == null) {
        break missingId;
      }

      id = R.id.btn_download;
      MaterialButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.close_download;
      ImageView closeDownload = ViewBindings.findChildViewById(rootView, id);
      if (closeDownload == null) {
        break missingId;
      }

      // This cast runs in the middle of the checks. If audioHeader, btn_download and
      // close_download exist but the root is not a LinearLayout, a ClassCastException is thrown
      // here, and a missing detail_thumbnail_play_button would never be reported.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.detail_thumbnail_play_button;
      ImageView detailThumbnailPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (detailThumbnailPlayButton == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.file_name;
      EditText fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.recyclerview_audio;
      RecyclerView recyclerviewAudio = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewAudio == null) {
        break missingId;
      }

      id = R.id.recyclerview_video;
      RecyclerView recyclerviewVideo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewVideo == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // Only thumbnail_container's own id is checked. Whether thumbnail and the play button sit
      // inside it is decided by the layout, not by this lookup.
      id = R.id.thumbnail_container;
      RelativeLayout thumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailContainer == null) {
        break missingId;
      }

      id = R.id.videoHeader;
      LinearLayout videoHeader = ViewBindings.findChildViewById(rootView, id);
      if (videoHeader == null) {
        break missingId;
      }

      // This cast of the root repeats the one at the container line, so once that one has
      // succeeded, this one cannot fail.
      return new DownloadDialogBinding((LinearLayout) rootView, audioHeader, btnDownload,
          closeDownload, container, detailThumbnailPlayButton, duration, fileName, recyclerviewAudio,
          recyclerviewVideo, thumbnail, thumbnailContainer, videoHeader);
    }
    // The resource name of the failed id goes into the message, for example one ending in
    // id/videoHeader when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
