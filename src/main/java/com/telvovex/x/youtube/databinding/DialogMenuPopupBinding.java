/*
 * Wraps the dialog_menu_popup layout in one object that holds its CardView root and seven TextView
 * children as final fields. Both inflate overloads build the view tree and pass it to bind, and
 * bind can also be called on a tree that is already inflated. bind looks up each child by id in a
 * fixed order and builds the object only when every lookup succeeds. A missing child throws a
 * NullPointerException that names its id, and a root that is not a CardView fails the cast, so a
 * caller never receives a partly filled binding.
 */
package com.telvovex.x.youtube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovex.x.youtube.R;

public final class DialogMenuPopupBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a CardView so callers need
   * no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView txtDownload;

  @NonNull
  public final TextView txtPlay;

  @NonNull
  public final TextView txtRemoveFromThisPlaylist;

  @NonNull
  public final TextView txtRemoveFromWatchLater;

  @NonNull
  public final TextView txtSaveToPlaylist;

  @NonNull
  public final TextView txtSaveToWatchLater;

  @NonNull
  public final TextView txtShare;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * each argument is non-null.
   */
  private DialogMenuPopupBinding(@NonNull CardView rootView, @NonNull TextView txtDownload,
      @NonNull TextView txtPlay, @NonNull TextView txtRemoveFromThisPlaylist,
      @NonNull TextView txtRemoveFromWatchLater, @NonNull TextView txtSaveToPlaylist,
      @NonNull TextView txtSaveToWatchLater, @NonNull TextView txtShare) {
    this.rootView = rootView;
    this.txtDownload = txtDownload;
    this.txtPlay = txtPlay;
    this.txtRemoveFromThisPlaylist = txtRemoveFromThisPlaylist;
    this.txtRemoveFromWatchLater = txtRemoveFromWatchLater;
    this.txtSaveToPlaylist = txtSaveToPlaylist;
    this.txtSaveToWatchLater = txtSaveToWatchLater;
    this.txtShare = txtShare;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout_ attributes on the root element get no parent LayoutParams, so
   * the caller has to supply them when adding the root to a container.
   */
  @NonNull
  public static DialogMenuPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMenuPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Attaching is done
    // by hand below because inflating with attachToRoot set to true would return the parent rather
    // than the new root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_menu_popup, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById skips the root itself and searches beneath it. The checks stop at the first
   * failure, so if txt_play and txt_share are both absent, only txt_play is reported.
   */
  @NonNull
  public static DialogMenuPopupBinding bind(@NonNull View rootView) {
    // Every child is required; the first one missing is reported by its id.
    int id;
    // Each break jumps straight to the throw after the block, with id still holding the lookup
    // that just failed. The normal path leaves the block only through the return.
    missingId: {
      id = R.id.txt_download;
      TextView txtDownload = ViewBindings.findChildViewById(rootView, id);
      if (txtDownload == null) {
        break missingId;
      }

      id = R.id.txt_play;
      TextView txtPlay = ViewBindings.findChildViewById(rootView, id);
      if (txtPlay == null) {
        break missingId;
      }

      id = R.id.txt_remove_from_this_playlist;
      TextView txtRemoveFromThisPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (txtRemoveFromThisPlaylist == null) {
        break missingId;
      }

      id = R.id.txt_remove_from_watch_later;
      TextView txtRemoveFromWatchLater = ViewBindings.findChildViewById(rootView, id);
      if (txtRemoveFromWatchLater == null) {
        break missingId;
      }

      id = R.id.txt_save_to_playlist;
      TextView txtSaveToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (txtSaveToPlaylist == null) {
        break missingId;
      }

      id = R.id.txt_save_to_watch_later;
      TextView txtSaveToWatchLater = ViewBindings.findChildViewById(rootView, id);
      if (txtSaveToWatchLater == null) {
        break missingId;
      }

      id = R.id.txt_share;
      TextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a CardView. Otherwise a ClassCastException
      // is thrown here, after all seven children have been found.
      return new DialogMenuPopupBinding((CardView) rootView, txtDownload, txtPlay,
          txtRemoveFromThisPlaylist, txtRemoveFromWatchLater, txtSaveToPlaylist, txtSaveToWatchLater,
          txtShare);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, for example
    // ending in id/txt_play, so the message points at the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
