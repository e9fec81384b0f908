package com.telvovex.x.youtube.util;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a list adapter and puts a native-ad row after every interval items: with interval 4,
 * rows 4, 9, 14... are ads. Positions and change notifications of the wrapped adapter are
 * translated both ways.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ApplovinNativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_AD = 0xAD000;

    private final RecyclerView.Adapter adapter;
    private final int interval;
    private final boolean miniLayout;
    /**
     * The wrapped adapter's count as of its last notification, to size inserts and removals.
     */
    private int innerCount;

    private ApplovinNativeAdAdapter(Builder builder) {
        adapter = builder.adapter;
        interval = Math.max(1, builder.interval);
        miniLayout = builder.miniLayout;
        innerCount = adapter.getItemCount();
        adapter.registerAdapterDataObserver(new InnerObserver());
    }

    public static class Builder {
        private final RecyclerView.Adapter adapter;
        private int interval = 1;
        private boolean miniLayout;

        private Builder(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
        }

        /**
         * The ad rows take their ad unit from AppInterstitialAd, so adUnitId is not used.
         */
        public static Builder with(String adUnitId, RecyclerView.Adapter adapter) {
            return new Builder(adapter);
        }

        /**
         * Number of list items between two ad rows (at least 1).
         */
        public Builder adItemInterval(int interval) {
            this.interval = interval;
            return this;
        }

        /**
         * Use the small ad variant in the ad rows.
         */
        public Builder useMiniLayout(boolean miniLayout) {
            this.miniLayout = miniLayout;
            return this;
        }

        public ApplovinNativeAdAdapter build() {
            return new ApplovinNativeAdAdapter(this);
        }
    }

    /**
     * The wrapped adapter's position of a row of this adapter; meaningful only for item rows.
     */
    public int convertAdPosition2OrgPosition(int adPosition) {
        return adPosition - (adPosition + 1) / (interval + 1);
    }

    private int toAdPosition(int orgPosition) {
        return orgPosition + orgPosition / interval;
    }

    private int countFor(int orgCount) {
        return orgCount + orgCount / interval;
    }

    private boolean isAdPosition(int position) {
        return (position + 1) % (interval + 1) == 0;
    }

    @Override
    public int getItemCount() {
        return countFor(adapter.getItemCount());
    }

    @Override
    public int getItemViewType(int position) {
        if (isAdPosition(position)) return TYPE_AD;
        return adapter.getItemViewType(convertAdPosition2OrgPosition(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != TYPE_AD) return adapter.onCreateViewHolder(parent, viewType);

        // Each ad row loads its ad once, when the row is created; a recycled row keeps it.
        final FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (miniLayout) {
            AppInterstitialAd.getInstance().showMaxSmallNativeAd(null, container);
        } else {
            AppInterstitialAd.getInstance().showMaxNativeAd(null, container);
        }
        return new FallbackViewHolder(container);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isAdPosition(position)) return;
        adapter.onBindViewHolder(holder, convertAdPosition2OrgPosition(position));
    }

    /**
     * Passes the wrapped adapter's notifications on at this adapter's positions. Rows after an
     * insert or removal are marked changed as well, because the ad rows stay at fixed positions.
     */
    private class InnerObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            innerCount = adapter.getItemCount();
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            final int start = toAdPosition(positionStart);
            notifyItemRangeChanged(start, toAdPosition(positionStart + itemCount - 1) - start + 1);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            final int oldCount = countFor(innerCount);
            innerCount = adapter.getItemCount();
            final int newCount = countFor(innerCount);
            final int start = toAdPosition(positionStart);
            notifyItemRangeInserted(start, newCount - oldCount);
            final int after = start + newCount - oldCount;
            if (newCount > after) notifyItemRangeChanged(after, newCount - after);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            final int oldCount = countFor(innerCount);
            innerCount = adapter.getItemCount();
            final int newCount = countFor(innerCount);
            final int start = toAdPosition(positionStart);
            notifyItemRangeRemoved(start, oldCount - newCount);
            if (newCount > start) notifyItemRangeChanged(start, newCount - start);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            final int from = toAdPosition(fromPosition);
            final int to = toAdPosition(toPosition);
            notifyItemMoved(from, to);
            notifyItemRangeChanged(Math.min(from, to), Math.abs(from - to) + 1);
        }
    }
}
