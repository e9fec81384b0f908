/*
 * Connects LibraryPlaylistsFragment's toolbar and empty-message fields to views found by id in the
 * inflated layout, and clears them again on unbind.
 */
package com.telvovex.x.youtube.fragments.library.playlists;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovex.x.youtube.R;

public class LibraryPlaylistsFragment_ViewBinding implements Unbinder {
  private LibraryPlaylistsFragment target;

  public LibraryPlaylistsFragment_ViewBinding(LibraryPlaylistsFragment target, View source) {
    this.target = target;

    // These lookups are required: a missing or wrongly typed view fails here, with the field name
    // in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.default_toolbar, "field 'toolbar'", Toolbar.class);
    target.emptyMessage = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'emptyMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    LibraryPlaylistsFragment target = this.target;
    // Unbinding twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.emptyMessage = null;
  }
}
