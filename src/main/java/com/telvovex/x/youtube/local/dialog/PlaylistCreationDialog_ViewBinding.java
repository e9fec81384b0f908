/*
 * Looks up the dialog's playlist name EditText in the given view when constructed, and clears that
 * field on unbind, which may run only once.
 */
package com.telvovex.x.youtube.local.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovex.x.youtube.R;

public final class PlaylistCreationDialog_ViewBinding implements Unbinder {
  private PlaylistCreationDialog target;

  public PlaylistCreationDialog_ViewBinding(PlaylistCreationDialog target, View source) {
    this.target = target;

    // Throws if the source view has no view with this id or that view is not an EditText.
    target.playlistName = Utils.findRequiredViewAsType(source, R.id.playlist_name, "field 'playlistName'", EditText.class);
  }

  @Override
  public void unbind() {
    PlaylistCreationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playlistName = null;
  }
}
