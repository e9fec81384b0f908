/*
 * Fills a stream row from a StreamInfoItem: title, uploader, a duration badge chosen from the
 * stream type and length, and the thumbnail. getDurationString formats the length, and the
 * full-size row reuses this binding and then adds its details line.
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

import java.util.Locale;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;
import org.schabi.newpipe.extractor.stream.StreamType;

/**
 * A compact stream row: thumbnail with the duration, title and uploader. A tap opens the stream
 * through the builder's stream listener.
 */
public class StreamMiniInfoItemHolder extends InfoItemHolder {
    public final ImageView itemThumbnailView;
    public final TextView itemVideoTitleView;
    public final TextView itemUploaderView;
    public final TextView itemDurationView;

    /**
     * Lets a subclass supply its own layout, which must contain the same four view ids.
     * StreamInfoItemHolder passes the full-size layout.
     */
    StreamMiniInfoItemHolder(final InfoItemBuilder infoItemBuilder, final int layoutId,
                             final ViewGroup parent) {
        super(infoItemBuilder, layoutId, parent);
        itemThumbnailView = itemView.findViewById(R.id.itemThumbnailView);
        itemVideoTitleView = itemView.findViewById(R.id.itemVideoTitleView);
        itemUploaderView = itemView.findViewById(R.id.itemUploaderView);
        itemDurationView = itemView.findViewById(R.id.itemDurationView);
    }

    public StreamMiniInfoItemHolder(final InfoItemBuilder infoItemBuilder, final ViewGroup parent) {
        this(infoItemBuilder, R.layout.list_stream_mini_item, parent);
    }

    @Override
    public void updateFromItem(final InfoItem infoItem) {
        // Any other kind of item leaves the row's views and click handler as they were.
        if (!(infoItem instanceof StreamInfoItem)) return;
        final StreamInfoItem item = (StreamInfoItem) infoItem;

        itemVideoTitleView.setText(item.getName());
        itemUploaderView.setText(item.getUploaderName());
        // Live streams are marked as such; a stream of unknown length shows no duration.
        if (item.getStreamType() == StreamType.LIVE_STREAM) {
            // The live check comes before the duration, so a live stream shows the live label even
            // if it reports a length.
            itemDurationView.setText(R.string.live);
            itemDurationView.setVisibility(View.VISIBLE);
        } else if (item.getDuration() > 0) {
            itemDurationView.setText(getDurationString(item.getDuration()));
            // The badge is made visible in both shown branches because a reused row may have had
            // it hidden.
            itemDurationView.setVisibility(View.VISIBLE);
        } else {
            // A duration of zero or less hides the badge.
            itemDurationView.setVisibility(View.GONE);
        }
        GlideUtils.loadThumbnail(App.getAppContext(), itemThumbnailView, item.getThumbnailUrl());

        // This replaces any earlier listener, so a reused row opens the stream bound last, and the
        // builder's listener is read at tap time.
        itemView.setOnClickListener(view -> {
            if (itemBuilder.getOnStreamSelectedListener() != null) {
                itemBuilder.getOnStreamSelectedListener().selected(item);
            }
        });
    }

    /**
     * 75 gives "1:15", 3725 gives "1:02:05".
     */
    static String getDurationString(final long seconds) {
        // Example: 59 gives 0 hours, 0 minutes and 59 seconds, so "0:59", and 3600 gives
        // "1:00:00". Minutes are padded to two digits only when hours are shown, and Locale.ROOT
        // keeps the digits ASCII whatever the device locale.
        final long hours = seconds / 3600;
        final long minutes = seconds % 3600 / 60;
        final long secs = seconds % 60;
        return hours > 0
                ? String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, secs)
                : String.format(Locale.ROOT, "%d:%02d", minutes, secs);
    }
}
