/*
 * Shows the videos of one category, fetched from a remote browse endpoint, with native ad rows
 * mixed in, plus pull-to-refresh, a retry button and a bottom-sheet menu for each video. onCreate
 * reads the category id from the arguments, initViews creates the VideoListAdapter and calls
 * getVideos, and each response builds a new ad-wrapping adapter for the RecyclerView. The
 * RecyclerView holds the ad adapter, so each click callback first maps its position back to a list
 * position before reading the item. Requests made by getVideos go into a CompositeSubscription
 * that is cleared in onDestroyView; the menu's playlist, watch-later and download requests are not
 * added to it.
 */
package com.telvovex.x.youtube.fragments.discover;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvovex.x.youtube.App;
import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.base.BaseFragment;
import com.telvovex.x.youtube.download.ui.DownloadDialog;
import com.telvovex.x.youtube.fragments.discover.adapter.VideoListAdapter;
import com.telvovex.x.youtube.local.dialog.AddToPlaylistAdapter;
import com.telvovex.x.youtube.local.dialog.PlaylistCreationDialog;
import com.telvovex.x.youtube.models.request.explore.ExploreRequest;
import com.telvovex.x.youtube.models.request.playlists.GetAddToPlaylistsRequest;
import com.telvovex.x.youtube.models.response.explore.ContentsItem;
import com.telvovex.x.youtube.models.response.explore.ItemsItem;
import com.telvovex.x.youtube.models.response.playlists.getplaylist.AddToPlaylistRenderer;
import com.telvovex.x.youtube.models.response.playlists.getplaylist.PlaylistsItem;
import com.telvovex.x.youtube.retrofit.Retrofit2;
import com.telvovex.x.youtube.util.AppUtils;
import com.telvovex.x.youtube.util.ApplovinNativeAdAdapter;
import com.telvovex.x.youtube.util.Constants;
import com.telvovex.x.youtube.util.ExtractorHelper;
import com.telvovex.x.youtube.util.NavigationHelper;
import com.telvovex.x.youtube.util.PermissionHelper;
import com.telvovex.x.youtube.util.SharedUtils;
import com.annimon.stream.Stream;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.schabi.newpipe.extractor.stream.StreamInfoItem;
import org.schabi.newpipe.extractor.stream.StreamType;

import rx.plugins.RxJavaHooks;
import rx.subscriptions.CompositeSubscription;

public class ExploreFragment extends BaseFragment implements VideoListAdapter.Listener {

    /**
     * Null until the first successful response; the click callbacks read it, and they can only
     * fire once rows are shown.
     */
    private ApplovinNativeAdAdapter applovinNativeAdAdapter;
    private VideoListAdapter adapter;
    /**
     * Only getVideos adds to this set; clear() unsubscribes those requests and, unlike
     * unsubscribe(), still accepts later additions, so a recreated view can load again.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.error_message_view)
    TextView errorMessageView;
    @BindView(R.id.empty_state_view)
    View emptyView;
    @BindView(R.id.error_panel)
    View errorView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private String categoryId;
    private String categoryName;

    /**
     * The "category_id" and "category_name" keys must match the ones init reads.
     */
    public static ExploreFragment getInstance(String categoryId, String categoryName) {
        ExploreFragment exploreFragment = new ExploreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category_id", categoryId);
        bundle.putString("category_name", categoryName);
        exploreFragment.setArguments(bundle);
        return exploreFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // When there are no arguments, a fixed category id and the music string resource are used
        // instead.
        categoryId = getArguments() != null ? getArguments().getString("category_id") : "4gINGgt5dG1hX2NoYXJ0cw";
        categoryName = getArguments() != null ? getArguments().getString("category_name") : getString(R.string.music);
    }

    private void initRecyclerView() {
        adapter = new VideoListAdapter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_explore, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        initRecyclerView();
        getVideos();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // setRefreshing(false) runs right after the request starts, so the swipe spinner stops at
        // once and progressBar shows the load instead.
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.youtube_primary_color));
        swipeRefreshLayout.setOnRefreshListener(() -> {
            getVideos();
            swipeRefreshLayout.setRefreshing(false);
        });
    }

    private void getVideos() {
        ExploreRequest request = new ExploreRequest();
        // browseId is a fixed value for every category; params carries categoryId and so decides
        // which category is requested.
        request.browseId = "FEtrending";
        request.params = categoryId;
        // doOnSubscribe shows the progress bar and hides the list as soon as the request is
        // subscribed.
        subscriptions.add(Retrofit2.restApi().explore(request)
                .compose(Retrofit2.applySchedulers())
                .doOnSubscribe(() -> setProgressVisible(true))
                .doOnTerminate(() -> setProgressVisible(false))
                .subscribe(exResponse -> {
                    // Walks the response to the tab chosen by getTabIndex, then keeps the first
                    // section whose first item has a shelf with expanded contents. If no section
                    // matches, items stays an empty list and the empty view is shown. An exception
                    // from a missing link in this chain is passed by RxJava's safe subscriber to
                    // the error callback below.
                    ContentsItem contentsItem = Stream.of(exResponse.getContents().getTwoColumnBrowseResultsRenderer().getTabs().get(getTabIndex()).getTabRenderer().getContent().getSectionListRenderer().getContents())
                            .filter(section -> section.getItemSectionRenderer()
                                    .getContents().get(0).getShelfRenderer().getContent().getExpandedShelfContentsRenderer() != null)
                            .findFirstOrElse(null);
                    List<ItemsItem> items = new ArrayList<>();
                    if (contentsItem != null)
                        items = contentsItem.getItemSectionRenderer()
                                .getContents().get(0).getShelfRenderer().getContent().getExpandedShelfContentsRenderer().getItems();
                    adapter.setItems(items);
                    // Built again on every load around the updated adapter, using the ad interval
                    // held in App.
                    applovinNativeAdAdapter = ApplovinNativeAdAdapter.Builder.with("", adapter).adItemInterval(App.getInstance().nativeInterval).build();
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                    recyclerView.setAdapter(applovinNativeAdAdapter);
                    emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                    recyclerView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
                    errorView.setVisibility(View.GONE);
                }, throwable -> {
                    // Picks the message by connectivity: "no results" when a network is present,
                    // "no internet connection" when it is not.
                    if (isConnected())
                        errorMessageView.setText(R.string.no_results);
                    else
                        errorMessageView.setText(R.string.no_internet_connection);

                    errorView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }));
    }

    /**
     * Chooses which tab of the response to read for a category: two specific ids pick tabs 2 and
     * 3, and any other id, including the default from init, picks tab 1.
     */
    private int getTabIndex() {
        switch (categoryId) {
            case "4gIcGhpnYW1pbmdfY29ycHVzX21vc3RfcG9wdWxhcg":
                return 2;
            case "4gIKGgh0cmFpbGVycw":
                return 3;
            default:
                return 1;
        }
    }

    /**
     * Progress and list are shown in turn: visible=true shows the bar and hides the list, and
     * false does the reverse; the error panel is hidden in both cases.
     */
    private void setProgressVisible(boolean visible) {
        errorView.setVisibility(View.GONE);
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(!visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Sends the same request again; setProgressVisible hides the error panel as the new request
     * starts.
     */
    @OnClick(R.id.retryButton)
    void onRetry() {
        getVideos();
    }

    @Override
    public void onVideoClicked(int position) {
        // Adapter positions include the ad rows, so the position is converted to an index in the
        // video list before getItem.
        ItemsItem itemsItem = adapter.getItem(applovinNativeAdAdapter.convertAdPosition2OrgPosition(position));
        // The title's first run is the name and the first owner run the uploader. Thumbnail index
        // 2 requires at least three thumbnails.
        StreamInfoItem infoItem = new StreamInfoItem(Constants.YOUTUBE_SERVICE_ID, "https://www.youtube.com/watch?v=" + itemsItem.getVideoRenderer().getVideoId(), itemsItem.getVideoRenderer().getTitle().getRuns().get(0).getText(), StreamType.VIDEO_STREAM);
        infoItem.setThumbnailUrl(itemsItem.getVideoRenderer().getThumbnail().getThumbnails().get(2).getUrl());
        infoItem.setUploaderName(itemsItem.getVideoRenderer().getOwnerText().getRuns().get(0).getText());
        NavigationHelper.openVideoDetailFragment(activity, getFM(), infoItem.getServiceId(), infoItem.getUrl(), infoItem.getName(), null, false);
    }

    @Override
    public void onChannelClicked(int position) {
        ItemsItem itemsItem = adapter.getItem(applovinNativeAdAdapter.convertAdPosition2OrgPosition(position));
        // The channel URL is built from the browse id in the first owner run's navigation
        // endpoint, and the channel name is that run's text.
        String channelUrl = "https://www.youtube.com/channel/" + itemsItem.getVideoRenderer().getOwnerText().getRuns().get(0).getNavigationEndpoint().getBrowseEndpoint().getBrowseId();
        String channelName = itemsItem.getVideoRenderer().getOwnerText().getRuns().get(0).getText();
        NavigationHelper.openChannelFragment(getFM(), Constants.YOUTUBE_SERVICE_ID, channelUrl, channelName);
    }

    @Override
    public void onMoreOption(int position, View view) {
        ItemsItem itemsItem = adapter.getItem(applovinNativeAdAdapter.convertAdPosition2OrgPosition(position));
        // Builds the same StreamInfoItem as onVideoClicked, so the same run and thumbnail index
        // rules apply.
        StreamInfoItem infoItem = new StreamInfoItem(Constants.YOUTUBE_SERVICE_ID, "https://www.youtube.com/watch?v=" + itemsItem.getVideoRenderer().getVideoId(), itemsItem.getVideoRenderer().getTitle().getRuns().get(0).getText(), StreamType.VIDEO_STREAM);
        infoItem.setThumbnailUrl(itemsItem.getVideoRenderer().getThumbnail().getThumbnails().get(2).getUrl());
        infoItem.setUploaderName(itemsItem.getVideoRenderer().getOwnerText().getRuns().get(0).getText());
        showPopupMenu(infoItem, view);
    }

    /**
     * Opens the video's action sheet at once. On every open it also builds the playlist sheet and
     * requests the user's playlists, even when "save to playlist" is never tapped; that sheet is
     * only shown to a logged-in user.
     */
    private void showPopupMenu(StreamInfoItem infoItem, View view) {
        BottomSheetDialog menuDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        menuDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        menuDialog.setContentView(R.layout.dialog_menu_popup);

        // These lookups require dialog_menu_popup to be set as content first; only the play,
        // watch-later, playlist, share and download entries get listeners.
        TextView txt_play = menuDialog.findViewById(R.id.txt_play);
        TextView txt_save_to_watch_later = menuDialog.findViewById(R.id.txt_save_to_watch_later);
        TextView txt_save_to_playlist = menuDialog.findViewById(R.id.txt_save_to_playlist);
        TextView txt_remove_from_watch_later = menuDialog.findViewById(R.id.txt_remove_from_watch_later);
        TextView txt_remove_from_this_playlist = menuDialog.findViewById(R.id.txt_remove_from_this_playlist);
        TextView txt_share = menuDialog.findViewById(R.id.txt_share);
        TextView txt_download = menuDialog.findViewById(R.id.txt_download);

        menuDialog.show();

        txt_play.setOnClickListener(v -> {
            NavigationHelper.openVideoDetailFragment(activity, getFM(), infoItem.getServiceId(), infoItem.getUrl(), infoItem.getName(), null, false);
            menuDialog.dismiss();
        });

        // Replaced on each menu open; the response in getAddToPlaylist fills the instance the field
        // held when it was requested, so an earlier menu's answer stays in that menu's sheet.
        addToPlaylistAdapter = new AddToPlaylistAdapter();
        // A playlist request is sent every time the menu opens, for this video's id.
        getAddToPlaylist(AppUtils.getVideoId(infoItem.getUrl()));

        BottomSheetDialog playlistDialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
        playlistDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        playlistDialog.setContentView(R.layout.dialog_playlists);

        TextView newPlaylist = playlistDialog.findViewById(R.id.newPlaylist);
        RecyclerView playlist_list = playlistDialog.findViewById(R.id.playlist_list);
        MaterialButton done = playlistDialog.findViewById(R.id.done);

        playlist_list.setLayoutManager(new LinearLayoutManager(getContext()));
        playlist_list.setAdapter(addToPlaylistAdapter);

        // Closes the playlist sheet before opening the creation dialog, so the two are never shown
        // together; the dialog receives the video id.
        newPlaylist.setOnClickListener(v -> {
            playlistDialog.dismiss();
            PlaylistCreationDialog.newInstance(AppUtils.getVideoId(infoItem.getUrl())).show(getParentFragmentManager(), "PlaylistCreationDialog");
        });
        done.setOnClickListener(v -> playlistDialog.dismiss());


        txt_save_to_playlist.setOnClickListener(v -> {

            // The menu sheet is dismissed in either branch.
            if (AppUtils.isLoggedIn()) {
                playlistDialog.show();
            } else {
                NavigationHelper.openPreLoginFragment(getFM());
            }

            menuDialog.dismiss();
        });

        txt_share.setOnClickListener(v -> {
            // The shared text is the video name, a newline, then the watch URL.
            SharedUtils.shareUrl(activity, infoItem.getName() + "\n" + infoItem.getUrl());
            menuDialog.dismiss();
        });

        txt_save_to_watch_later.setOnClickListener(v -> {
            // Signed out, the pre-login screen comes instead, as for "save to playlist".
            if (AppUtils.isLoggedIn()) {
                com.telvovex.x.youtube.models.request.watchlater.AddWatchLaterRequest request =
                        new com.telvovex.x.youtube.models.request.watchlater.AddWatchLaterRequest();
                com.telvovex.x.youtube.models.request.watchlater.AddWatchLaterRequest.Action action =
                        new com.telvovex.x.youtube.models.request.watchlater.AddWatchLaterRequest.Action();
                action.addedVideoId = AppUtils.getVideoId(infoItem.getUrl());
                // The request carries a single action holding this video's id.
                request.actions.add(action);
                // The outcome only shows a toast; this subscription is not held in subscriptions,
                // so onDestroyView does not cancel it.
                Retrofit2.restApi().addVideoToWatchLater(request).compose(Retrofit2.applySchedulers())
                        .subscribe(response -> Toast.makeText(activity, R.string.saved_to_watch_later, Toast.LENGTH_SHORT).show(),
                                throwable -> Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show());
            } else {
                NavigationHelper.openPreLoginFragment(getFM());
            }
            menuDialog.dismiss();
        });

        txt_download.setOnClickListener(v -> {
            // The download steps run only when checkStoragePermissions returns true; otherwise the
            // tap does nothing more here and the menu stays open.
            if (PermissionHelper.checkStoragePermissions(activity, 9001)) {
                // The progress dialog cannot be cancelled, so it blocks input until the stream
                // info request succeeds or fails.
                ProgressDialog progressDialog = new ProgressDialog(activity);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Fetching data...");
                progressDialog.show();
                // Fetched on the io scheduler and observed on the main thread, because the
                // callbacks show dialogs and toasts.
                ExtractorHelper.getStreamInfo(infoItem.getServiceId(), infoItem.getUrl(), true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((result) -> {
                            // A null result skips the download dialog but still dismisses both
                            // dialogs; an exception while building or showing it becomes a toast.
                            if (result != null) {
                                try {
                                    DownloadDialog downloadDialog = DownloadDialog.newInstance(activity, result);
                                    downloadDialog.show(activity.getSupportFragmentManager(), "DownloadDialog");
                                } catch (Exception e) {
                                    Toast.makeText(activity, R.string.could_not_setup_download_menu, Toast.LENGTH_LONG).show();
                                }
                            }
                            progressDialog.dismiss();
                            menuDialog.dismiss();
                        }, (error) -> {
                            // On failure only the progress dialog closes, so the menu stays open;
                            // the error goes to RxJavaHooks' global error handler.
                            progressDialog.dismiss();
                            RxJavaHooks.onError(error);
                        });
            }
        });
    }


    /**
     * Assigned a new instance each time showPopupMenu runs.
     */
    AddToPlaylistAdapter addToPlaylistAdapter;

    private void getAddToPlaylist(String videoID) {
        GetAddToPlaylistsRequest request = new GetAddToPlaylistsRequest();
        request.videoIds.add(videoID);
        final AddToPlaylistAdapter target = addToPlaylistAdapter;
        Retrofit2.restApi().getAddToPlaylists(request).compose(Retrofit2.applySchedulers())
                .subscribe(response -> {
                    // A null response, null or empty contents, or a missing renderer leaves the
                    // sheet's list unchanged; errors are ignored the same way.
                    if (response != null && response.getContents() != null && !response.getContents().isEmpty()) {
                        AddToPlaylistRenderer addToPlaylistRenderer = response.getContents().get(0).getAddToPlaylistRenderer();
                        if (addToPlaylistRenderer != null) {
                            List<PlaylistsItem> playlists = addToPlaylistRenderer.getPlaylists();
                            target.setItems(playlists);
                        }
                    }
                }, throwable -> {
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initViews requests the page again for a new view.
        subscriptions.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
