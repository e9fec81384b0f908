/*
 * Feeds a RecyclerView a list of subscription items, with an optional header view at position 0.
 * When a header is set, each adapter position is one more than its index in items, so getItemCount
 * adds one while getItem and onBindViewHolder subtract one. getItemViewType returns the header
 * type only for position 0 with a header, and every other row becomes a SubscriptionsViewHolder
 * that reports clicks through the shared Listener.
 */
package com.telvovex.x.youtube.fragments.subscription.subscriptions;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovex.x.youtube.models.response.subscriptions.ItemsItem;
import com.telvovex.x.youtube.util.FallbackViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static int HEADER_TYPE = 0;
    private final static int CHANNEL_TYPE = 1;
    private final Listener listener;


    private View header = null;
    /**
     * setItems replaces this reference with the caller's list and getItems hands back the same
     * list, so changes made through either side reach the adapter only after a notify call.
     */
    private List<ItemsItem> items = new ArrayList<>();

    public SubscriptionsAdapter(Listener listener) {
        this.listener = listener;
    }

    public void setItems(List<ItemsItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setHeader(View header) {
        // Compares references, so passing the same view again skips the full refresh.
        boolean changed = header != this.header;
        this.header = header;
        if (changed) notifyDataSetChanged();
    }

    public List<ItemsItem> getItems() {
        return this.items;
    }

    /**
     * Maps an adapter position to a list index, so positions from Listener.onChannelSelected can
     * be passed straight in; with a header, position 3 returns items.get(2).
     */
    public ItemsItem getItem(int position) {
        if (header != null) position -= 1;
        return items.get(position);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER_TYPE:
                // The header view itself becomes the holder's itemView.
                return new HeaderViewHolder(header);
            case CHANNEL_TYPE:
                return new SubscriptionsViewHolder(parent, this.listener);
            default:
                // getItemViewType here only returns 0 or 1, so this empty row is reached only by
                // other types.
                return new FallbackViewHolder(new View(parent.getContext()));
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof HeaderViewHolder) {
            // The header always sits at position 0, which equals HEADER_TYPE.
            if (position == HEADER_TYPE && header != null) {
                ((HeaderViewHolder) holder).view = header;
                return;
            }
        }
        if (holder instanceof SubscriptionsViewHolder) {
            if (header != null) position -= 1;
            ((SubscriptionsViewHolder) holder).set(items.get(position));
        }
    }


    @Override
    public int getItemViewType(int position) {
        if (header != null && position == HEADER_TYPE) {
            return HEADER_TYPE;
        }
        return CHANNEL_TYPE;
    }

    @Override
    public int getItemCount() {
        int size = items.size();
        return header != null ? size + 1 : size;
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public View view;

        HeaderViewHolder(View view) {
            super(view);
            this.view = view;
        }
    }

    public interface Listener {
        /**
         * position is the adapter position, which counts the header slot when a header is set.
         */
        void onChannelSelected(int position);
    }
}
