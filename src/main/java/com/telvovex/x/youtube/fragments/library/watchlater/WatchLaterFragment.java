/*
 * Shows the Watch Later list as a full-screen fragment. It loads the first page with
 * ExtractorHelper.getWatchLaterInfo, appends further pages with getMoreWatchLaterItems using
 * currentNextPage, and can play every loaded item. The item adapter is wrapped in a native ad
 * adapter and given an ad header. While visible it hides the main activity's custom toolbar and
 * bottom navigation in favour of its own toolbar, restores them in onStop, and reloads its content
 * on every onResume.
 */
package com.telvovex.x.youtube.fragments.library.watchlater;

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
import com.telvovex.x.youtube.fragments.list.playlist.PrivatePlaylistExtractor;
import com.telvovex.x.youtube.models.request.watchlater.WatchLaterRequest;
import com.telvovex.x.youtube.player.playqueue.PlayQueue;
import com.telvovex.x.youtube.player.playqueue.PlaylistPlayQueue;
import com.telvovex.x.youtube.retrofit.Retrofit2;
import com.telvovex.x.youtube.util.AnimationUtils;
import com.telvovex.x.youtube.util.AppInterstitialAd;
import com.telvovex.x.youtube.util.ApplovinNativeAdAdapter;
import com.telvovex.x.youtube.util.ExtractorHelper;
import com.telvovex.x.youtube.util.NavigationHelper;
import com.telvovex.x.youtube.util.OnClickGesture;
import com.telvovex.x.youtube.util.SharedUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

public class WatchLaterFragment extends BaseListInfoFragment<WatchLaterInfo> implements BackPressable {
    @BindView(R.id.default_toolbar)
    Toolbar toolbar;
    @BindView(R.id.empty_message)
    TextView emptyMessage;
    /**
     * Wraps infoListAdapter so ads are interleaved with items; it is created in onCreate, before
     * initViews installs it on itemsList.
     */
    private ApplovinNativeAdAdapter applovinNativeAdAdapter;



    public static WatchLaterFragment getInstance() {
        return new WatchLaterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The ad interval comes from the app-wide nativeInterval value, and the mini layout
        // matches the mini item variants set in initViews.
        applovinNativeAdAdapter = ApplovinNativeAdAdapter.Builder.with("", infoListAdapter)
                .adItemInterval(App.getInstance().nativeInterval)
                .useMiniLayout(true)
                .build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_watch_later, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);

        // Makes this fragment's toolbar the activity's support action bar, which
        // onCreateOptionsMenu then configures for up navigation.
        activity.getDelegate().setSupportActionBar(toolbar);

        toolbar.setTitle(R.string.watch_later);

        infoListAdapter.useMiniItemVariants(true);
        emptyMessage.setText(R.string.watch_later_empty);
        // The list shows the wrapping ad adapter, while items are still added to infoListAdapter,
        // as handleNextItems does.
        itemsList.setAdapter(applovinNativeAdAdapter);
        // The header is inflated with itemsList as parent only for layout parameters, without
        // being attached, and the small native ad is then loaded into its frame_layout_ad
        // container.
        View ad = getLayoutInflater().inflate(R.layout.huawei_native_ad_list_header, itemsList, false);
        infoListAdapter.setHeader(ad);
        FrameLayout frameLayout = ad.findViewById(R.id.frame_layout_ad);
        AppInterstitialAd.getInstance().showMaxSmallNativeAd(getActivity(), frameLayout);

    }

    @Override
    protected void initListeners() {
        super.initListeners();
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        infoListAdapter.setOnStreamSelectedListener(new OnClickGesture<StreamInfoItem>() {
            @Override
            public void selected(StreamInfoItem selectedItem) {
                showItemMenu(selectedItem);
            }
        });
    }

    /**
     * The video menu of one entry: play, remove from Watch later, share.
     */
    private void showItemMenu(StreamInfoItem item) {
        final BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        dialog.setContentView(R.layout.dialog_menu_popup);
        for (int id : new int[]{R.id.txt_save_to_watch_later, R.id.txt_save_to_playlist, R.id.txt_download}) {
            dialog.findViewById(id).setVisibility(View.GONE);
        }
        dialog.findViewById(R.id.txt_remove_from_watch_later).setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.txt_play).setOnClickListener(v -> {
            dialog.dismiss();
            NavigationHelper.openVideoDetailFragment(activity, getFM(), item.getServiceId(), item.getUrl(),
                    item.getName(), null, false);
        });
        dialog.findViewById(R.id.txt_remove_from_watch_later).setOnClickListener(v -> {
            dialog.dismiss();
            final WatchLaterRequest.Action action = new WatchLaterRequest.Action();
            action.setVideoId = PrivatePlaylistExtractor.getSetVideoId(item.getUrl());
            final WatchLaterRequest request = new WatchLaterRequest();
            request.actions.add(action);
            Retrofit2.restApi().removeVideoFromWatchLater(request)
                    .compose(Retrofit2.applySchedulers())
                    .subscribe(responseBody -> reloadContent(),
                            throwable -> Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show());
        });
        dialog.findViewById(R.id.txt_share).setOnClickListener(v -> {
            dialog.dismiss();
            SharedUtils.shareUrl(activity, item.getName() + "\n" + item.getUrl());
        });
        dialog.show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        final ActionBar supportActionBar = activity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(true);
        }
        menu.add(Menu.NONE, R.id.menu_item_play_all, Menu.NONE, R.string.play_all);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            // The result of super is returned for every item, so home and play-all are also passed
            // on to the base class.
            onBackPressed();
        } else if (item.getItemId() == R.id.menu_item_play_all) {
            // Starts at index 0 with a queue holding only the items loaded so far.
            NavigationHelper.playOnMainPlayer(activity, getPlayQueue(0), true);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps only StreamInfoItem entries from the adapter, so index counts positions in that
     * filtered list rather than in the adapter.
     */
    private PlayQueue getPlayQueue(final int index) {
        final List<StreamInfoItem> streamInfoItems = new ArrayList<>();
        for (final InfoItem item : infoListAdapter.getItemsList()) {
            if (item instanceof StreamInfoItem) {
                streamInfoItems.add((StreamInfoItem) item);
            }
        }

        // The queue goes on from the last loaded page, so it does not fetch loaded pages again.
        return new PlaylistPlayQueue(currentInfo.getServiceId(), currentInfo.getUrl(), currentNextPage, streamInfoItems, index);
    }

    @Override
    protected Single<WatchLaterInfo> loadResult(boolean forceReload) {
        // The URL is fixed to the WL playlist; the link handler factory maps any URL to that same
        // address.
        return ExtractorHelper.getWatchLaterInfo(serviceId, "https://www.youtube.com/playlist?list=WL", forceReload);
    }

    @Override
    protected Single<ListExtractor.InfoItemsPage> loadMoreItemsLogic() {
        // currentNextPage is advanced in handleNextItems, so each call continues from the last
        // loaded page.
        return ExtractorHelper.getMoreWatchLaterItems(serviceId, "https://www.youtube.com/playlist?list=WL", currentNextPage);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Hides the list with a 100 ms animation while loading.
        AnimationUtils.animateView(itemsList, false, 100);
    }

    @Override
    public void handleResult(final WatchLaterInfo result) {
        super.handleResult(result);
    }

    @Override
    public void handleNextItems(ListExtractor.InfoItemsPage result) {
        // The next page is stored before the footer check, so hasMoreItems reflects the new page,
        // and a null next page hides the footer.
        currentNextPage = result.getNextPage();
        infoListAdapter.addInfoItemList(result.getItems());
        showListFooter(hasMoreItems());
    }

    @Override
    public boolean onBackPressed() {
        // Pops this fragment from the back stack and returns true, so the back press is consumed
        // here.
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
        if (requireActivity() != null) {
            ((MainActivity) requireActivity()).custom_toolbar.setVisibility(View.GONE);
            ((MainActivity) requireActivity()).bottom_navigation.setVisibility(View.GONE);
        }
        // Reloads on every resume, so the list is fetched again each time the fragment returns to
        // view.
        reloadContent();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Restores the main bars that onResume hid.
        if (requireActivity() != null) {
            ((MainActivity) requireActivity()).custom_toolbar.setVisibility(View.VISIBLE);
            ((MainActivity) requireActivity()).bottom_navigation.setVisibility(View.VISIBLE);
        }
    }
}
