/*
 * Fills a channel row from a ChannelInfoItem: name, optional subscriber count, avatar, and a tap
 * handler that reads the shared builder's channel listener. The compact and full-size rows share
 * this code and differ only in layout.
 */
package com.telvovex.x.youtube.info_list.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvovex.x.youtube.App;
import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.info_list.InfoItemBuilder;
import com.telvovex.x.youtube.util.GlideUtils;
import com.telvovex.x.youtube.util.Localization;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.channel.ChannelInfoItem;

/**
 * A compact channel row: avatar, name and subscriber count. A tap opens the channel through the
 * builder's channel listener.
 */
public class ChannelMiniInfoItemHolder extends InfoItemHolder {
    public final ImageView itemThumbnailView;
    public final TextView itemTitleView;
    public final TextView itemAdditionalDetails;

    /**
     * Lets a subclass supply its own layout, which must contain the three view ids looked up here.
     * ChannelInfoItemHolder passes the full-size layout.
     */
    ChannelMiniInfoItemHolder(final InfoItemBuilder infoItemBuilder, final int layoutId,
                              final ViewGroup parent) {
        super(infoItemBuilder, layoutId, parent);
        itemThumbnailView = itemView.findViewById(R.id.itemThumbnailView);
        itemTitleView = itemView.findViewById(R.id.itemTitleView);
        itemAdditionalDetails = itemView.findViewById(R.id.itemAdditionalDetails);
    }

    public ChannelMiniInfoItemHolder(final InfoItemBuilder infoItemBuilder, final ViewGroup parent) {
        this(infoItemBuilder, R.layout.list_channel_mini_item, parent);
    }

    @Override
    public void updateFromItem(final InfoItem infoItem) {
        // Any other kind of item leaves the row's views and click handler as they were.
        if (!(infoItem instanceof ChannelInfoItem)) return;
        final ChannelInfoItem item = (ChannelInfoItem) infoItem;

        itemTitleView.setText(item.getName());
        // An unknown subscriber count (negative) is left out.
        if (item.getSubscriberCount() >= 0) {
            // A zero count is still shown, and the short form of the count fills the
            // subscriber-count string.
            itemAdditionalDetails.setText(itemView.getContext().getString(
                    R.string.list_subscriber_count,
                    Localization.shortCount(itemView.getContext(), item.getSubscriberCount())));
            // Made visible again because a reused row may have been hidden for a channel with an
            // unknown count.
            itemAdditionalDetails.setVisibility(View.VISIBLE);
        } else {
            itemAdditionalDetails.setVisibility(View.GONE);
        }
        GlideUtils.loadAvatar(App.getAppContext(), itemThumbnailView, item.getThumbnailUrl());

        // This replaces any earlier listener, so a reused row opens the item bound last. The
        // builder's listener is read at tap time, so one set later still applies.
        itemView.setOnClickListener(view -> {
            if (itemBuilder.getOnChannelSelectedListener() != null) {
                itemBuilder.getOnChannelSelectedListener().selected(item);
            }
        });
    }
}
