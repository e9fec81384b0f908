/*
 * Shows a remote playlist screen. It loads the playlist info and later pages of items through
 * ExtractorHelper, fills a header with the title, uploader and stream count, and lets the user
 * play, share, and save or remove the playlist from their library. When handleResult runs, it
 * stores playlistId and calls getPlaylistInfo, which asks a separate REST endpoint whether the
 * playlist is already saved; addOrRemovePlaylist then uses that flag to pick the request. The
 * header views are created in initViews, and initListeners and handleResult depend on them already
 * existing. Every REST subscription goes into one CompositeSubscription, which is cleared in
 * onDestroy.
 */
package com.telvovex.x.youtube.fragments.list.playlist;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.telvovex.x.youtube.App;
import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.activities.MainActivity;
import com.telvovex.x.youtube.fragments.BackPressable;
import com.telvovex.x.youtube.fragments.list.BaseListInfoFragment;
import com.telvovex.x.youtube.models.request.playlists.PlaylistInfoRequest;
import com.telvovex.x.youtube.models.request.playlists.PlaylistRequest;
import com.telvovex.x.youtube.player.playqueue.PlayQueue;
import com.telvovex.x.youtube.player.playqueue.PlaylistPlayQueue;
import com.telvovex.x.youtube.retrofit.Retrofit2;
import com.telvovex.x.youtube.util.AnimationUtils;
import com.telvovex.x.youtube.util.AppInterstitialAd;
import com.telvovex.x.youtube.util.AppUtils;
import com.telvovex.x.youtube.util.ApplovinNativeAdAdapter;
import com.telvovex.x.youtube.util.Constants;
import com.telvovex.x.youtube.util.ExtractorHelper;
import com.telvovex.x.youtube.util.Localization;
import com.telvovex.x.youtube.util.NavigationHelper;
import com.telvovex.x.youtube.util.SharedPrefsHelper;
import com.telvovex.x.youtube.util.SharedUtils;
import com.telvovex.x.youtube.util.ThemeHelper;
import com.telvovex.x.youtube.util.dialog.DialogUtils;
import com.google.android.material.textview.MaterialTextView;
import com.grack.nanojson.JsonObject;

import io.reactivex.Single;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.playlist.PlaylistInfo;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;
import org.schabi.newpipe.extractor.utils.JsonUtils;

import rx.subscriptions.CompositeSubscription;

public class PlaylistFragment extends BaseListInfoFragment<PlaylistInfo>
        implements BackPressable {
    private MaterialTextView playlistName;
    private MaterialTextView uploadName;
    private Toolbar mToolbar;
    private View actionPlayPlaylist;
    private ImageView actionAddPlaylist;
    private ImageView actionSharePlaylist;
    private ImageView btn_share;
    /**
     * Whether the playlist is in the user's library, taken from the server's toggle state or from
     * the last successful save or remove. It starts as false, so a tap before the state arrives
     * sends a save request.
     */
    private boolean isToggled = false;
    /**
     * Set from the loaded PlaylistInfo in handleResult. While it is null or empty, both
     * getPlaylistInfo and addOrRemovePlaylist do nothing.
     */
    private String playlistId;
    ApplovinNativeAdAdapter applovinNativeAdAdapter;
    /**
     * Collects the save, remove and info requests so onDestroy can cancel all of them with a
     * single clear.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected boolean onError(Throwable exception) {
        return true;
    }

    /**
     * Factory that passes the service id, playlist URL and display name to setInitialData, which
     * the base list fragment uses when loading.
     */
    public static PlaylistFragment getInstance(final int serviceId, final String playlistUrl, final String name) {
        PlaylistFragment instance = new PlaylistFragment();
        instance.setInitialData(serviceId, playlistUrl, name);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wraps infoListAdapter in a native-ad adapter that inserts an ad row every nativeInterval
        // items and uses the mini layout.
        applovinNativeAdAdapter = ApplovinNativeAdAdapter.Builder.with("", infoListAdapter)
                .adItemInterval(App.getInstance().nativeInterval)
                .useMiniLayout(true)
                .build();
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_playlist, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        mToolbar = rootView.findViewById(R.id.default_toolbar);
        activity.getDelegate().setSupportActionBar(mToolbar);

        // Header
        View headerRootLayout = getLayoutInflater().inflate(R.layout.remote_playlist_control,
                itemsList, false);
        playlistName = headerRootLayout.findViewById(R.id.playlistTitle);
        uploadName = headerRootLayout.findViewById(R.id.uploaderName);
        actionAddPlaylist = headerRootLayout.findViewById(R.id.actionAddPlaylist);
        actionSharePlaylist = headerRootLayout.findViewById(R.id.actionSharePlaylist);
        btn_share = headerRootLayout.findViewById(R.id.btn_share);
        actionPlayPlaylist = headerRootLayout.findViewById(R.id.actionPlayPlaylist);

        infoListAdapter.useMiniItemVariants(true);
        infoListAdapter.setHeader(headerRootLayout);
        // The list gets the ad wrapper, not infoListAdapter. The header and stream items are still
        // added to infoListAdapter, and the wrapper shows them.
        itemsList.setAdapter(applovinNativeAdAdapter);
        FrameLayout frameLayout = headerRootLayout.findViewById(R.id.frame_layout_ad);
        AppInterstitialAd.getInstance().showMaxSmallNativeAd(getActivity(), frameLayout);
    }

    //////////////////////////////////////////////////////////////////////////
    // Init
    //////////////////////////////////////////////////////////////////////////

    @Override
    protected void initListeners() {
        super.initListeners();
        // Toolbar navigation pops this fragment off the back stack, the same as the system back
        // button does.
        mToolbar.setNavigationOnClickListener(view -> onPopBackStack());
        actionPlayPlaylist.setOnClickListener(view ->
                NavigationHelper.playOnMainPlayer(activity, getPlayQueue(), true));

        actionAddPlaylist.setOnClickListener(v -> addOrRemovePlaylist());
    }

    //////////////////////////////////////////////////////////////////////////
    // Load and handle
    //////////////////////////////////////////////////////////////////////////

    private void getPlaylistInfo() {
        if (!TextUtils.isEmpty(playlistId)) {
            PlaylistInfoRequest playlistInfoRequest = new PlaylistInfoRequest();
            // The browse endpoint expects the playlist id with a "VL" prefix, so an id "PL123" is
            // sent as "VLPL123".
            playlistInfoRequest.browseId = "VL" + playlistId;
            subscriptions.add(Retrofit2.restApi().getPlaylistInfo(playlistInfoRequest)
                    .compose(Retrofit2.applySchedulers())
                    .subscribe(responseBody -> {
                        try {
                            String body = responseBody.string();
                            JsonObject jsonObject = JsonUtils.toJsonObject(body);
                            JsonObject header = jsonObject.getObject("header");
                            JsonObject playlistHeaderRenderer = header.getObject("playlistHeaderRenderer");
                            JsonObject saveButton = playlistHeaderRenderer.getObject("saveButton");
                            JsonObject toggleButtonRenderer = saveButton.getObject("toggleButtonRenderer");
                            isToggled = toggleButtonRenderer.getBoolean("isToggled");
                            // Picks a themed attribute (check when saved, add when not) and
                            // resolves it to a drawable for the current theme.
                            int addIcon = isToggled ? R.attr.ic_playlist_check : R.attr.ic_playlist_add;
                            int addIconRes = ThemeHelper.resolveResourceIdFromAttr(activity, addIcon);
                            actionAddPlaylist.setImageResource(addIconRes);
                        } catch (ParsingException | IOException e) {

                        }
                    }, e -> {

                    }));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the main activity's custom toolbar and bottom navigation while this screen is
        // visible; onStop shows them again.
        if(requireActivity() != null){
            ((MainActivity) requireActivity()).custom_toolbar.setVisibility(View.GONE);
            ((MainActivity) requireActivity()).bottom_navigation.setVisibility(View.GONE);
        }
        // Reloads the playlist on every resume, which runs handleResult again and so refreshes the
        // saved state.
        reloadContent();
    }

    @Override
    public void onStop() {
        super.onStop();
        if(requireActivity() != null){
            ((MainActivity) requireActivity()).custom_toolbar.setVisibility(View.VISIBLE);
            ((MainActivity) requireActivity()).bottom_navigation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * If the user is signed in, sends a remove request when the playlist is saved and a save
     * request when it is not. isToggled, the icon and the toast change only after the request
     * succeeds; on error nothing changes. If the user is not signed in, the first tap shows a
     * sign-in dialog and later taps open the pre-login screen directly.
     */
    private void addOrRemovePlaylist() {
        if (AppUtils.isLoggedIn()) {
            if (!TextUtils.isEmpty(playlistId)) {
                PlaylistRequest.Target target = new PlaylistRequest.Target();
                target.playlistId = playlistId;

                PlaylistRequest request = new PlaylistRequest();
                request.target = target;
                if (isToggled) {
                    subscriptions.add(Retrofit2.restApi().removePlaylist(request)
                            .compose(Retrofit2.applySchedulers())
                            .subscribe(responseBody -> {
                                isToggled = false;
                                actionAddPlaylist.setImageResource(ThemeHelper.resolveResourceIdFromAttr(activity, R.attr.ic_playlist_add));
                                Toast.makeText(activity, getString(R.string.removed_playlist_from_library), Toast.LENGTH_SHORT).show();
                            }, error -> {

                            }));
                } else {
                    subscriptions.add(Retrofit2.restApi().savePlaylist(request)
                            .compose(Retrofit2.applySchedulers())
                            .subscribe(responseBody -> {
                                isToggled = true;
                                actionAddPlaylist.setImageResource(ThemeHelper.resolveResourceIdFromAttr(activity, R.attr.ic_playlist_check));
                                Toast.makeText(activity, getString(R.string.saved_playlist_to_library), Toast.LENGTH_SHORT).show();
                            }, error -> {

                            }));

                }
            }
        } else {
            // The flag records that the dialog was shown once, so later taps skip it and go
            // straight to sign-in.
            if (SharedPrefsHelper.getBooleanPrefs(activity, SharedPrefsHelper.Key.SUBSCRIBE_DIALOG_ASKED.name()))
                NavigationHelper.openPreLoginFragment(getFM());
            else {
                DialogUtils.show(activity, getString(R.string.save_playlist_dialog_title), getString(R.string.save_playlist_dialog_message),
                        getString(R.string.sign_in),
                        (dialog, which) -> NavigationHelper.openPreLoginFragment(getFM()),
                        getString(R.string.cancel),
                        (dialog, which) -> dialog.cancel());
                // The flag is stored as soon as the dialog is shown, whichever button the user
                // then picks.
                SharedPrefsHelper.setBooleanPrefs(activity, SharedPrefsHelper.Key.SUBSCRIBE_DIALOG_ASKED.name(), true);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The support action bar was set from mToolbar in initViews; the null check covers the
        // case where none is attached.
        final ActionBar supportActionBar = activity.getDelegate().getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(true);
        }
        inflater.inflate(R.menu.menu_playlist, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home acts like back and pops the fragment. Search opens the search screen with an empty
        // query. Both cases still return the superclass result.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.menu_item_search) {
            NavigationHelper.openSearchFragment(activity.getSupportFragmentManager(), Constants.YOUTUBE_SERVICE_ID, "");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected Single<ListExtractor.InfoItemsPage> loadMoreItemsLogic() {
        // Fetches the page after currentNextPage, which handleNextItems updates after each page.
        return ExtractorHelper.getMorePlaylistItems(serviceId, url, currentNextPage);
    }

    @Override
    protected Single<PlaylistInfo> loadResult(boolean forceReload) {
        // forceReload is passed through to ExtractorHelper to decide whether a stored result may
        // be reused instead of fetching again.
        return ExtractorHelper.getPlaylistInfo(serviceId, url, forceReload);
    }

    @Override
    public void showLoading() {
        super.showLoading();

        // Fades the list out over 100 ms while a load is running.
        AnimationUtils.animateView(itemsList, false, 100L);
    }

    @Override
    public void handleResult(final PlaylistInfo result) {
        super.handleResult(result);

        // Both share buttons send the same text: the playlist name, a newline, then its URL.
        btn_share.setOnClickListener(v -> SharedUtils.shareUrl(activity, result.getName() + "\n" + result.getUrl()));
        actionSharePlaylist.setOnClickListener(v -> SharedUtils.shareUrl(activity, result.getName() + "\n" + result.getUrl()));

        // playlistId has to be set before getPlaylistInfo runs, because that method does nothing
        // while it is empty.
        playlistId = result.getId();
        //Get playlist info
        getPlaylistInfo();

        playlistName.setText(result.getName());
        String streamCount;
        // A count of zero or below is shown as "∞ videos" instead of a number. For example, a
        // count of -1 gives "Uploader • ∞ videos" after concatenation.
        if (result.getStreamCount() <= 0)
            streamCount = "∞ videos";
        else
            streamCount = Localization.localizeStreamCount(activity, result.getStreamCount());

        uploadName.setText(Localization.concatenateStrings(result.getUploaderName(), streamCount));

        // Play is disabled and tinted dark when the adapter holds no items at the time the result
        // arrives. Otherwise it is enabled and tinted with the primary colour.
        if (infoListAdapter.getItemsList().isEmpty()) {
            actionPlayPlaylist.setEnabled(false);
            actionPlayPlaylist.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.dark)));
        } else {
            actionPlayPlaylist.setEnabled(true);
            actionPlayPlaylist.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.youtube_primary_color)));
        }
    }

    private PlayQueue getPlayQueue() {
        return getPlayQueue(0);
    }

    /**
     * Keeps only StreamInfoItem entries from the adapter, so other item types never enter the
     * queue. It also passes currentNextPage with the items, and index selects where playback
     * starts.
     */
    private PlayQueue getPlayQueue(final int index) {
        List<StreamInfoItem> streamInfoItems = new ArrayList<>();
        for (InfoItem infoItem : infoListAdapter.getItemsList()) {
            if (infoItem instanceof StreamInfoItem) {
                streamInfoItems.add((StreamInfoItem) infoItem);
            }
        }
        return new PlaylistPlayQueue(
                currentInfo.getServiceId(),
                currentInfo.getUrl(),
                currentNextPage,
                streamInfoItems,
                index);
    }

    @Override
    public void handleNextItems(ListExtractor.InfoItemsPage result) {
        // Stores the next page before appending the items, so the footer check and the next load
        // use the new value. The footer shows only while more pages remain.
        currentNextPage = result.getNextPage();
        infoListAdapter.addInfoItemList(result.getItems());
        showListFooter(hasMoreItems());
    }

    private void onPopBackStack() {
        if (getFM() != null) {
            getFM().popBackStack();
        }
    }

    @Override
    public boolean onBackPressed() {
        onPopBackStack();
        // Always reports the back press as handled after popping the back stack.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the composite unsubscribes any requests still running, so their callbacks do
        // not reach the views after the fragment is destroyed.
        subscriptions.clear();
    }
}
