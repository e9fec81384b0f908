package com.telvovex.x.youtube.local.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovex.x.youtube.R;
import com.google.android.material.textfield.TextInputEditText;

public final class PlaylistCreationDialog_ViewBinding implements Unbinder {
  private PlaylistCreationDialog target;

  public PlaylistCreationDialog_ViewBinding(PlaylistCreationDialog target, View source) {
    this.target = target;

    // This uses the same playlist_name id as the other dialog, but here the view must be a
    // TextInputEditText or binding throws.
    target.editText = Utils.findRequiredViewAsType(source, R.id.playlist_name, "field 'editText'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    PlaylistCreationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later unbind call throws.
    this.target = null;

    target.editText = null;
  }
}
