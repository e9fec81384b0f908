/*
 * Bottom sheet that lists the user's playlists for one video, so the video can be added to or
 * removed from each of them. The video id comes in through the fragment arguments and is read in
 * onCreate. onViewCreated attaches the adapter and then requests the playlists, whose reply fills
 * that adapter. onStart stretches the sheet to full height and turns off dragging. The
 * new-playlist button closes this sheet and opens PlaylistCreationDialog for the same video. Done
 * just closes the sheet.
 */
package com.telvovex.x.youtube.local.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.models.request.playlists.GetAddToPlaylistsRequest;
import com.telvovex.x.youtube.models.response.playlists.getplaylist.AddToPlaylistRenderer;
import com.telvovex.x.youtube.models.response.playlists.getplaylist.PlaylistsItem;
import com.telvovex.x.youtube.retrofit.Retrofit2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public final class PlaylistAppendDialog extends BottomSheetDialogFragment {

    private static final String KEY_VIDEO_ID = "video_id";

    @BindView(R.id.playlist_list)
    RecyclerView playlistRecyclerView;
    /**
     * Created in onCreate, before any view exists, so the reply in getAddToPlaylist always has an
     * adapter to fill.
     */
    private AddToPlaylistAdapter addToPlaylistAdapter;

    private String videoId;
    private View bottomSheet;

    /**
     * videoId is kept in the fragment arguments, which the system hands back when it rebuilds
     * the sheet.
     */
    public static PlaylistAppendDialog getInstance(String videoId){
        PlaylistAppendDialog playlistAppendDialog = new PlaylistAppendDialog();
        playlistAppendDialog.setVideoId(videoId);
        return playlistAppendDialog;
    }

    public void setVideoId(String videoId) {
        Bundle args = new Bundle();
        args.putString(KEY_VIDEO_ID, videoId);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the sheet was built without setVideoId, so the fragment
        // should be created through getInstance.
        videoId = requireArguments().getString(KEY_VIDEO_ID);

        // Must run before the dialog is created, which happens after onCreate, for the style to
        // take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
        addToPlaylistAdapter = new AddToPlaylistAdapter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        View inflaterView = inflater.inflate(R.layout.dialog_playlists, container);

        // Fills playlistRecyclerView. initRecyclerView relies on it, so this has to happen before
        // onViewCreated.
        ButterKnife.bind(this, inflaterView);

        return inflaterView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initRecyclerView();

        // The adapter is attached before the request, so a fast reply still has a list to show in.
        getAddToPlaylist();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        // getDialog can be null when the fragment is not shown as a dialog. In that case the sheet
        // is left as it is.
        if (dialog != null) {
            bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            // The Material design_bottom_sheet container is set to full height so a long list has
            // room.
            bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

            final View view = getView();
            // Deferred by a post, so it runs after the current start step. It then reads the
            // BottomSheetBehavior from the CoordinatorLayout params of the view's parent and makes
            // the sheet not draggable.
            view.post(() -> {
                View parent = (View) view.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
                BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();

                behavior.setDraggable(false);
            });
        }
    }

    private void initRecyclerView() {
        playlistRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        playlistRecyclerView.setAdapter(addToPlaylistAdapter);
    }

    private void getAddToPlaylist() {
        GetAddToPlaylistsRequest getAddToPlaylistRequest = new GetAddToPlaylistsRequest();
        // The request asks about one video only: the video this sheet was opened for.
        getAddToPlaylistRequest.videoIds.add(videoId);

        Retrofit2.restApi()
                .getAddToPlaylists(getAddToPlaylistRequest)
                .compose(Retrofit2.applySchedulers())
                .subscribe(getAddToPlaylistResponse -> {
                    // Only the first content entry is read. A null or empty reply leaves the list
                    // empty.
                    if(getAddToPlaylistResponse != null && getAddToPlaylistResponse.getContents() != null && !getAddToPlaylistResponse.getContents().isEmpty()){
                        // The items are passed on as they are. The adapter takes the list returned
                        // by getPlaylists.
                        AddToPlaylistRenderer addToPlaylistRenderer = getAddToPlaylistResponse.getContents().get(0).getAddToPlaylistRenderer();

                        if(addToPlaylistRenderer != null){
                            List<PlaylistsItem> playlistsItems = addToPlaylistRenderer.getPlaylists();
                            addToPlaylistAdapter.setItems(playlistsItems);
                        }
                    }
                }, throwable -> Toast.makeText(playlistRecyclerView.getContext(),
                        R.string.something_went_wrong, Toast.LENGTH_SHORT).show());
    }

    @OnClick(R.id.newPlaylist)
    void onCreateNewPlaylist(){
        // The sheet is closed first, and the creation dialog is then shown through the parent
        // fragment manager with the same video id.
        dismiss();
        PlaylistCreationDialog.newInstance(videoId)
                .show(getParentFragmentManager(),"PlaylistCreationDialog");
    }

    @OnClick(R.id.done)
    void onDone(){
        // Closes the sheet only. Each checkbox has already sent its own request when it was
        // tapped.
        dismiss();
    }
}
