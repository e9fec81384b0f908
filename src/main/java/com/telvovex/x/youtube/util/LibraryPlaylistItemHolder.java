/*
 * Binds a playlist item into a compact horizontal row. The constructor looks up the row's views
 * once, and updateFromItem fills them from a PlaylistInfoItem and routes a tap to the builder's
 * playlist-selected listener. The publish time and more-actions button are hidden on each bind.
 */
package com.telvovex.x.youtube.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvovex.x.youtube.App;
import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.info_list.InfoItemBuilder;
import com.telvovex.x.youtube.info_list.holder.InfoItemHolder;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.playlist.PlaylistInfoItem;

public class LibraryPlaylistItemHolder extends InfoItemHolder {
    public final ImageView itemThumbnailView;
    public final TextView itemTitleView;
    public final TextView itemStreamCountView;
    public final TextView itemUploaderView;
    public final TextView itemPublishedTimeView;
    public final ImageButton itemMoreActions;

    /**
     * Package-private so another row layout can reuse these bindings. That layout must contain
     * views with all six ids, since updateFromItem uses each of them without a null check.
     */
    LibraryPlaylistItemHolder(InfoItemBuilder infoItemBuilder, int layoutId, ViewGroup parent) {
        super(infoItemBuilder, layoutId, parent);

        itemThumbnailView = itemView.findViewById(R.id.itemThumbnailView);
        itemTitleView = itemView.findViewById(R.id.itemTitleView);
        itemStreamCountView = itemView.findViewById(R.id.itemStreamCountView);
        itemUploaderView = itemView.findViewById(R.id.itemUploaderView);
        itemPublishedTimeView = itemView.findViewById(R.id.itemPublishedTimeView);
        itemMoreActions = itemView.findViewById(R.id.btn_action);
    }

    public LibraryPlaylistItemHolder(InfoItemBuilder infoItemBuilder, ViewGroup parent) {
        this(infoItemBuilder, R.layout.list_playlist_mini_horizontal_item, parent);
    }


    @Override
    public void updateFromItem(final InfoItem infoItem) {
        // Items of any other kind leave the row's current contents unchanged rather than causing
        // an error.
        if (!(infoItem instanceof PlaylistInfoItem)) return;
        final var item = (PlaylistInfoItem) infoItem;

        itemTitleView.setText(item.getName());
        // A negative count is shown as the infinity sign instead of a localized number. For
        // example, -1 yields the symbol, while 0 or 12 go through localizeStreamCount.
        final String streamCount = item.getStreamCount() < 0 ? "\u221e" :
                Localization.localizeStreamCount(itemStreamCountView.getContext(),
                        item.getStreamCount());
        itemStreamCountView.setText(streamCount);
        itemUploaderView.setText(item.getUploaderName());
        itemPublishedTimeView.setVisibility(View.GONE);
        GlideUtils.loadThumbnail(App.getAppContext(), itemThumbnailView,
                item.getThumbnailUrl());
        itemMoreActions.setVisibility(View.GONE);
        // The listener is read when the row is tapped, not when it is bound, so a listener set on
        // the builder after binding still receives the click. With no listener set, the tap does
        // nothing.
        itemView.setOnClickListener(view -> {
            if (itemBuilder.getOnPlaylistSelectedListener() != null) {
                itemBuilder.getOnPlaylistSelectedListener().selected(item);
            }
        });
    }
}
