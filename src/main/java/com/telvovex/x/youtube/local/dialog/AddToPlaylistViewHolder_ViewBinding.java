/*
 * Looks up the four views of an AddToPlaylistViewHolder row by id and stores them in its fields.
 * unbind sets those fields back to null.
 */
package com.telvovex.x.youtube.local.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovex.x.youtube.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public class AddToPlaylistViewHolder_ViewBinding implements Unbinder {
  private AddToPlaylistViewHolder target;

  public AddToPlaylistViewHolder_ViewBinding(AddToPlaylistViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // fails here rather than later.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", MaterialCheckBox.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.playlistName = Utils.findRequiredViewAsType(source, R.id.playlistName, "field 'playlistName'", MaterialTextView.class);
    target.playlistType = Utils.findRequiredViewAsType(source, R.id.playlistType, "field 'playlistType'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddToPlaylistViewHolder target = this.target;
    // A binding can be cleared only once. A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.progressBar = null;
    target.playlistName = null;
    target.playlistType = null;
  }
}
