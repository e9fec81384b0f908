/*
 * Lists extractor InfoItems (streams, channels, playlists and comments) in a RecyclerView, framed
 * by an optional header at position 0 and an optional footer after the last item. Positions shift
 * by one when a header is set. The footer row exists only when a footer view is set and showFooter
 * is true, and sizeConsideringHeaderOffset gives the position where it sits. getItemViewType maps
 * each item's info type and the mini and library flags to a holder type, and onCreateViewHolder
 * builds the matching holder. All item holders share one InfoItemBuilder that carries the click
 * listeners, and onBindViewHolder fills each holder from infoItemList.
 */
package com.telvovex.x.youtube.info_list;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovex.x.youtube.info_list.holder.ChannelInfoItemHolder;
import com.telvovex.x.youtube.info_list.holder.ChannelMiniInfoItemHolder;
import com.telvovex.x.youtube.info_list.holder.CommentsInfoItemHolder;
import com.telvovex.x.youtube.info_list.holder.InfoItemHolder;
import com.telvovex.x.youtube.info_list.holder.PlaylistInfoItemHolder;
import com.telvovex.x.youtube.info_list.holder.PlaylistMiniInfoItemHolder;
import com.telvovex.x.youtube.info_list.holder.StreamInfoItemHolder;
import com.telvovex.x.youtube.info_list.holder.StreamMiniInfoItemHolder;
import com.telvovex.x.youtube.util.FallbackViewHolder;
import com.telvovex.x.youtube.util.LibraryMiniInfoItemHolder;
import com.telvovex.x.youtube.util.LibraryPlaylistItemHolder;
import com.telvovex.x.youtube.util.OnClickGesture;
import com.telvovex.x.youtube.util.recyclerview.ViewBinderHelper;
import com.applovin.mediation.nativeAds.adPlacer.MaxRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.channel.ChannelInfoItem;
import org.schabi.newpipe.extractor.comments.CommentsInfoItem;
import org.schabi.newpipe.extractor.playlist.PlaylistInfoItem;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

public class InfoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The item holder types must differ from 0 and 1 so they don't collide with the header and
     * footer cases in the switches.
     */
    private final static int HEADER_TYPE = 0;
    private final static int FOOTER_TYPE = 1;
    private final static int MINI_STREAM_HOLDER_TYPE = 0x100;
    private final static int STREAM_HOLDER_TYPE = 0x101;
    private final static int MINI_CHANNEL_HOLDER_TYPE = 0x200;
    private final static int CHANNEL_HOLDER_TYPE = 0x201;
    private final static int MINI_PLAYLIST_HOLDER_TYPE = 0x300;
    private final static int PLAYLIST_HOLDER_TYPE = 0x301;
    private final static int COMMENT_HOLDER_TYPE = 0x401;
    private final static int LIBRARY_PLAYLIST_HOLDER_TYPE = 0x500;
    private final static int LIBRARY_HOLDER_TYPE = 0x501;
    /**
     * The setOn...SelectedListener methods below only pass their listener on to this builder.
     */
    private final InfoItemBuilder infoItemBuilder;
    private final ArrayList<InfoItem> infoItemList;
    /**
     * For streams and playlists useLibraryHistory wins over useMiniVariant, and it has no effect
     * on channels or comments. Setting either flag sends no notice, so rows already shown keep
     * their type until they are rebound.
     */
    private boolean useMiniVariant = false;
    private boolean useLibraryHistory = false;
    private boolean showFooter = false;

    private View header = null;
    private View footer = null;
    public final ViewBinderHelper binderHelper = new ViewBinderHelper() ;

    public InfoListAdapter(Activity activity) {
        infoItemBuilder = new InfoItemBuilder(activity);
        infoItemList = new ArrayList<>();
        // This is set once here, for the lifetime of the adapter.
        binderHelper.setOpenOnlyOne(true);
    }

    public void setOnStreamSelectedListener(OnClickGesture<StreamInfoItem> listener) {
        infoItemBuilder.setOnStreamSelectedListener(listener);
    }

    public void setOnChannelSelectedListener(OnClickGesture<ChannelInfoItem> listener) {
        infoItemBuilder.setOnChannelSelectedListener(listener);
    }

    public void setOnPlaylistSelectedListener(OnClickGesture<PlaylistInfoItem> listener) {
        infoItemBuilder.setOnPlaylistSelectedListener(listener);
    }

    public void setOnCommentsSelectedListener(final OnClickGesture<CommentsInfoItem> listener) {
        infoItemBuilder.setOnCommentsSelectedListener(listener);
    }

    public void useMiniItemVariants(boolean useMiniVariant) {
        this.useMiniVariant = useMiniVariant;
    }

    public void useLibraryItem(boolean useLibraryHistory) {
        this.useLibraryHistory = useLibraryHistory;
    }

    public void addInfoItemList(List<InfoItem> data) {
        if (data != null) {
            // offsetStart is the adapter position of the first new item, where the footer was. For
            // example, a header and 10 items give 11, so adding 3 inserts at 11 to 13, and the
            // insert itself shifts a shown footer to the new end, 14.
            int offsetStart = sizeConsideringHeaderOffset();
            infoItemList.addAll(data);
            notifyItemRangeInserted(offsetStart, data.size());
        }
    }

    public void addInfoItemList(List<InfoItem> data, MaxRecyclerAdapter adapter) {
        if (data != null) {
            // When a footer is shown, it is reported as moved from the old end of the list to the
            // new one. With a header, 10 items and 3 added, that is a move from 11 to 14.
            int offsetStart = sizeConsideringHeaderOffset();
            infoItemList.addAll(data);
            if (footer != null && showFooter) {
                notifyItemMoved(offsetStart, sizeConsideringHeaderOffset());
            }
        }
    }

    public void addInfoItem(InfoItem data) {
        if (data != null) {
            int offsetStart = sizeConsideringHeaderOffset();
            infoItemList.add(data);
            notifyItemInserted(offsetStart);
        }
    }

    public void addInfoItem(InfoItem data, MaxRecyclerAdapter adapter) {
        if (data != null) {
            int offsetStart = sizeConsideringHeaderOffset();
            infoItemList.add(data);
            // Both this adapter and the given one are told of an insert at the same position,
            // computed before the add.
            notifyItemInserted(offsetStart);
            adapter.notifyItemInserted(offsetStart);
        }
    }

    public void clearStreamItemList() {
        // An empty list returns early, so no full refresh is sent.
        if (infoItemList.isEmpty()) {
            return;
        }
        infoItemList.clear();
        notifyDataSetChanged();
    }

    public void setHeader(View header) {
        // Compares references, as in the subscriptions adapter, so setting the same header again
        // sends no refresh.
        boolean changed = header != this.header;
        this.header = header;
        if (changed) notifyDataSetChanged();
    }

    public void setFooter(View view) {
        footer = view;
    }

    public void showFooter(boolean hasFooter) {
        // Sending the same insert or remove notice twice would leave the RecyclerView's count out
        // of step with getItemCount.
        if (hasFooter == showFooter) {
            return;
        }
        showFooter = hasFooter;
        if (hasFooter) {
            // The footer slot is right after the last item, so with a header and 10 items it is
            // inserted or removed at 11.
            notifyItemInserted(sizeConsideringHeaderOffset());
        } else {
            notifyItemRemoved(sizeConsideringHeaderOffset());
        }
    }

    private int sizeConsideringHeaderOffset() {
        return infoItemList.size() + ((header != null) ? 1 : 0);
    }

    public ArrayList<InfoItem> getItemsList() {
        return infoItemList;
    }

    @Override
    public int getItemCount() {
        int count = infoItemList.size();
        if (header != null) {
            count++;
        }
        // A footer that is set but hidden, or shown with no view set, adds no row.
        if (footer != null && showFooter) {
            count++;
        }
        return count;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes when rows before it are added or
        // removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The header always sits at position 0, which equals HEADER_TYPE.
        if (header != null && position == HEADER_TYPE) {
            return HEADER_TYPE;
        }
        // From here on, position is an index into infoItemList; with a header, position 5 becomes
        // index 4, and an index equal to the list size is the footer slot.
        if (header != null) position--;

        if (footer != null && position == infoItemList.size() && showFooter) {
            return FOOTER_TYPE;
        }

        InfoItem item = infoItemList.get(position);
        switch (item.getInfoType()) {
            case STREAM:
                return useLibraryHistory ? LIBRARY_HOLDER_TYPE : (useMiniVariant ? MINI_STREAM_HOLDER_TYPE : STREAM_HOLDER_TYPE);
            case CHANNEL:
                return useMiniVariant ? MINI_CHANNEL_HOLDER_TYPE : CHANNEL_HOLDER_TYPE;
            case PLAYLIST:
                return useLibraryHistory ? LIBRARY_PLAYLIST_HOLDER_TYPE : (useMiniVariant ? MINI_PLAYLIST_HOLDER_TYPE : PLAYLIST_HOLDER_TYPE);
            case COMMENT:
                return COMMENT_HOLDER_TYPE;
            default:
                // Other info types reach the default case in onCreateViewHolder and get an empty
                // FallbackViewHolder.
                return -1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (type) {
            case HEADER_TYPE:
                // The header or footer view itself becomes the holder's itemView.
                return new HFHolder(header);
            case FOOTER_TYPE:
                return new HFHolder(footer);
            case MINI_STREAM_HOLDER_TYPE:
                return new StreamMiniInfoItemHolder(infoItemBuilder, parent);
            case STREAM_HOLDER_TYPE:
                return new StreamInfoItemHolder(infoItemBuilder, parent);
            case MINI_PLAYLIST_HOLDER_TYPE:
                return new PlaylistMiniInfoItemHolder(infoItemBuilder, parent);
            case PLAYLIST_HOLDER_TYPE:
                return new PlaylistInfoItemHolder(infoItemBuilder, parent);
            case MINI_CHANNEL_HOLDER_TYPE:
                return new ChannelMiniInfoItemHolder(infoItemBuilder, parent);
            case CHANNEL_HOLDER_TYPE:
                return new ChannelInfoItemHolder(infoItemBuilder, parent);
            case COMMENT_HOLDER_TYPE:
                return new CommentsInfoItemHolder(infoItemBuilder, parent);
            case LIBRARY_PLAYLIST_HOLDER_TYPE:
                return new LibraryPlaylistItemHolder(infoItemBuilder, parent);
            case LIBRARY_HOLDER_TYPE:
                return new LibraryMiniInfoItemHolder(infoItemBuilder, parent);
            default:
                return new FallbackViewHolder(new View(parent.getContext()));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof InfoItemHolder) {
            // Converts the adapter position to a list index, in the same way getItemViewType does.
            if (header != null) position -= 1;
            ((InfoItemHolder) holder).updateFromItem(infoItemList.get(position));
        } else if (holder instanceof HFHolder) {
            // The header is matched at position 0, and the footer at the slot after the last item,
            // for example 11 with a header and 10 items.
            if (position == HEADER_TYPE && header != null) {
                ((HFHolder) holder).view = header;
            } else if (position == sizeConsideringHeaderOffset()
                    && footer != null && showFooter) {
                ((HFHolder) holder).view = footer;
            }
        }
    }

    public static class HFHolder extends RecyclerView.ViewHolder {
        public View view;

        HFHolder(View v) {
            super(v);
            view = v;
        }
    }
}
