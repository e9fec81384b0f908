/*
 * Shows the home feed as a scrolling list, with a native-ad adapter wrapped around the item
 * adapter and an ad header on top. The base list fragment calls loadResult for the first page and
 * loadMoreItemsLogic for each later one. Both fetch the YouTube front page through
 * ExtractorHelper, and the second passes currentNextPage, which handleNextItems advances after
 * each batch. Toolbar clicks open the account or login screen, downloads, search or the drawer, or
 * scroll the list back to the top.
 */
package com.telvovex.x.youtube.fragments.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvovex.x.youtube.App;
import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.activities.MainActivity;
import com.telvovex.x.youtube.fragments.list.BaseListInfoFragment;
import com.telvovex.x.youtube.util.AnimationUtils;
import com.telvovex.x.youtube.util.AppInterstitialAd;
import com.telvovex.x.youtube.util.AppUtils;
import com.telvovex.x.youtube.util.ApplovinNativeAdAdapter;
import com.telvovex.x.youtube.util.ExtractorHelper;
import com.telvovex.x.youtube.util.NavigationHelper;
import com.telvovex.x.youtube.util.ServiceHelper;

import io.reactivex.Single;

import org.schabi.newpipe.extractor.ListExtractor;

public class HomepageFragment extends BaseListInfoFragment<HomeInfo> {
    @BindView(R.id.action_login)
    public ImageButton actionLogin;
    @BindView(R.id.user_avatar)
    public ImageView userAvatar;
    ApplovinNativeAdAdapter applovinNativeAdAdapter;
    RecyclerView tabs_recyclerview;

    /**
     * Stores the given tab list; the no-argument constructor used by getInstance leaves it null.
     */
    public HomepageFragment(RecyclerView tabs_recyclerview) {
        this.tabs_recyclerview = tabs_recyclerview;
    }

    /**
     * Android recreates fragments through a public no-argument constructor, so this one has to
     * stay.
     */
    public HomepageFragment() {
    }

    public static HomepageFragment getInstance() {
        return new HomepageFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Wraps infoListAdapter so that ads are mixed in at the app's native interval. It is built
        // in onCreate so that it exists before initViews sets it on the list.
        applovinNativeAdAdapter = ApplovinNativeAdAdapter.Builder.with(
                "",
                infoListAdapter
        ).adItemInterval(App.getInstance().nativeInterval).build();
    }

    @Override
    protected void onScrollUp() {
        super.onScrollUp();
    }

    @Override
    protected void onScrollDown() {
        super.onScrollDown();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding here fills actionLogin and userAvatar and attaches the click handlers declared
        // below.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);

        ((MainActivity) activity).getAccount();

        // The list shows the ad wrapper rather than infoListAdapter directly. New items still go
        // into infoListAdapter, which the wrapper holds.
        itemsList.setAdapter(applovinNativeAdAdapter);

        // The header is inflated against itemsList without being attached, handed to the item
        // adapter as its header, and then an ad is loaded into its frame.
        View view = getLayoutInflater().inflate(R.layout.huawei_native_ad_list_header, itemsList, false);
        infoListAdapter.setHeader(view);
        FrameLayout adFrameLayout = view.findViewById(R.id.frame_layout_ad);
        AppInterstitialAd.getInstance().showMaxNativeAd(getActivity(), adFrameLayout);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        final ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
    }

    @OnClick({R.id.action_login, R.id.user_avatar})
    void onActionLogin() {
        // Both the login button and the avatar call this. Logged-in users go to the account screen
        // and everyone else goes to the pre-login screen.
        if (AppUtils.isLoggedIn()) NavigationHelper.openAccountFragment(getFM());
        else NavigationHelper.openPreLoginFragment(getFM());
    }

    @OnClick(R.id.action_download)
    void onActionDownloads() {
        NavigationHelper.openDownloads(activity);
    }

    @OnClick(R.id.search_view)
    void onSearch() {
        // Opens search with an empty query for the currently selected service.
        NavigationHelper.openSearchFragment(getFM(), ServiceHelper.getSelectedServiceId(activity), "");
    }

    @OnClick(R.id.nav_drawer_menu)
    void onNavDrawerMenu() {
        ((MainActivity) activity).openDrawerMenu();
    }

    @OnClick(R.id.floating_action_button)
    void onBackToTop() {
        itemsList.scrollToPosition(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected Single<HomeInfo> loadResult(boolean forceReload) {
        // The URL is fixed; the home link factory accepts it and maps any id back to it.
        return ExtractorHelper.getHomeInfo(serviceId,
                "https://www.youtube.com/");
    }

    @Override
    protected Single<ListExtractor.InfoItemsPage> loadMoreItemsLogic() {
        // currentNextPage carries the request body that the extractor built from the previous
        // batch.
        return ExtractorHelper.getMoreHomeItems(serviceId,
                "https://www.youtube.com/",
                currentNextPage);
    }


    @Override
    public void showLoading() {
        super.showLoading();
        // Hides the list while loading, animating over 100 ms.
        AnimationUtils.animateView(itemsList, false, 100);
    }

    @Override
    public void handleResult(final HomeInfo result) {
        super.handleResult(result);
    }


    @Override
    public void handleNextItems(ListExtractor.InfoItemsPage result) {
        // Advances the paging cursor before adding the batch, and the footer is shown only while
        // hasMoreItems reports more.
        currentNextPage = result.getNextPage();
        infoListAdapter.addInfoItemList(result.getItems());
        showListFooter(hasMoreItems());
    }
}
