/*
 * Shows the subscriptions feed as a paged video list topped by a horizontal strip of subscribed
 * channels. Feed pages come from loadResult and loadMoreItemsLogic, which ask ExtractorHelper for
 * the fixed subscriptions url; currentNextPage carries the position between pages. Rows reach the
 * screen through an ad adapter that wraps infoListAdapter. initViews builds the strip, then starts
 * a REST request whose callback fills the channel adapter and sets or clears the list header. The
 * pending request is kept in subscriptionsRequest, so a newer request or onDestroyView can cancel
 * it.
 */
package com.telvovex.x.youtube.fragments.subscription.feeds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvovex.x.youtube.App;
import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.activities.MainActivity;
import com.telvovex.x.youtube.fragments.BackPressable;
import com.telvovex.x.youtube.fragments.list.BaseListInfoFragment;
import com.telvovex.x.youtube.fragments.subscription.subscriptions.SubscriptionsAdapter;
import com.telvovex.x.youtube.models.request.subscriptions.SubscriptionsRequest;
import com.telvovex.x.youtube.models.response.subscriptions.GuideCollapsibleEntryRenderer;
import com.telvovex.x.youtube.models.response.subscriptions.GuideSubscriptionsSectionRenderer;
import com.telvovex.x.youtube.models.response.subscriptions.ItemsItem;
import com.telvovex.x.youtube.retrofit.Retrofit2;
import com.telvovex.x.youtube.util.AnimationUtils;
import com.telvovex.x.youtube.util.AppInterstitialAd;
import com.telvovex.x.youtube.util.ApplovinNativeAdAdapter;
import com.telvovex.x.youtube.util.Constants;
import com.telvovex.x.youtube.util.ExtractorHelper;
import com.telvovex.x.youtube.util.NavigationHelper;
import com.annimon.stream.Stream;

import io.reactivex.Single;

import rx.Subscription;

import java.util.List;
import java.util.stream.Collectors;

import org.schabi.newpipe.extractor.ListExtractor;

public class FeedsFragment extends BaseListInfoFragment<FeedsInfo>
        implements BackPressable, SubscriptionsAdapter.Listener {

    /**
     * Filled by FeedsFragment_ViewBinding when onCreateView binds the root view.
     */
    @BindView(R.id.default_toolbar)
    Toolbar toolbar;

    private SubscriptionsAdapter adapter;
    private TextView btnAllSubscriptions;
    private View channelListContainer;
    private ApplovinNativeAdAdapter applovinNativeAdAdapter;
    /**
     * Handle of the pending channel request; unsubscribing it stops a late response from touching
     * a replaced view.
     */
    private Subscription subscriptionsRequest;

    public static FeedsFragment getInstance() {
        return new FeedsFragment();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Built once per fragment around infoListAdapter, with the ad interval taken from App;
        // each new view reuses it in initViews.
        applovinNativeAdAdapter = ApplovinNativeAdAdapter.Builder.with("", infoListAdapter)
                .adItemInterval(App.getInstance().nativeInterval)
                .build();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_feeds, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initViews asks again for the channels when the view is made anew.
        if (subscriptionsRequest != null) subscriptionsRequest.unsubscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        // The bound toolbar becomes the activity's action bar, so the settings in
        // onCreateOptionsMenu apply to this toolbar.
        activity.getDelegate().setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.menu_subscriptions);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Must run before getSubscriptions, whose callback writes into adapter and
        // channelListContainer; it also sets btnAllSubscriptions, which initListeners reads.
        initAdapterAndRecyclerView();
        getSubscriptions();

        // The list gets the ad wrapper rather than infoListAdapter itself, so ads are placed
        // between the feed rows.
        itemsList.setAdapter(applovinNativeAdAdapter);
    }

    private void initAdapterAndRecyclerView() {
        adapter = new SubscriptionsAdapter(this);

        // Inflated against itemsList without attaching, so it gets list layout params and appears
        // only once it is set as the header.
        channelListContainer = getLayoutInflater().inflate(R.layout.layout_channel_list, itemsList, false);
        btnAllSubscriptions = channelListContainer.findViewById(R.id.all_subscriptions);

        RecyclerView list = channelListContainer.findViewById(R.id.channel_list);
        list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);

        FrameLayout frameLayoutAd = channelListContainer.findViewById(R.id.frame_layout_ad);
        // An ad is loaded into the strip's own frame each time the strip is built.
        AppInterstitialAd.getInstance().showMaxNativeAd(getActivity(), frameLayoutAd);
        // A recreated view (back from a screen opened over the feed) must not get the old strip,
        // still attached to the old list, until the new one loads.
        infoListAdapter.setHeader(null);
    }

    private void getSubscriptions() {
        SubscriptionsRequest request = new SubscriptionsRequest();

        // A request still pending from an earlier call is cancelled, so only the newest response
        // updates the header.
        if (subscriptionsRequest != null) subscriptionsRequest.unsubscribe();
        subscriptionsRequest = Retrofit2.restApi().subscriptions(request)
                .compose(Retrofit2.applySchedulers())
                .subscribe(response -> {
                    // A missing response, or one without a second item, leaves the header as it was.
                    if (response == null || response.getItems() == null || response.getItems().size() < 2) return;

                    // The channel section is the second item of the response.
                    ItemsItem itemsItem = response.getItems().get(1);
                    GuideSubscriptionsSectionRenderer guideSubscriptionsSectionRenderer = itemsItem.getGuideSubscriptionsSectionRenderer();
                    if (guideSubscriptionsSectionRenderer != null) {
                        // Keeps only entries with a guideEntryRenderer, since onChannelSelected
                        // reads its endpoint and title.
                        List<ItemsItem> items = Stream.of(guideSubscriptionsSectionRenderer.getItems())
                                .filter(item -> item.getGuideEntryRenderer() != null)
                                .toList();

                        // check collapsible item
                        int lastIndex = guideSubscriptionsSectionRenderer.getItems().size() - 1;
                        // The section's last entry may be a collapsible group that holds the
                        // channels not shown at first.
                        GuideCollapsibleEntryRenderer guideCollapsibleEntryRenderer = guideSubscriptionsSectionRenderer.getItems().get(lastIndex).getGuideCollapsibleEntryRenderer();
                        if (guideCollapsibleEntryRenderer != null) {
                            List<ItemsItem> expandableItems = guideCollapsibleEntryRenderer.getExpandableItems();
                            // Adds every expandable entry except the last; for example, 5
                            // expandable entries add 4.
                            items.addAll(expandableItems.stream().limit(expandableItems.size() - 1).collect(Collectors.toList()));
                        }

                        adapter.setItems(items);
                        // The strip is shown only when at least one channel was found.
                        infoListAdapter.setHeader(items.isEmpty() ? null : channelListContainer);
                    }
                }, throwable -> {
                    // On failure the strip is removed rather than left showing old channels.
                    infoListAdapter.setHeader(null);
                });
    }

    @Override
    public void onChannelSelected(int pos) {
        ItemsItem item = adapter.getItem(pos);

        // The channel url is the channel path prefix followed by the browse id, and the formatted
        // title is passed as the name.
        String id = item.getGuideEntryRenderer().getNavigationEndpoint().getBrowseEndpoint().getBrowseId();
        String url = "https://www.youtube.com/channel/" + id;
        String name = item.getGuideEntryRenderer().getFormattedTitle().getSimpleText();

        NavigationHelper.openChannelFragment(getFM(), Constants.YOUTUBE_SERVICE_ID, url, name);
    }

    @Override
    public void reloadContent() {
        super.reloadContent();

        // Reloading the feed also fetches the channel strip again.
        getSubscriptions();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        btnAllSubscriptions.setOnClickListener(v -> NavigationHelper.openSubscriptionsFragment(getFM()));
    }

    @Override
    protected Single<FeedsInfo> loadResult(boolean forceLoad) {
        // forceLoad is not passed on, and the url is always the fixed subscriptions feed.
        return ExtractorHelper.getFeedsInfo(serviceId, "https://www.youtube.com/feed/subscriptions/");
    }

    @Override
    protected Single<ListExtractor.InfoItemsPage> loadMoreItemsLogic() {
        // Continues from currentNextPage, which handleNextItems updates after each page.
        return ExtractorHelper.getMoreFeedsItems(serviceId, "https://www.youtube.com/feed/subscriptions/", currentNextPage);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The list is hidden while a load is in progress.
        AnimationUtils.animateView(itemsList, false, 100L);
    }

    @Override
    public void handleResult(final FeedsInfo result) {
        super.handleResult(result);
    }

    @Override
    public void handleNextItems(ListExtractor.InfoItemsPage result) {
        // The next page is saved first, so the following loadMoreItemsLogic call starts from it;
        // the new items are appended, not swapped in.
        currentNextPage = result.getNextPage();
        infoListAdapter.addInfoItemList(result.getItems());
        showListFooter(hasMoreItems());
    }

    @Override
    public boolean onBackPressed() {
        if (getFM() != null) {
            getFM().popBackStack();
        }
        return true;
    }

    @OnClick(R.id.floating_action_button)
    void onBackToTop() {
        // The floating button jumps back to the top of the feed.
        itemsList.scrollToPosition(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the main activity's toolbar and bottom navigation each time the feed comes back to
        // the foreground.
        if(requireActivity() != null ) {
            ((MainActivity)requireActivity()).custom_toolbar.setVisibility(View.VISIBLE);
            ((MainActivity)requireActivity()).bottom_navigation.setVisibility(View.VISIBLE);
        }
    }
}
