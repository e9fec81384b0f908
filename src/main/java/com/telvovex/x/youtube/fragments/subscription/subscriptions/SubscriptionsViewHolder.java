/*
 * Shows one subscribed channel as a row with a round avatar, a name and a live indicator, all read
 * from the item's guide entry. The constructor sends clicks on the row to the adapter's Listener,
 * and set refills the views each time the row is bound.
 */
package com.telvovex.x.youtube.fragments.subscription.subscriptions;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.telvovex.x.youtube.App;
import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.models.response.subscriptions.ItemsItem;
import com.telvovex.x.youtube.util.GlideUtils;
import com.telvovex.x.youtube.util.recyclerview.AbstractViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class SubscriptionsViewHolder extends AbstractViewHolder {

    /**
     * These fields must already be bound when the super constructor returns, because the
     * constructor below uses itemRoot right away.
     */
    @BindView(R.id.itemRoot)
    ConstraintLayout itemRoot;
    @BindView(R.id.channel_thumbnail)
    CircleImageView channelThumbnail;
    @BindView(R.id.channel_name)
    AppCompatTextView channelName;
    @BindView(R.id.live_broadcasting)
    View liveBroadcasting;

    public SubscriptionsViewHolder(@NonNull ViewGroup parent, SubscriptionsAdapter.Listener listener) {
        super(parent, R.layout.list_subscriptions_item);
        // The position is read at click time, not at bind time, so it follows inserts and moves
        // made after binding. It can be RecyclerView.NO_POSITION (-1) while the row is being
        // removed.
        itemRoot.setOnClickListener(view -> listener.onChannelSelected(getBindingAdapterPosition()));
    }

    public void set(ItemsItem itemsItem) {

        // A part whose data is missing is cleared, so a recycled row shows nothing of its previous
        // item there. An item without a guide entry leaves the row as it was.
        if (itemsItem.getGuideEntryRenderer() == null) return;

        if (itemsItem.getGuideEntryRenderer().getThumbnail() != null && itemsItem.getGuideEntryRenderer().getThumbnail().getThumbnails() != null
                && !itemsItem.getGuideEntryRenderer().getThumbnail().getThumbnails().isEmpty()) {

            // Only the first thumbnail is used, and the emptiness check above keeps get(0) from
            // throwing.
            String imageUrl = itemsItem.getGuideEntryRenderer().getThumbnail().getThumbnails().get(0).getUrl();
            GlideUtils.loadAvatar(App.getAppContext(), channelThumbnail, imageUrl);
        } else {
            GlideUtils.loadAvatar(App.getAppContext(), channelThumbnail, null);
        }
        if (itemsItem.getGuideEntryRenderer().getFormattedTitle() != null) {
            String channelTitle = itemsItem.getGuideEntryRenderer().getFormattedTitle().getSimpleText();
            channelName.setText(channelTitle);
        } else {
            channelName.setText(null);
        }
        if (itemsItem.getGuideEntryRenderer().getBadges() != null) {

            // A badges object whose live flag is false also hides the indicator.
            boolean hasLiveBroadcasting = itemsItem.getGuideEntryRenderer().getBadges().isLiveBroadcasting();
            liveBroadcasting.setVisibility(hasLiveBroadcasting ? View.VISIBLE : View.GONE);

        } else {
            liveBroadcasting.setVisibility(View.GONE);
        }


    }
}
