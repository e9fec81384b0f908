package com.telvovex.x.youtube.info_list.holder;

import android.view.ViewGroup;

import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.info_list.InfoItemBuilder;

/**
 * The full-size playlist row: the compact row's content on a large thumbnail.
 */
public class PlaylistInfoItemHolder extends PlaylistMiniInfoItemHolder {

    public PlaylistInfoItemHolder(final InfoItemBuilder infoItemBuilder, final ViewGroup parent) {
        super(infoItemBuilder, R.layout.list_playlist_item, parent);
    }
}
