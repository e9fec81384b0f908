/*
 * Connects a LibraryPlaylistsItemFragment to its inflated layout. The constructor finds five views
 * by id, checks their types and assigns them to the fragment. unbind sets them back to null, and
 * the fragment is kept only while the binding is active.
 */
package com.telvovex.x.youtube.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovex.x.youtube.R;

public class LibraryPlaylistsItemFragment_ViewBinding implements Unbinder {
  private LibraryPlaylistsItemFragment target;

  public LibraryPlaylistsItemFragment_ViewBinding(LibraryPlaylistsItemFragment target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is not in the layout or the
    // view has the wrong type.
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_history = Utils.findRequiredViewAsType(source, R.id.txt_history, "field 'txt_history'", TextView.class);
    target.main_layout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'main_layout'", LinearLayout.class);
    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txt_error, "field 'txt_error'", TextView.class);
  }

  @Override
  public void unbind() {
    LibraryPlaylistsItemFragment target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_icon = null;
    target.txt_title = null;
    target.txt_history = null;
    target.main_layout = null;
    target.txt_error = null;
  }
}
