/*
 * Turns a list of explore items into video rows. onBindViewHolder reads each item's VideoRenderer
 * and takes the first text run or the first thumbnail URL from its nested, optional parts. Where
 * any part is missing, it passes null on instead. Clicks on the row, the uploader avatar and the
 * more-options button report the holder's current position to the Listener. setItems replaces the
 * whole list and redraws every row.
 */
package com.telvovex.x.youtube.fragments.discover.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.fragments.discover.holder.VideoHolder;
import com.telvovex.x.youtube.models.response.explore.ItemsItem;
import com.telvovex.x.youtube.models.response.explore.RunsItem;
import com.telvovex.x.youtube.models.response.explore.Thumbnail;
import com.telvovex.x.youtube.models.response.explore.VideoRenderer;
import com.telvovex.x.youtube.util.GlideUtils;
import com.telvovex.x.youtube.util.Localization;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the videoRenderer of each explore item. The listener gets the holder's position in the
 * RecyclerView, so when this adapter is wrapped by the ad adapter the caller converts it back.
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoHolder> {

    public interface Listener {
        void onVideoClicked(int position);

        void onChannelClicked(int position);

        void onMoreOption(int position, View view);
    }

    private final Listener listener;
    /**
     * Starts empty, so getItemCount returns 0 before setItems is called. setItems keeps the
     * caller's list itself without copying it, so later changes to that list appear only after
     * another notify.
     */
    private List<ItemsItem> items = new ArrayList<>();

    public VideoListAdapter(Listener listener) {
        this.listener = listener;
    }

    public void setItems(List<ItemsItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public ItemsItem getItem(int index) {
        return items.get(index);
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_explore_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        // Each item must carry a videoRenderer, because every call below dereferences video.
        final VideoRenderer video = items.get(position).getVideoRenderer();

        holder.title.setText(video.getTitle() == null ? null : firstText(video.getTitle().getRuns()));
        holder.duration.setText(video.getLengthText() == null ? null : video.getLengthText().getSimpleText());
        // The owner, the view count and the publish time are joined by
        // Localization.concatenateStrings, and any of them is null when its text object is absent.
        holder.additionalInfo.setText(Localization.concatenateStrings(
                video.getOwnerText() == null ? null : firstText(video.getOwnerText().getRuns()),
                video.getViewCountText() == null ? null : video.getViewCountText().getSimpleText(),
                video.getPublishedTimeText() == null ? null : video.getPublishedTimeText().getSimpleText()));
        GlideUtils.loadThumbnail(holder.itemView.getContext(), holder.thumbnails,
                firstUrl(video.getThumbnail()));
        // The avatar URL sits two optional levels deep, and a missing level at either depth sends
        // null to loadAvatar.
        GlideUtils.loadAvatar(holder.itemView.getContext(), holder.itemUploaderThumbnailView,
                video.getChannelThumbnailSupportedRenderers() == null
                        || video.getChannelThumbnailSupportedRenderers().getChannelThumbnailWithLinkRenderer() == null
                        ? null : firstUrl(video.getChannelThumbnailSupportedRenderers()
                        .getChannelThumbnailWithLinkRenderer().getThumbnail()));

        // The position is read at click time rather than captured from position, so it stays
        // correct after rows move. It can be RecyclerView.NO_POSITION (-1) for a row that was
        // removed but not yet laid out again.
        holder.itemView.setOnClickListener(v -> listener.onVideoClicked(holder.getAdapterPosition()));
        holder.itemUploaderThumbnailView.setOnClickListener(v -> listener.onChannelClicked(holder.getAdapterPosition()));
        holder.btnMoreOptions.setOnClickListener(v -> listener.onMoreOption(holder.getAdapterPosition(), v));
    }

    /**
     * Only the first run is used, so a title split into several runs shows just its first part.
     * Null or empty runs give null.
     */
    private static String firstText(List<RunsItem> runs) {
        return runs == null || runs.isEmpty() ? null : runs.get(0).getText();
    }

    /**
     * Takes the first thumbnail entry, not a chosen size, and null at any level gives null.
     */
    private static String firstUrl(Thumbnail thumbnail) {
        return thumbnail == null || thumbnail.getThumbnails() == null || thumbnail.getThumbnails().isEmpty()
                ? null : thumbnail.getThumbnails().get(0).getUrl();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
