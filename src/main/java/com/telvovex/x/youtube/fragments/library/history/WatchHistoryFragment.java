/*
 * Fragment that shows the account's watch history as a list with native ads mixed in, and lets the
 * user clear it. Loading goes through ExtractorHelper with the fixed history feed URL: loadResult
 * gets the first page, and loadMoreItemsLogic gets the next one from currentNextPage. Results
 * arrive through handleResult and handleNextItems. Clearing is confirmed in a dialog, sent through
 * the REST API and followed by a reload. While the fragment is resumed, the host activity's own
 * toolbar and bottom navigation are hidden; onStop shows them again.
 */
package com.telvovex.x.youtube.fragments.library.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovex.x.youtube.App;
import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.activities.MainActivity;
import com.telvovex.x.youtube.fragments.BackPressable;
import com.telvovex.x.youtube.fragments.list.BaseListInfoFragment;
import com.telvovex.x.youtube.models.request.history.WatchHistoryRequest;
import com.telvovex.x.youtube.retrofit.Retrofit2;
import com.telvovex.x.youtube.util.AnimationUtils;
import com.telvovex.x.youtube.util.AppInterstitialAd;
import com.telvovex.x.youtube.util.ApplovinNativeAdAdapter;
import com.telvovex.x.youtube.util.ExtractorHelper;
import com.telvovex.x.youtube.util.dialog.DialogUtils;

import io.reactivex.Single;

import org.schabi.newpipe.extractor.ListExtractor;

public class WatchHistoryFragment extends BaseListInfoFragment<HistoryInfo> implements BackPressable {
    /**
     * Wraps infoListAdapter and inserts native ads at the app's configured interval; the list
     * displays this wrapper, not infoListAdapter.
     */
    ApplovinNativeAdAdapter applovinNativeAdAdapter;
    @BindView(R.id.default_toolbar)
    Toolbar toolbar;
    @BindView(R.id.empty_message)
    TextView emptyMessage;
    /**
     * Kept from onCreateOptionsMenu so handleResult can show or hide the clear item; it is null
     * until the menu is created.
     */
    private Menu menu;

    public static WatchHistoryFragment getInstance() {
        return new WatchHistoryFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);
        applovinNativeAdAdapter = ApplovinNativeAdAdapter.Builder.with("", this.infoListAdapter)
                .adItemInterval(App.getInstance().nativeInterval)
                .useMiniLayout(true)
                .build();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_watch_history, container, false);
        // Fills the toolbar and emptyMessage fields from the inflated layout.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        // The bound toolbar becomes the activity's action bar, which onCreateOptionsMenu then
        // configures.
        activity.getDelegate().setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.watch_history);
        infoListAdapter.useMiniItemVariants(true);
        emptyMessage.setText(R.string.watch_history_empty);
        // Items are still added through infoListAdapter but are displayed through the ad wrapper
        // built around it in onCreate.
        itemsList.setAdapter(applovinNativeAdAdapter);
        // A header holding a small native ad is inflated against itemsList and set on the inner
        // adapter.
        View header = getLayoutInflater().inflate(R.layout.huawei_native_ad_list_header, itemsList, false);
        infoListAdapter.setHeader(header);
        FrameLayout frameLayoutAd = header.findViewById(R.id.frame_layout_ad);
        AppInterstitialAd.getInstance().showMaxSmallNativeAd(getActivity(), frameLayoutAd);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        final ActionBar supportActionBar = activity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(true);
        }
        inflater.inflate(R.menu.menu_watch_history, menu);
        this.menu = menu;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.menu_item_clear_history) {
            // Clearing asks for confirmation first, and the request is sent only from the positive
            // button. Success shows a toast and reloads the list; failure only shows an error
            // toast.
            final WatchHistoryRequest params = new WatchHistoryRequest();
            DialogUtils.show(activity,
                    getString(R.string.clear_history_dialog_title),
                    getString(R.string.clear_history_dialog_message),
                    getString(R.string.clear_views_history_title),
                    (dialog, which) -> Retrofit2.restApi()
                            .clearWatchHistory(params)
                            .compose(Retrofit2.applySchedulers())
                            .subscribe(response -> {
                                Toast.makeText(activity, R.string.watch_history_cleared, Toast.LENGTH_SHORT).show();
                                reloadContent();
                            }, error -> Toast.makeText(activity, R.string.error_to_clear_watch_history, Toast.LENGTH_SHORT).show()),
                    getString(R.string.cancel),
                    (dialog, which) -> dialog.dismiss());
        }
        // Both branches fall through to the base class result, so this method does not itself
        // report the item as handled.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected Single<HistoryInfo> loadResult(boolean forceLoad) {
        // forceLoad is not used; every call requests the same fixed history URL.
        return ExtractorHelper.getWatchHistoryInfo(serviceId, "https://www.youtube.com/feed/history/");
    }

    @Override
    protected Single<ListExtractor.InfoItemsPage> loadMoreItemsLogic() {
        // currentNextPage carries the continuation Page from the most recent result.
        return ExtractorHelper.getMoreWatchHistoryItems(serviceId, "https://www.youtube.com/feed/history/", currentNextPage);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Also hides the list while the loading state is shown.
        AnimationUtils.animateView(itemsList, false, 100);
    }

    @Override
    public void handleResult(final HistoryInfo result) {
        super.handleResult(result);

        if (menu != null) {
            // Runs after super.handleResult has filled the adapter, so the clear item is visible
            // only when at least one item was loaded.
            menu.findItem(R.id.menu_item_clear_history).setVisible(!infoListAdapter.getItemsList().isEmpty());
        }
    }

    @Override
    public void handleNextItems(final ListExtractor.InfoItemsPage result) {
        // currentNextPage is replaced before the new items are added, and the footer is then shown
        // according to hasMoreItems.
        this.currentNextPage = result.getNextPage();

        infoListAdapter.addInfoItemList(result.getItems());
        showListFooter(hasMoreItems());

    }

    @Override
    public boolean onBackPressed() {
        // Pops the top entry of getFM()'s back stack and always returns true, so the press counts
        // as consumed.
        getFM().popBackStack();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assumes the host is MainActivity; the cast fails for any other activity.
        if (requireActivity() != null) {
            ((MainActivity) requireActivity()).custom_toolbar.setVisibility(View.GONE);
            ((MainActivity) requireActivity()).bottom_navigation.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Undoes the hiding done in onResume, so other screens get the toolbar and bottom
        // navigation back.
        if (requireActivity() != null) {
            ((MainActivity) requireActivity()).custom_toolbar.setVisibility(View.VISIBLE);
            ((MainActivity) requireActivity()).bottom_navigation.setVisibility(View.VISIBLE);
        }
    }
}
