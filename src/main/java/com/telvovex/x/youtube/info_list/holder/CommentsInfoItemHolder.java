/*
 * Fills a comment row from a CommentsInfoItem. One line is built from the textual date and a
 * positive like count, and the author's avatar is loaded with the app context. The constructor
 * looks up the four views once, and updateFromItem refills them for each bound item.
 */
package com.telvovex.x.youtube.info_list.holder;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvovex.x.youtube.App;
import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.info_list.InfoItemBuilder;
import com.telvovex.x.youtube.util.GlideUtils;
import com.telvovex.x.youtube.util.Localization;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.comments.CommentsInfoItem;

/**
 * A comment row: the author's avatar and name, the comment, and its date and like count. A tap
 * goes to the builder's comments listener, if any.
 */
public class CommentsInfoItemHolder extends InfoItemHolder {
    public final ImageView itemThumbnailView;
    public final TextView itemTitleView;
    public final TextView itemCommentContentView;
    public final TextView itemPublishedTimeView;

    public CommentsInfoItemHolder(final InfoItemBuilder infoItemBuilder, final ViewGroup parent) {
        super(infoItemBuilder, R.layout.list_comments_item, parent);
        itemThumbnailView = itemView.findViewById(R.id.itemThumbnailView);
        itemTitleView = itemView.findViewById(R.id.itemTitleView);
        itemCommentContentView = itemView.findViewById(R.id.itemCommentContentView);
        itemPublishedTimeView = itemView.findViewById(R.id.itemPublishedTimeView);
    }

    @Override
    public void updateFromItem(final InfoItem infoItem) {
        // Any other kind of item leaves the row's views and click handler as they were.
        if (!(infoItem instanceof CommentsInfoItem)) return;
        final CommentsInfoItem item = (CommentsInfoItem) infoItem;

        itemTitleView.setText(item.getUploaderName());
        itemCommentContentView.setText(item.getCommentText());
        // Likes are shown only when there are some.
        final String date = item.getTextualUploadDate();
        // Example: an empty date with 3 likes gives the like string alone, while a date with 3
        // likes gives concatenateStrings(date, likes), date first. With no likes, the date is set
        // as it is, even when empty.
        if (item.getLikeCount() > 0) {
            final String likes = itemView.getContext().getString(R.string.list_like_count,
                    Localization.shortCount(itemView.getContext(), item.getLikeCount()));
            itemPublishedTimeView.setText(TextUtils.isEmpty(date)
                    ? likes : Localization.concatenateStrings(date, likes));
        } else {
            itemPublishedTimeView.setText(date);
        }
        GlideUtils.loadAvatar(App.getAppContext(), itemThumbnailView, item.getUploaderAvatarUrl());

        // This replaces the listener from an earlier binding, so a reused row reports the item
        // bound last, and the builder's listener is looked up only when the row is tapped.
        itemView.setOnClickListener(view -> {
            if (itemBuilder.getOnCommentsSelectedListener() != null) {
                itemBuilder.getOnCommentsSelectedListener().selected(item);
            }
        });
    }
}
