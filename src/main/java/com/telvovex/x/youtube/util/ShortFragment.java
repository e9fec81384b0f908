/*
 * Shows a vertical pager of short videos found by searching one randomly chosen hashtag, and pages
 * in more results when the user reaches the last item. onCreateView builds the pager and adapter
 * and starts the search. startLoading fetches the first page, and handleResult fills
 * mediaObjectList, the list the ShortsAdapter draws from. loadMoreItems and handleNextItems then
 * append later pages using nextPage. A static reference to the fragment whose view exists lets the
 * page adapters reach its fragment manager and action sheet.
 */
package com.telvovex.x.youtube.util;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.activities.MainActivity;
import com.telvovex.x.youtube.base.BaseActivity;
import com.telvovex.x.youtube.download.ui.DownloadDialog;
import com.telvovex.x.youtube.fragments.BackPressable;
import com.telvovex.x.youtube.fragments.list.BaseListFragment;
import com.telvovex.x.youtube.local.dialog.PlaylistAppendDialog;
import com.telvovex.x.youtube.models.NativeAds;
import com.telvovex.x.youtube.player.helper.PlayerDataSource;
import com.telvovex.x.youtube.player.playback.MediaSourceManager;
import com.telvovex.x.youtube.player.playqueue.PlayQueue;
import com.telvovex.x.youtube.player.resolver.VideoPlaybackResolver;
import com.telvovex.x.youtube.util.shorts.ShortsAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.safedk.android.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import java.util.Random;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.search.SearchInfo;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;
import org.schabi.newpipe.extractor.stream.VideoStream;

public class ShortFragment extends BaseListFragment<SearchInfo, ListExtractor.InfoItemsPage> implements BackPressable {

    /**
     * Set by startLoading to the single filter "videos" and reused by loadMoreItems, so
     * startLoading must run before any next-page request.
     */
    protected String[] contentFilter;
    /**
     * Saved and restored through ShortFragment$$Icepick; defaults to the YouTube service id.
     */
    protected int serviceId = Constants.YOUTUBE_SERVICE_ID;
    @BindView(R.id.viewPagerVideos)
    ViewPager2 mViewPager;
    PlayerDataSource dataSource;
    /**
     * Shared with mAdapter: it is appended in place and then followed by notifyDataSetChanged, so
     * it must not be replaced after the adapter is created.
     */
    private List<org.schabi.newpipe.extractor.InfoItem> mediaObjectList;
    /**
     * Cursor for the next search page; when it is not a valid page, loadMoreItems does nothing.
     */
    private Page nextPage;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds the single search request in flight. It is disposed before each first-page or
     * next-page request, so only one result stream reaches handleResult or handleNextItems.
     */
    private Disposable searchDisposable;
    private VideoPlaybackResolver videoResolver;
    MediaSourceManager playQueueManager;
    PlayQueue playQueue;
    List<Object> tempList;
    private ArrayList<NativeAds> nativeAdsArrayList;
    /**
     * Hashtag picked in onCreateView and used for the first search and for every later page.
     */
    String searchElement;
    private ShortsAdapter mAdapter;
    /**
     * The shorts screen that currently has a view, for the page adapters, which need its fragment
     * manager and its item menu. Null while none is shown.
     */
    private static ShortFragment attached;

    /**
     * Returns a new fragment on each call, not a shared one.
     */
    public static ShortFragment getInstance() {
        return new ShortFragment();
    }

    public static ShortFragment getAttached() {
        return attached;
    }

    @Override
    public FragmentManager getFM() {
        return super.getFM();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_short, container, false);
        ButterKnife.bind(this, rootView);
        // Set before the adapter exists, so pages can read it as soon as they bind; cleared in
        // onDestroyView.
        attached = this;
        mediaObjectList = new ArrayList<>();

        final List<String> queryList = new ArrayList<>();

        // populate query list
        queryList.add("#shorts");
        queryList.add("#shortsvideo");
        queryList.add("#shortclips");
        queryList.add("#shortvideos");
        queryList.add("#shortsonly");
        queryList.add("#shortviralvideos");
        queryList.add("#shortvideos2022");
        queryList.add("#shortvideosforinstagram");
        queryList.add("#shortvideosforyou");
        queryList.add("#shortsonlytiktok");
        queryList.add("#shortsvideotrending");
        queryList.add("#shortsvideolatest");
        queryList.add("#shortsdrama");
        queryList.add("#shortsfunny");


        dataSource = new PlayerDataSource(getActivity(), new DefaultBandwidthMeter.Builder(getActivity()).build());
        videoResolver = new VideoPlaybackResolver(getActivity(), dataSource, getQualityResolver());

        nativeAdsArrayList = new ArrayList<>();

        for (int i = 0; i < 50; i++) {
            nativeAdsArrayList.add(new NativeAds());
        }


        Random random = new Random();
        // The bound is the list size, 14, so every hashtag can be picked; for example, 3 selects
        // "#shortvideos".
        int randomNumber = random.nextInt(queryList.size());

        searchElement = queryList.get(randomNumber);
        mAdapter = new ShortsAdapter(mediaObjectList, requireActivity(), activity);

        mViewPager.setAdapter(mAdapter);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the last page asks for more: with three items loaded, selecting
                // position 2 triggers it. This fires on selection, not during scrolling.
                if (position == mediaObjectList.size() - 1) {
                    onScrollToBottom();
                }

            }
        });
        // search does not read the filter and sort passed here; startLoading sets its own.
        search(searchElement, new String[]{}, "");

        return rootView;
    }

    /**
     * Both callbacks return ListHelper's popup default index for the sorted list, so the
     * playbackQuality argument does not change the pick.
     */
    private VideoPlaybackResolver.QualityResolver getQualityResolver() {
        return new VideoPlaybackResolver.QualityResolver() {
            @Override
            public int getDefaultResolutionIndex(final List<VideoStream> sortedVideos) {
                return ListHelper.getPopupDefaultResolutionIndex(getActivity(), sortedVideos);
            }

            @Override
            public int getOverrideResolutionIndex(final List<VideoStream> sortedVideos,
                                                  final String playbackQuality) {
                return ListHelper.getPopupDefaultResolutionIndex(getActivity(), sortedVideos);
            }
        };
    }




    @Override
    public void onResume() {
        super.onResume();
        // The cast requires the host to be MainActivity. It hides the top toolbar and shows bottom
        // navigation while shorts are on screen.
        if (requireActivity() != null) {
            ((MainActivity) requireActivity()).custom_toolbar.setVisibility(View.GONE);
            ((MainActivity) requireActivity()).bottom_navigation.setVisibility(View.VISIBLE);
        }
    }

    private RequestManager initGlide() {
        RequestOptions options = new RequestOptions();
        return Glide.with(this).setDefaultRequestOptions(options);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen cancels pending link lookups, download lookups and the running
        // search.
        if (disposables != null) disposables.clear();
        if (searchDisposable != null) searchDisposable.dispose();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Frees the players held by the adapter's pages along with the view.
        mAdapter.releaseAllPlayer();
        // Cleared only while it still points here, so a newer fragment that attached in the
        // meantime keeps its reference.
        if (attached == this) attached = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) disposables.clear();
        if (searchDisposable != null) searchDisposable.dispose();
    }

    @Override
    protected void startLoading(boolean forceLoad) {
        super.startLoading(forceLoad);

        // Drops earlier requests so a late result from a previous search cannot land in the fresh
        // list.
        if (disposables != null) disposables.clear();
        if (searchDisposable != null) searchDisposable.dispose();

        // Setting the filters

        final List<String> filterList = new ArrayList<>();
        // populate filter List
        filterList.add("videos");

        contentFilter = new String[]{filterList.get(0)};
        // Searches the service that ServiceHelper reports as selected, not serviceId, sorted by
        // "Relevance". doOnEvent clears isLoading on success and on error, before the result is
        // handled.
        searchDisposable = ExtractorHelper
                .searchFor(ServiceHelper.getSelectedServiceId(requireActivity()), searchElement, Arrays.asList(contentFilter), "Relevance")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEvent((searchResult, throwable) -> isLoading.set(false))
                .subscribe(result -> {
                    handleResult(result);
                }, throwable -> {
                    onError(throwable);
                });
    }

    @Override
    public void handleResult(@NonNull SearchInfo result) {
        nextPage = result.getNextPage();

        // Items are added only while the list is empty, so a repeated first-page result does not
        // duplicate entries; either way the base class still handles the result.
        if (mediaObjectList.size() == 0) {
            // An empty first page clears the list adapter and shows the empty state, skipping the
            // base handling.
            if (result.getRelatedItems().isEmpty()) {
                infoListAdapter.clearStreamItemList();
                showEmptyState();
                return;
            } else {
                tempList = new ArrayList<>();
                tempList.addAll(result.getRelatedItems());
                loadNativeAds(tempList);
                loadMediaSource(result.getRelatedItems());
                // The same items also go to the inherited list adapter.
                infoListAdapter.addInfoItemList(result.getRelatedItems());
            }
        }

        super.handleResult(result);
    }

    /**
     * Appends to the list the pager shows and redraws every page.
     */
    private void loadMediaSource(List<InfoItem> relatedItems) {
        mediaObjectList.addAll(relatedItems);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleNextItems(ListExtractor.InfoItemsPage result) {
        // Hides the footer while appending, then shows it again whenever hasMoreItems is true,
        // which here is every time.
        showListFooter(false);
        nextPage = result.getNextPage();

        tempList = new ArrayList<>();
        tempList.addAll(result.getItems());
        loadNativeAds(tempList);
        loadMediaSource(result.getItems());

        showListFooter(hasMoreItems());
        isLoading.set(false);
    }

    @Override
    public void showError(String message, boolean showRetryButton) {
        super.showError(message, showRetryButton);
    }

    @Override
    public void writeTo(Queue<Object> objectsToSave) {
        super.writeTo(objectsToSave);
        // nextPage is queued after the parent's objects, so readFrom must poll it in that same
        // position.
        objectsToSave.add(nextPage);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void readFrom(@NonNull Queue<Object> savedObjects) throws Exception {
        super.readFrom(savedObjects);
        nextPage = (Page) savedObjects.poll();
    }

    @Override
    protected void loadMoreItems() {
        // Returns at once when the last result carried no valid next page, leaving isLoading and
        // the footer unchanged.
        if (!Page.isValid(nextPage)) return;

        isLoading.set(true);
        showListFooter(true);
        // Dispose any pending request before loading the next page
        if (searchDisposable != null) searchDisposable.dispose();
        searchDisposable = ExtractorHelper
                .getMoreSearchItems(ServiceHelper.getSelectedServiceId(requireActivity()), searchElement,
                        Arrays.asList(contentFilter), "Relevance",
                        nextPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEvent((result, throwable) -> isLoading.set(false))
                .subscribe(this::handleNextItems, this::onError);
    }

    private void search(final String searchString, String[] contentFilter, String sortFilter) {
        // An empty string starts nothing.
        if (searchString.isEmpty()) return;

        try {
            // A string that links to a supported service opens that link instead of searching. Any
            // exception from the lookup, or a null service, falls through to a text search.
            final StreamingService service = NewPipe.getServiceByUrl(searchString);
            if (service != null) {
                showLoading();
                disposables.add(Observable.fromCallable(() -> NavigationHelper.getIntentByLink(activity, service, searchString))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(intent -> {
                            // Pops the current back-stack entry before starting the target
                            // activity.
                            if (getFragmentManager() != null) getFragmentManager().popBackStackImmediate();
                            safedk_BaseActivity_startActivity_fc1f2593999ef1d6619c4f983c0e9b9a(activity, intent);
                        }, throwable -> showError(getString(R.string.url_not_supported_toast), false)));
                return;
            }
        } catch (Exception ignored) {
        }

        infoListAdapter.clearStreamItemList();
        startLoading(false);
    }

    public void loadNativeAds(List<Object> mediaSources) {
    }

    /**
     * Action sheet for one short: save to playlist, share and download. Callers pass no anchor,
     * so it is a bottom sheet like the one on the explore lists, not an anchored popup.
     */
    public void showPopupMenu(BaseActivity activity, StreamInfoItem item, View anchor) {
        final BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        dialog.setContentView(R.layout.dialog_menu_popup);
        // The play and watch-later rows of the shared layout are hidden for shorts.
        for (int id : new int[]{R.id.txt_play, R.id.txt_save_to_watch_later}) {
            dialog.findViewById(id).setVisibility(View.GONE);
        }
        dialog.findViewById(R.id.txt_save_to_playlist).setOnClickListener(v -> {
            dialog.dismiss();
            // Signed-out users are sent to the pre-login screen instead of the playlist picker.
            if (AppUtils.isLoggedIn()) {
                PlaylistAppendDialog.getInstance(AppUtils.getVideoId(item.getUrl()))
                        .show(activity.getSupportFragmentManager(), "PlaylistAppendDialog");
            } else {
                NavigationHelper.openPreLoginFragment(getFM());
            }
        });
        dialog.findViewById(R.id.txt_share).setOnClickListener(v -> {
            dialog.dismiss();
            SharedUtils.shareUrl(activity, item.getName() + "\n" + item.getUrl());
        });
        dialog.findViewById(R.id.txt_download).setOnClickListener(v -> {
            dialog.dismiss();
            // When checkStoragePermissions returns false, the tap does nothing further.
            if (!PermissionHelper.checkStoragePermissions(activity, 9001)) return;
            // Stream info is fetched on an IO thread and the dialog is shown on the main thread.
            // The request joins disposables, so onPause cancels it.
            disposables.add(ExtractorHelper.getStreamInfo(item.getServiceId(), item.getUrl(), false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(info -> {
                        // A failure building the dialog and a failure fetching stream info both
                        // show the same long toast.
                        try {
                            DownloadDialog.newInstance(activity, info)
                                    .show(activity.getSupportFragmentManager(), "DownloadDialog");
                        } catch (Exception e) {
                            Toast.makeText(activity, R.string.could_not_setup_download_menu, Toast.LENGTH_LONG).show();
                        }
                    }, throwable -> Toast.makeText(activity, R.string.could_not_setup_download_menu, Toast.LENGTH_LONG).show()));
        });
        dialog.show();
    }

    private void fetchYouTubeShorts() {
        ExtractorHelper.getChannelShortInfo(serviceId, "https://www.youtube.com/shorts")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    isLoading.set(false);
                    result.getNextPage();

                    for (int i = 0; i < result.getRelatedItems().size(); i++) {
                        Log.d("TestingSHorts--->", ((StreamInfoItem) result.getRelatedItems().get(i)).getUrl());
                    }

                }, this::onError);

    }

    /**
     * Always true, so the footer reappears after each page; the end of results is caught in
     * loadMoreItems through nextPage instead.
     */
    @Override
    protected boolean hasMoreItems() {
        return true;
    }

    @Override
    protected void onScrollDown() {
    }

    @Override
    protected void onScrollUp() {
    }



    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Logs the call, ignores a null intent, then starts the activity on the given BaseActivity.
     */
    public static void safedk_BaseActivity_startActivity_fc1f2593999ef1d6619c4f983c0e9b9a(BaseActivity baseActivity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/telvovex/x/youtube/base/BaseActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        baseActivity.startActivity(intent);
    }
}
