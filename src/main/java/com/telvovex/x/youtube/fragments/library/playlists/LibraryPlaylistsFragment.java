/*
 * Shows the user's library playlists in a list screen built on BaseListInfoFragment. The first
 * page loads through ExtractorHelper for the fixed library feed URL, and further pages load from
 * the stored next Page. The list adapter is wrapped in a native ad adapter, which is the adapter
 * the list actually uses. A header view hosts a small native ad. While the screen is visible it
 * hides the main activity's toolbar and bottom navigation, restores them on stop, and back
 * navigation pops the fragment back stack.
 */
package com.telvovex.x.youtube.fragments.library.playlists;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovex.x.youtube.App;
import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.activities.MainActivity;
import com.telvovex.x.youtube.fragments.BackPressable;
import com.telvovex.x.youtube.fragments.list.BaseListInfoFragment;
import com.telvovex.x.youtube.util.AnimationUtils;
import com.telvovex.x.youtube.util.AppInterstitialAd;
import com.telvovex.x.youtube.util.ApplovinNativeAdAdapter;
import com.telvovex.x.youtube.util.ExtractorHelper;
import com.telvovex.x.youtube.util.NavigationHelper;
import com.telvovex.x.youtube.util.OnClickGesture;

import io.reactivex.Single;

import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.playlist.PlaylistInfoItem;

public class LibraryPlaylistsFragment extends BaseListInfoFragment<LibraryPlaylistInfo> implements BackPressable {

    /**
     * Wraps infoListAdapter and is the adapter installed on itemsList, so list items reach the
     * view through it.
     */
    ApplovinNativeAdAdapter applovinNativeAdAdapter;
    @BindView(R.id.default_toolbar)
    Toolbar toolbar;
    @BindView(R.id.empty_message)
    TextView emptyMessage;


    public static LibraryPlaylistsFragment getInstance() {
        return new LibraryPlaylistsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate so it exists before initViews installs it. Ads are spaced by the
        // app-wide native interval and use the mini layout.
        applovinNativeAdAdapter = ApplovinNativeAdAdapter.Builder.with("", infoListAdapter)
                .adItemInterval(App.getInstance().nativeInterval)
                .useMiniLayout(true)
                .build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_library_playlists, container, false);
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        // The fragment's own toolbar becomes the activity's action bar, which onCreateOptionsMenu
        // then configures.
        activity.getDelegate().setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.playlists);
        infoListAdapter.useMiniItemVariants(true);
        emptyMessage.setText(R.string.library_playlists_empty);
        // The wrapping adapter, not infoListAdapter, is set on the list. Items are still added
        // through infoListAdapter.
        itemsList.setAdapter(applovinNativeAdAdapter);

        // Inflated against itemsList without being attached, then given to infoListAdapter as its
        // header. Its frame hosts a small native ad.
        View headerView = getLayoutInflater().inflate(R.layout.huawei_native_ad_list_header, itemsList, false);
        infoListAdapter.setHeader(headerView);
        FrameLayout frameLayout = headerView.findViewById(R.id.frame_layout_ad);
        AppInterstitialAd.getInstance().showMaxSmallNativeAd(getActivity(), frameLayout);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        toolbar.setNavigationOnClickListener(close -> onBackPressed());
        infoListAdapter.setOnPlaylistSelectedListener(new OnClickGesture<PlaylistInfoItem>() {
            @Override
            public void selected(PlaylistInfoItem selectedItem) {
                // Opens the selected playlist using the service id, URL and name shown in the
                // list.
                NavigationHelper.openPrivatePlaylistFragment(getFM(), selectedItem.getServiceId(),
                        selectedItem.getUrl(), selectedItem.getName());
            }

        });

    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        final ActionBar supportActionBar = activity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(true);

        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Only the home button is handled, by going back. Every item still reaches the superclass
        // afterwards.
        switch (item.getItemId()) {
            default:
                break;
            case android.R.id.home:
                onBackPressed();
                break;

        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected Single<LibraryPlaylistInfo> loadResult(boolean forceLoad) {
        // The library feed URL is fixed; serviceId and forceLoad are passed through unchanged.
        return ExtractorHelper.getLibraryPlaylistInfo(serviceId, "https://www.youtube.com/feed/library", forceLoad);
    }

    @Override
    protected Single<ListExtractor.InfoItemsPage> loadMoreItemsLogic() {
        // Continues from currentNextPage, the Page kept from the previous result.
        return ExtractorHelper.getMoreLibraryPlaylistItems(serviceId, "https://www.youtube.com/feed/library", currentNextPage);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Hides the list over 100 ms while loading.
        AnimationUtils.animateView(itemsList, false, 100);
    }


    @Override
    public void handleResult(final LibraryPlaylistInfo result) {
        super.handleResult(result);
    }

    @Override
    public void handleNextItems(ListExtractor.InfoItemsPage result) {
        // The next page is stored before showListFooter runs, so hasMoreItems sees the new value.
        currentNextPage = result.getNextPage();
        infoListAdapter.addInfoItemList(result.getItems());
        showListFooter(hasMoreItems());
    }

    @Override
    public boolean onBackPressed() {
        // Pops this fragment off the back stack and returns true, so the press counts as handled.
        getFM().popBackStack();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (requireActivity() != null) {
            ((MainActivity) requireActivity()).custom_toolbar.setVisibility(View.GONE);
            ((MainActivity) requireActivity()).bottom_navigation.setVisibility(View.GONE);
        }
        // Content reloads on every resume, not only the first time the screen is shown.
        reloadContent();
    }

    @Override
    public void onStop() {
        // Restores the bars that onResume hid.
        super.onStop();
        if (requireActivity() != null) {
            ((MainActivity) requireActivity()).custom_toolbar.setVisibility(View.VISIBLE);
            ((MainActivity) requireActivity()).bottom_navigation.setVisibility(View.VISIBLE);
        }
    }
}
