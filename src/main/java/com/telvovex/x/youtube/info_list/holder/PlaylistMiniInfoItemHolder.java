/*
 * Fills a playlist row from a PlaylistInfoItem: title, video count on the thumbnail, uploader,
 * thumbnail image, and a tap handler that reads the shared builder's playlist listener. The
 * compact and full-size rows share this binding and differ only in layout.
 */
package com.telvovex.x.youtube.info_list.holder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvovex.x.youtube.App;
import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.info_list.InfoItemBuilder;
import com.telvovex.x.youtube.util.GlideUtils;
import com.telvovex.x.youtube.util.Localization;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.playlist.PlaylistInfoItem;

/**
 * A compact playlist row: thumbnail with the video count, name and uploader. A tap opens the
 * playlist through the builder's playlist listener.
 */
public class PlaylistMiniInfoItemHolder extends InfoItemHolder {
    public final ImageView itemThumbnailView;
    public final TextView itemStreamCountView;
    public final TextView itemTitleView;
    public final TextView itemUploaderView;

    /**
     * Lets a subclass supply its own layout, which must contain the four view ids looked up here.
     * PlaylistInfoItemHolder passes the full-size layout.
     */
    PlaylistMiniInfoItemHolder(final InfoItemBuilder infoItemBuilder, final int layoutId,
                               final ViewGroup parent) {
        super(infoItemBuilder, layoutId, parent);
        itemThumbnailView = itemView.findViewById(R.id.itemThumbnailView);
        itemStreamCountView = itemView.findViewById(R.id.itemStreamCountView);
        itemTitleView = itemView.findViewById(R.id.itemTitleView);
        itemUploaderView = itemView.findViewById(R.id.itemUploaderView);
    }

    public PlaylistMiniInfoItemHolder(final InfoItemBuilder infoItemBuilder,
                                      final ViewGroup parent) {
        this(infoItemBuilder, R.layout.list_playlist_mini_item, parent);
    }

    @Override
    public void updateFromItem(final InfoItem infoItem) {
        // Any other kind of item leaves the row's views and click handler as they were.
        if (!(infoItem instanceof PlaylistInfoItem)) return;
        final PlaylistInfoItem item = (PlaylistInfoItem) infoItem;

        itemTitleView.setText(item.getName());
        // An unknown count (negative) is shown as the infinity sign.
        itemStreamCountView.setText(item.getStreamCount() < 0 ? "\u221e"
                : Localization.localizeStreamCount(itemView.getContext(), item.getStreamCount()));
        itemUploaderView.setText(item.getUploaderName());
        // Uses the thumbnail loader, not the avatar loader that the channel and comment rows use.
        GlideUtils.loadThumbnail(App.getAppContext(), itemThumbnailView, item.getThumbnailUrl());

        // This replaces any earlier listener, so a reused row opens the playlist bound last, and
        // the builder's listener is read at tap time.
        itemView.setOnClickListener(view -> {
            if (itemBuilder.getOnPlaylistSelectedListener() != null) {
                itemBuilder.getOnPlaylistSelectedListener().selected(item);
            }
        });
    }
}
