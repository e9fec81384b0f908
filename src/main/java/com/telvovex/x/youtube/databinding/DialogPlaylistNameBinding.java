/*
 * Wraps the dialog_playlist_name layout in one object that holds its CardView root, one EditText
 * and two TextViews. The inflate overloads build the tree and call bind, which finds the three
 * children by id in order. It fails with a NullPointerException naming the first id it cannot
 * find.
 */
package com.telvovex.x.youtube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovex.x.youtube.R;

public final class DialogPlaylistNameBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as EditText, so the generic result of findChildViewById is cast when it is assigned. A
   * view of another type under this id raises ClassCastException rather than the missing-view
   * message.
   */
  @NonNull
  public final EditText playlistName;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtCreate;

  private DialogPlaylistNameBinding(@NonNull CardView rootView, @NonNull EditText playlistName,
      @NonNull TextView txtCancel, @NonNull TextView txtCreate) {
    this.rootView = rootView;
    this.playlistName = playlistName;
    this.txtCancel = txtCancel;
    this.txtCreate = txtCreate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlaylistNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaylistNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the value handed to bind is always the CardView root
    // and not the parent.
    View root = inflater.inflate(R.layout.dialog_playlist_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlaylistNameBinding bind(@NonNull View rootView) {
    // Every child is required; the first one missing is reported by its id.
    int id;
    missingId: {
      // playlist_name is checked before the two TextViews, so it is the one reported if it and
      // txt_cancel are both missing.
      id = R.id.playlist_name;
      EditText playlistName = ViewBindings.findChildViewById(rootView, id);
      if (playlistName == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_create;
      TextView txtCreate = ViewBindings.findChildViewById(rootView, id);
      if (txtCreate == null) {
        break missingId;
      }

      // This is reached only when all three lookups returned non-null. The cast then assumes a
      // CardView root.
      return new DialogPlaylistNameBinding((CardView) rootView, playlistName, txtCancel, txtCreate);
    }
    // The message carries the readable resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
