/*
 * Wraps the dialog_playlists layout in one object whose CardView root has eight required children:
 * a MaterialButton, a LinearLayout, a RelativeLayout, a RecyclerView, two TextViews and two plain
 * Views. inflate creates the tree and passes it to bind, which resolves each id in a fixed order.
 * It either returns a fully populated binding or throws a NullPointerException naming the first id
 * it could not find. The fields are final and public, so callers read the views directly but
 * cannot swap them.
 */
package com.telvovex.x.youtube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovex.x.youtube.R;
import com.google.android.material.button.MaterialButton;

public final class DialogPlaylistsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * MaterialButton comes from the Material Components library, and the view under R.id.done must
   * be that class or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final MaterialButton done;

  @NonNull
  public final LinearLayout llNewPlaylist;

  @NonNull
  public final TextView newPlaylist;

  @NonNull
  public final RelativeLayout newPlaylistHeader;

  @NonNull
  public final TextView newPlaylistIcon;

  /**
   * Holds only the RecyclerView itself. Setting its adapter and layout manager is left to the code
   * that uses this binding.
   */
  @NonNull
  public final RecyclerView playlistList;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup and no type cast can fail
   * for the two separators.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separator1;

  private DialogPlaylistsBinding(@NonNull CardView rootView, @NonNull MaterialButton done,
      @NonNull LinearLayout llNewPlaylist, @NonNull TextView newPlaylist,
      @NonNull RelativeLayout newPlaylistHeader, @NonNull TextView newPlaylistIcon,
      @NonNull RecyclerView playlistList, @NonNull View separator, @NonNull View separator1) {
    this.rootView = rootView;
    this.done = done;
    this.llNewPlaylist = llNewPlaylist;
    this.newPlaylist = newPlaylist;
    this.newPlaylistHeader = newPlaylistHeader;
    this.newPlaylistIcon = newPlaylistIcon;
    this.playlistList = playlistList;
    this.separator = separator;
    this.separator1 = separator1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlaylistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaylistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the CardView root. Otherwise it would return
    // the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_playlists, parent, false);
    // addView needs a non-null parent, so the three-argument form with true must be given a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eight lookups run in the order written and stop at the first null. For example, if both
   * separator and separator1 are absent, only separator is named.
   */
  @NonNull
  public static DialogPlaylistsBinding bind(@NonNull View rootView) {
    // Every child is required; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.done;
      MaterialButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.ll_new_playlist;
      LinearLayout llNewPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (llNewPlaylist == null) {
        break missingId;
      }

      // The ids here mix underscore and camelCase forms. Each R.id name must match the android:id
      // in the layout exactly, because both come from the same resource entry.
      id = R.id.newPlaylist;
      TextView newPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (newPlaylist == null) {
        break missingId;
      }

      id = R.id.newPlaylistHeader;
      RelativeLayout newPlaylistHeader = ViewBindings.findChildViewById(rootView, id);
      if (newPlaylistHeader == null) {
        break missingId;
      }

      id = R.id.newPlaylistIcon;
      TextView newPlaylistIcon = ViewBindings.findChildViewById(rootView, id);
      if (newPlaylistIcon == null) {
        break missingId;
      }

      id = R.id.playlist_list;
      RecyclerView playlistList = ViewBindings.findChildViewById(rootView, id);
      if (playlistList == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      // The root is cast to CardView only after every child has been found. A root of another type
      // fails here with ClassCastException.
      return new DialogPlaylistsBinding((CardView) rootView, done, llNewPlaylist, newPlaylist,
          newPlaylistHeader, newPlaylistIcon, playlistList, separator, separator1);
    }
    // id still holds the failed lookup, so the exception text carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
