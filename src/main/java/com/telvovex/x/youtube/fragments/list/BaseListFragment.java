package com.telvovex.x.youtube.fragments.list;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.fragments.BaseStateFragment;
import com.telvovex.x.youtube.fragments.OnScrollBelowItemsListener;
import com.telvovex.x.youtube.info_list.InfoListAdapter;
import com.telvovex.x.youtube.util.AnimationUtils;
import com.telvovex.x.youtube.util.NavigationHelper;
import com.telvovex.x.youtube.util.OnClickGesture;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.channel.ChannelInfoItem;
import org.schabi.newpipe.extractor.playlist.PlaylistInfoItem;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

/**
 * A state screen whose result is a list of info items, shown by infoListAdapter in itemsList
 * (id items_list). I is the type of the first result, N the type of a further page. Scrolling to
 * the end of the list loads the next page while hasMoreItems(); a progress footer shows meanwhile.
 * Taps on streams, channels and playlists open their screens.
 */
public abstract class BaseListFragment<I, N> extends BaseStateFragment<I> {
    /**
     * Created when the fragment is attached, so it exists in onCreate.
     */
    protected InfoListAdapter infoListAdapter;
    /**
     * Null before initViews and in a layout without items_list.
     */
    protected RecyclerView itemsList;

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        if (infoListAdapter == null) {
            infoListAdapter = new InfoListAdapter(activity);
        }
    }

    @Override
    protected void initViews(final View rootView, final Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        // A new footer view for every view of the fragment: the old one stays in the old list.
        infoListAdapter.setFooter(getListFooter());
        itemsList = rootView.findViewById(R.id.items_list);
        if (itemsList != null) {
            itemsList.setLayoutManager(new LinearLayoutManager(activity));
            itemsList.setAdapter(infoListAdapter);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        infoListAdapter.setOnStreamSelectedListener(new OnClickGesture<StreamInfoItem>() {
            @Override
            public void selected(final StreamInfoItem selectedItem) {
                NavigationHelper.openVideoDetailFragment(activity, getFM(),
                        selectedItem.getServiceId(), selectedItem.getUrl(),
                        selectedItem.getName(), null, false);
            }
        });
        infoListAdapter.setOnChannelSelectedListener(new OnClickGesture<ChannelInfoItem>() {
            @Override
            public void selected(final ChannelInfoItem selectedItem) {
                NavigationHelper.openChannelFragment(getFM(), selectedItem.getServiceId(),
                        selectedItem.getUrl(), selectedItem.getName());
            }
        });
        infoListAdapter.setOnPlaylistSelectedListener(new OnClickGesture<PlaylistInfoItem>() {
            @Override
            public void selected(final PlaylistInfoItem selectedItem) {
                NavigationHelper.openPlaylistFragment(getFM(), selectedItem.getServiceId(),
                        selectedItem.getUrl(), selectedItem.getName());
            }
        });

        if (itemsList != null) {
            // The listener's names are the other way round: onScrolledUp fires when the list is
            // scrolled down, and onScrolledNewDown when it is scrolled up.
            itemsList.addOnScrollListener(new OnScrollBelowItemsListener() {
                @Override
                public void onScrolledDown(final RecyclerView recyclerView) {
                    onScrollToBottom();
                }

                @Override
                public void onScrolledUp(final RecyclerView recyclerView) {
                    onScrollDown();
                }

                @Override
                public void onScrolledNewDown(final RecyclerView recyclerView) {
                    onScrollUp();
                }
            });
        }
    }

    /**
     * The first result arrived: the list, hidden while loading, is shown again. Filling it is
     * left to subclasses.
     */
    @Override
    public void handleResult(@NonNull final I result) {
        super.handleResult(result);
        if (itemsList != null) {
            AnimationUtils.animateView(itemsList, true, 200);
        }
    }

    /**
     * The end of the list is reached.
     */
    protected void onScrollToBottom() {
        if (hasMoreItems() && !isLoading.get()) {
            loadMoreItems();
        }
    }

    /**
     * The list started moving up (towards its first item).
     */
    protected void onScrollUp() {
    }

    /**
     * The list started moving down (towards its last item).
     */
    protected void onScrollDown() {
    }

    protected abstract void loadMoreItems();

    protected abstract boolean hasMoreItems();

    /**
     * A further page arrived.
     */
    public abstract void handleNextItems(N result);

    /**
     * Shows or hides the progress footer below the items.
     */
    protected void showListFooter(final boolean show) {
        if (itemsList != null) {
            // Posted, so the list is not changed while it lays out.
            itemsList.post(() -> infoListAdapter.showFooter(show));
        } else {
            infoListAdapter.showFooter(show);
        }
    }

    protected View getListFooter() {
        final ProgressBar footer = new ProgressBar(activity);
        footer.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return footer;
    }

    /**
     * Adds this fragment's state to objectsToSave: the list's items.
     */
    public void writeTo(final Queue<Object> objectsToSave) {
        objectsToSave.add(new ArrayList<>(infoListAdapter.getItemsList()));
    }

    /**
     * Reads back, in the same order, what writeTo saved.
     */
    @SuppressWarnings("unchecked")
    public void readFrom(@NonNull final Queue<Object> savedObjects) throws Exception {
        infoListAdapter.clearStreamItemList();
        infoListAdapter.addInfoItemList((List<InfoItem>) savedObjects.poll());
    }
}
