/*
 * Loads the playlist from its URL through ExtractorHelper: the first page in loadResult and
 * further pages from currentNextPage. Changes go to the REST API through Retrofit2. Removing a
 * video relies on the setVideoId that PrivatePlaylistExtractor stored while the entry's page was
 * read, and on currentInfo for the playlist id, so both actions need a loaded result. After a
 * removal the list is reloaded from the first page; after deletion the fragment pops itself off
 * the back stack.
 */
package com.telvovex.x.youtube.fragments.list.playlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.activities.MainActivity;
import com.telvovex.x.youtube.fragments.BackPressable;
import com.telvovex.x.youtube.fragments.list.BaseListInfoFragment;
import com.telvovex.x.youtube.models.request.playlists.DeletePlaylistRequest;
import com.telvovex.x.youtube.models.request.playlists.PrivatePlaylistRequest;
import com.telvovex.x.youtube.retrofit.Retrofit2;
import com.telvovex.x.youtube.util.ExtractorHelper;
import com.telvovex.x.youtube.util.NavigationHelper;
import com.telvovex.x.youtube.util.OnClickGesture;
import com.telvovex.x.youtube.util.SharedUtils;
import com.telvovex.x.youtube.util.dialog.DialogUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.Single;

import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

/**
 * One of the signed-in user's own playlists. Tapping a video opens a sheet to play it, remove it
 * from this playlist or share it; the toolbar menu deletes the whole playlist. While visible it
 * hides the main activity's toolbar and bottom navigation, and restores them in onStop.
 */
public class PrivatePlaylistFragment extends BaseListInfoFragment<PrivatePlaylistInfo> implements BackPressable {

    private Toolbar toolbar;

    public static PrivatePlaylistFragment getInstance(int serviceId, String url, String name) {
        PrivatePlaylistFragment instance = new PrivatePlaylistFragment();
        instance.setInitialData(serviceId, url, name);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the delete item does not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Shares the Watch later layout, which supplies the default_toolbar and empty_message
        // views read in initViews.
        return inflater.inflate(R.layout.fragment_watch_later, container, false);
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        toolbar = rootView.findViewById(R.id.default_toolbar);
        // Making the fragment's toolbar the support action bar lets onCreateOptionsMenu put the
        // menu on it and turn on its up button.
        activity.getDelegate().setSupportActionBar(toolbar);
        toolbar.setTitle(name);
        ((TextView) rootView.findViewById(R.id.empty_message)).setText(R.string.private_playlist_empty);
        infoListAdapter.useMiniItemVariants(true);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The toolbar's navigation icon pops the back stack, like the system back button.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        // Replaces the default stream tap with the item sheet.
        infoListAdapter.setOnStreamSelectedListener(new OnClickGesture<StreamInfoItem>() {
            @Override
            public void selected(StreamInfoItem selectedItem) {
                showItemMenu(selectedItem);
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        final ActionBar supportActionBar = activity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(true);
        }
        inflater.inflate(R.menu.menu_private_playlist, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.menu_item_delete_playlist && currentInfo != null) {
            DialogUtils.show(activity, getString(R.string.delete_playlist_dialog_title),
                    getString(R.string.delete_playlist_dialog_message),
                    getString(R.string.delete_playlist), (dialog, which) -> deletePlaylist(),
                    getString(R.string.cancel), (dialog, which) -> dialog.cancel());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showItemMenu(StreamInfoItem item) {
        final BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        dialog.setContentView(R.layout.dialog_menu_popup);
        // Saving and downloading are hidden from this sheet; removal from this playlist is shown
        // instead.
        for (int id : new int[]{R.id.txt_save_to_watch_later, R.id.txt_save_to_playlist, R.id.txt_download}) {
            dialog.findViewById(id).setVisibility(View.GONE);
        }
        dialog.findViewById(R.id.txt_remove_from_this_playlist).setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.txt_play).setOnClickListener(v -> {
            dialog.dismiss();
            // Opens the video detail screen for the tapped item's service, URL and name.
            NavigationHelper.openVideoDetailFragment(activity, getFM(), item.getServiceId(), item.getUrl(),
                    item.getName(), null, false);
        });
        dialog.findViewById(R.id.txt_remove_from_this_playlist).setOnClickListener(v -> {
            dialog.dismiss();
            removeVideo(item);
        });
        dialog.findViewById(R.id.txt_share).setOnClickListener(v -> {
            dialog.dismiss();
            // The shared text is the video name, a line break, then its URL.
            SharedUtils.shareUrl(activity, item.getName() + "\n" + item.getUrl());
        });
        dialog.show();
    }

    /**
     * The entry is named by the setVideoId its page carried; the list is loaded again afterwards.
     */
    private void removeVideo(StreamInfoItem item) {
        final PrivatePlaylistRequest.Action action = new PrivatePlaylistRequest.Action();
        // Looked up by the item's URL, so it is found only if an extractor stored it under the
        // same URL while reading this entry's page.
        action.setVideoId = PrivatePlaylistExtractor.getSetVideoId(item.getUrl());
        final PrivatePlaylistRequest request = new PrivatePlaylistRequest();
        // The playlist id comes from the loaded result, not from url.
        request.playlistId = currentInfo.getId();
        request.actions.add(action);
        Retrofit2.restApi().removeVideoFromPrivatePlaylist(request)
                .compose(Retrofit2.applySchedulers())
                .subscribe(responseBody -> {
                    Toast.makeText(activity, R.string.video_removed_from_playlist, Toast.LENGTH_SHORT).show();
                    // reloadContent clears the adapter and loads the first page again, so the
                    // removed entry disappears from the list.
                    reloadContent();
                }, throwable -> Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show());
    }

    private void deletePlaylist() {
        final DeletePlaylistRequest request = new DeletePlaylistRequest();
        request.playlistId = currentInfo.getId();
        Retrofit2.restApi().deleteOwnPlaylist(request)
                .compose(Retrofit2.applySchedulers())
                .subscribe(responseBody -> {
                    Toast.makeText(activity, R.string.playlist_deleted, Toast.LENGTH_SHORT).show();
                    // The playlist no longer exists, so the screen is left the same way as with
                    // back.
                    onBackPressed();
                }, throwable -> Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show());
    }

    @Override
    protected Single<PrivatePlaylistInfo> loadResult(boolean forceLoad) {
        // forceLoad is passed through unchanged from the base class's startLoading.
        return ExtractorHelper.getPrivatePlaylistInfo(serviceId, url, forceLoad);
    }

    @Override
    protected Single<ListExtractor.InfoItemsPage> loadMoreItemsLogic() {
        // Uses the page the last result left in currentNextPage.
        return ExtractorHelper.getMorePrivatePlaylistItems(serviceId, url, currentNextPage);
    }

    @Override
    public void handleNextItems(ListExtractor.InfoItemsPage result) {
        // Appends the page's items and moves currentNextPage on; an invalid next page hides the
        // footer.
        currentNextPage = result.getNextPage();
        infoListAdapter.addInfoItemList(result.getItems());
        showListFooter(hasMoreItems());
    }

    @Override
    public boolean onBackPressed() {
        // Always reports back as handled; with no fragment manager nothing happens.
        if (getFM() != null) getFM().popBackStack();
        return true;
    }

    @Override
    public void onResume() {
        // Hides the main toolbar and bottom navigation each time the screen comes back to the
        // front; onStop shows them again.
        super.onResume();
        ((MainActivity) requireActivity()).custom_toolbar.setVisibility(View.GONE);
        ((MainActivity) requireActivity()).bottom_navigation.setVisibility(View.GONE);
    }

    @Override
    public void onStop() {
        // Shown again as soon as this screen stops, whatever replaces it.
        super.onStop();
        ((MainActivity) requireActivity()).custom_toolbar.setVisibility(View.VISIBLE);
        ((MainActivity) requireActivity()).bottom_navigation.setVisibility(View.VISIBLE);
    }
}
