package com.telvovex.x.youtube.local.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovex.x.youtube.R;

/**
 * Binds the list and the new-playlist button only. PlaylistAppendDialog must keep a
 * playlistRecyclerView field and an onCreateNewPlaylist method under exactly these names.
 */
public final class PlaylistAppendDialog_ViewBinding implements Unbinder {
  private PlaylistAppendDialog target;

  private View view7f0a0402;

  public PlaylistAppendDialog_ViewBinding(final PlaylistAppendDialog target, View source) {
    this.target = target;

    target.playlistRecyclerView = Utils.findRequiredViewAsType(source, R.id.playlist_list, "field 'playlistRecyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.newPlaylist, "method 'onCreateNewPlaylist'");
    view7f0a0402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateNewPlaylist();
      }
    });
  }

  @Override
  public void unbind() {
    PlaylistAppendDialog target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playlistRecyclerView = null;

    // Clearing the listener stops the button from holding a reference to the dialog.
    view7f0a0402.setOnClickListener(null);
    view7f0a0402 = null;
  }
}
