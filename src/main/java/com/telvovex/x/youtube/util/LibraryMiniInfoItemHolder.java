/*
 * Shows a stream item as a compact horizontal card. The constructor inflates the layout through
 * InfoItemHolder and looks up its views once; updateFromItem fills them on each bind. Items that
 * are not streams are skipped, so the card keeps whatever it showed before.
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
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

/**
 * A video as a compact card in a horizontal library row (the stream twin of
 * LibraryPlaylistItemHolder, on the same layout): title, uploader, duration and upload date.
 */
public class LibraryMiniInfoItemHolder extends InfoItemHolder {
    public final ImageView itemThumbnailView;
    public final TextView itemTitleView;
    public final TextView itemDurationView;
    public final TextView itemUploaderView;
    public final TextView itemUploadDateView;
    public final ImageButton itemMoreActions;

    public LibraryMiniInfoItemHolder(InfoItemBuilder infoItemBuilder, ViewGroup parent) {
        super(infoItemBuilder, R.layout.list_playlist_mini_horizontal_item, parent);

        itemThumbnailView = itemView.findViewById(R.id.itemThumbnailView);
        itemTitleView = itemView.findViewById(R.id.itemTitleView);
        // The layout's stream-count view holds the duration on this card, and its published-time
        // view holds the upload date.
        itemDurationView = itemView.findViewById(R.id.itemStreamCountView);
        itemUploaderView = itemView.findViewById(R.id.itemUploaderView);
        itemUploadDateView = itemView.findViewById(R.id.itemPublishedTimeView);
        itemMoreActions = itemView.findViewById(R.id.btn_action);
    }

    @Override
    public void updateFromItem(final InfoItem infoItem) {
        if (!(infoItem instanceof StreamInfoItem)) return;
        final StreamInfoItem item = (StreamInfoItem) infoItem;

        itemTitleView.setText(item.getName());
        itemUploaderView.setText(item.getUploaderName());
        // A duration of 0 or less (unknown, or live) shows nothing.
        itemDurationView.setText(item.getDuration() > 0 ? formatDuration(item.getDuration()) : "");
        itemUploadDateView.setText(item.getTextualUploadDate());
        // With the application context, the load is not tied to the lifecycle of the screen that
        // shows the card.
        GlideUtils.loadThumbnail(App.getAppContext(), itemThumbnailView, item.getThumbnailUrl());
        itemMoreActions.setVisibility(View.GONE);
        // The listener is read when the card is clicked rather than when it is bound, so one set
        // later still gets the click; with none set, the click does nothing.
        itemView.setOnClickListener(view -> {
            if (itemBuilder.getOnStreamSelectedListener() != null) {
                itemBuilder.getOnStreamSelectedListener().selected(item);
            }
        });
    }

    /**
     * "m:ss", or "h:mm:ss" from an hour on.
     */
    private static String formatDuration(long seconds) {
        // For 3725 seconds: 1 hour, 2 minutes and 5 seconds, shown as 1:02:05; for 125 seconds,
        // hours is 0, so it shows 2:05.
        final long hours = seconds / 3600;
        final long minutes = seconds % 3600 / 60;
        final long secs = seconds % 60;
        return hours > 0 ? String.format("%d:%02d:%02d", hours, minutes, secs)
                : String.format("%d:%02d", minutes, secs);
    }
}
