/*
 * Shows the user's playlists as one horizontal row inside a library card. The first page is loaded
 * with ExtractorHelper.getLibraryPlaylistInfo, which receives forceLoad, and later pages with
 * getMoreLibraryPlaylistItems. Both use serviceId and a fixed library feed address, and the two
 * loads are linked by currentNextPage. Tapping the header opens the full playlist library, and
 * tapping a playlist opens that playlist's own fragment.
 */
package com.telvovex.x.youtube.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.fragments.library.playlists.LibraryPlaylistInfo;
import com.telvovex.x.youtube.fragments.list.BaseListInfoFragment;
import com.telvovex.x.youtube.util.AnimationUtils;
import com.telvovex.x.youtube.util.ExtractorHelper;
import com.telvovex.x.youtube.util.NavigationHelper;
import com.telvovex.x.youtube.util.OnClickGesture;

import io.reactivex.Single;

import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.playlist.PlaylistInfoItem;

public class LibraryPlaylistsItemFragment extends BaseListInfoFragment<LibraryPlaylistInfo> {

    @BindView(R.id.img_icon)
    ImageView img_icon;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.txt_history)
    TextView txt_history;
    @BindView(R.id.main_layout)
    LinearLayout main_layout;
    @BindView(R.id.txt_error)
    TextView txt_error;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_library_item,container,false);
        // Fills the @BindView fields from the new view; initViews and handleResult use them, so
        // this must happen before returning.
        ButterKnife.bind(LibraryPlaylistsItemFragment.this,view);


        return view;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        img_icon.setImageResource(R.drawable.ic_new_playlist);
        txt_title.setText(R.string.playlist);
        // The header text pushes the full library playlist fragment onto the activity's support
        // fragment manager.
        txt_history.setOnClickListener(view -> NavigationHelper.openLibraryPlaylistFragment(requireActivity().getSupportFragmentManager()));
        // A horizontal linear layout keeps the playlists in a single sideways-scrolling row, in
        // line with the adapter's library item mode.
        itemsList.setLayoutManager(new LinearLayoutManager(requireActivity(),LinearLayoutManager.HORIZONTAL,false));
        infoListAdapter.useLibraryItem(true);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // A selected playlist passes its own service id, url and name on, so the opened fragment
        // shows that item rather than the library feed.
        infoListAdapter.setOnPlaylistSelectedListener(new OnClickGesture<PlaylistInfoItem>() {
            @Override
            public void selected(PlaylistInfoItem selectedItem) {
                NavigationHelper.openPrivatePlaylistFragment(getFM(),selectedItem.getServiceId(),selectedItem.getUrl(),selectedItem.getName());
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        ActionBar actionBar = activity.getSupportActionBar();
        // The action bar may be absent; when it exists, the up arrow and title are turned on.
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected Single<LibraryPlaylistInfo> loadResult(boolean forceLoad) {
        // forceLoad is passed through, so a forced refresh reaches the extractor call.
        return ExtractorHelper.getLibraryPlaylistInfo(serviceId,"https://www.youtube.com/feed/library",forceLoad);
    }

    @Override
    protected Single<ListExtractor.InfoItemsPage> loadMoreItemsLogic() {
        return ExtractorHelper.getMoreLibraryPlaylistItems(serviceId,"https://www.youtube.com/feed/library",currentNextPage);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Hides the list over 100 ms during a load until handleResult picks the list or the
        // message.
        AnimationUtils.animateView(itemsList,false,100);
    }

    @Override
    public void handleResult(final LibraryPlaylistInfo result) {
        super.handleResult(result);

        // An empty first page shows the placeholder text and hides the list; otherwise the
        // reverse, both over 300 ms.
        if(result.getRelatedItems().isEmpty()) {
            AnimationUtils.animateView(txt_error, true,300);
            txt_error.setText(R.string.your_playlists_will_show_up_here);
            AnimationUtils.animateView(itemsList,false,300);
        }else  {
            AnimationUtils.animateView(txt_error, false, 300);
            AnimationUtils.animateView(itemsList, true, 300);
        }

    }

    @Override
    public void handleNextItems(ListExtractor.InfoItemsPage result) {
        // The token is replaced before items are appended, so the next loadMoreItemsLogic call
        // fetches the page that follows this one.
        currentNextPage = result.getNextPage();
        infoListAdapter.addInfoItemList(result.getItems());
        // The footer is shown or hidden from hasMoreItems, which is checked after the token is
        // replaced.
        showListFooter(hasMoreItems());
    }

}
