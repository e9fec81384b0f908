package com.telvovex.x.youtube.info_list.holder;

import android.view.ViewGroup;

import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.info_list.InfoItemBuilder;

/**
 * The full-size channel row: the compact row's content with a larger avatar.
 */
public class ChannelInfoItemHolder extends ChannelMiniInfoItemHolder {

    public ChannelInfoItemHolder(final InfoItemBuilder infoItemBuilder, final ViewGroup parent) {
        super(infoItemBuilder, R.layout.list_channel_item, parent);
    }
}
