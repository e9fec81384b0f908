/*
 * Binds PlaylistAppendDialog to its layout. It stores the list view in the dialog's field and
 * routes taps on the new-playlist and done buttons to onCreateNewPlaylist and onDone. It keeps
 * both button views so unbind can detach their listeners.
 */
package com.telvovex.x.youtube.local.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovex.x.youtube.R;

/**
 * Wires the list and the two buttons of PlaylistAppendDialog by id. Each lookup throws if the id
 * is absent.
 */
public final class PlaylistAppendDialog_ViewBinding implements Unbinder {
  private PlaylistAppendDialog target;

  /**
   * Holds the newPlaylist button until unbind removes its listener.
   */
  private View view7f0a0402;

  /**
   * Holds the done button until unbind removes its listener.
   */
  private View view7f0a019f;

  public PlaylistAppendDialog_ViewBinding(final PlaylistAppendDialog target, View source) {
    this.target = target;

    target.playlistRecyclerView = Utils.findRequiredViewAsType(source, R.id.playlist_list, "field 'playlistRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.newPlaylist, "method 'onCreateNewPlaylist'");
    view7f0a0402 = view;
    // A DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap calls
    // onCreateNewPlaylist once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateNewPlaylist();
      }
    });
    view = Utils.findRequiredView(source, R.id.done, "method 'onDone'");
    view7f0a019f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
  }

  @Override
  public void unbind() {
    PlaylistAppendDialog target = this.target;
    // Throws on a second call. After the first call the target is no longer held, and neither
    // button calls back into it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playlistRecyclerView = null;

    view7f0a0402.setOnClickListener(null);
    view7f0a0402 = null;
    view7f0a019f.setOnClickListener(null);
    view7f0a019f = null;
  }
}
