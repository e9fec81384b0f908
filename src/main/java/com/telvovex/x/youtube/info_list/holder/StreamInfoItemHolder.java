/*
 * Extends the compact stream row with one details line built from the view count and the textual
 * upload date.
 */
package com.telvovex.x.youtube.info_list.holder;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.info_list.InfoItemBuilder;
import com.telvovex.x.youtube.util.Localization;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

/**
 * The full-size stream row: the compact row's content on a large thumbnail, plus the view count
 * and upload date.
 */
public class StreamInfoItemHolder extends StreamMiniInfoItemHolder {
    public final TextView itemAdditionalDetails;

    public StreamInfoItemHolder(final InfoItemBuilder infoItemBuilder, final ViewGroup parent) {
        super(infoItemBuilder, R.layout.list_stream_item, parent);
        itemAdditionalDetails = itemView.findViewById(R.id.itemAdditionalDetails);
    }

    @Override
    public void updateFromItem(final InfoItem infoItem) {
        // The compact row's binding runs first, so the title, duration, thumbnail and tap handler
        // are set before the extra line. For a non-stream item both checks return early.
        super.updateFromItem(infoItem);
        if (!(infoItem instanceof StreamInfoItem)) return;
        final StreamInfoItem item = (StreamInfoItem) infoItem;

        // An unknown count (negative) and an unknown date are left out.
        final String views = item.getViewCount() >= 0
                ? itemView.getContext().getString(R.string.list_view_count,
                        Localization.shortCount(itemView.getContext(), item.getViewCount()))
                : null;
        final String date = item.getTextualUploadDate();
        // Example: views present with an empty date gives the views text alone, no views gives the
        // date as it is (which may clear the line), and both give concatenateStrings(views, date),
        // views first.
        if (TextUtils.isEmpty(views)) {
            itemAdditionalDetails.setText(date);
        } else if (TextUtils.isEmpty(date)) {
            itemAdditionalDetails.setText(views);
        } else {
            itemAdditionalDetails.setText(Localization.concatenateStrings(views, date));
        }
    }
}
