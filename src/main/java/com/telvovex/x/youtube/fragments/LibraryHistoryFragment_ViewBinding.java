/*
 * Connects a LibraryHistoryFragment to its inflated layout. The constructor looks up five views by
 * id, checks their types and stores them in the fragment's fields. unbind sets those fields back
 * to null, and the binding holds the fragment only between these two calls.
 */
package com.telvovex.x.youtube.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovex.x.youtube.R;

public class LibraryHistoryFragment_ViewBinding implements Unbinder {
  private LibraryHistoryFragment target;

  public LibraryHistoryFragment_ViewBinding(LibraryHistoryFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type.
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_history = Utils.findRequiredViewAsType(source, R.id.txt_history, "field 'txt_history'", TextView.class);
    target.main_layout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'main_layout'", LinearLayout.class);
    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txt_error, "field 'txt_error'", TextView.class);
  }

  @Override
  public void unbind() {
    LibraryHistoryFragment target = this.target;
    // target is cleared before the fields, so a second unbind call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_icon = null;
    target.txt_title = null;
    target.txt_history = null;
    target.main_layout = null;
    target.txt_error = null;
  }
}
