/*
 * Dialog that asks for a playlist name, then creates a playlist with that name that already holds
 * one video. The video id is stored in the fragment arguments and read when the dialog is built.
 * The create button passes a non-empty name to onCreatePlaylist, which posts the request through
 * Retrofit2 and stores the call in createSubscription. The reply's popup text is shown as a toast.
 * The dialog closes after an error, or after a success that carries a popup. onDestroy cancels a
 * call that is still pending.
 */
package com.telvovex.x.youtube.local.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.models.request.playlists.CreateNewPlaylistRequest;
import com.telvovex.x.youtube.models.response.playlists.createplaylist.ActionsItem;
import com.telvovex.x.youtube.models.response.playlists.createplaylist.OpenPopupAction;
import com.telvovex.x.youtube.models.response.playlists.createplaylist.RunsItem;
import com.telvovex.x.youtube.retrofit.Retrofit2;
import com.telvovex.x.youtube.util.Localization;
import com.annimon.stream.Stream;

import java.util.Objects;

import rx.Subscription;

public final class PlaylistCreationDialog extends DialogFragment {

    private static final String KEY_VIDEO_ID = "video_id";

    @BindView(R.id.playlist_name)
    EditText playlistName;

    private String videoId;
    private Subscription createSubscription;

    public static PlaylistCreationDialog newInstance(String videoId){
        PlaylistCreationDialog playlistCreationDialog = new PlaylistCreationDialog();
        playlistCreationDialog.setVideoId(videoId);
        return playlistCreationDialog;
    }

    /**
     * Kept in the arguments, which the system hands back when it rebuilds the dialog.
     */
    public void setVideoId(String videoId) {
        Bundle args = new Bundle();
        args.putString(KEY_VIDEO_ID, videoId);
        setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requireArguments throws if the dialog was made without setVideoId, so newInstance is the
        // way to create it.
        videoId = requireArguments().getString(KEY_VIDEO_ID);
        View inflaterView = View.inflate(getContext(), R.layout.dialog_playlist_name, null);
        ButterKnife.bind(this, inflaterView);

        Context context = inflaterView.getContext();
        Dialog dialog = new Dialog(context);
        // Clears the window background so only the inflated layout is drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(inflaterView);

        TextView txtCreate = dialog.findViewById(R.id.txt_create);
        TextView txtCancel = dialog.findViewById(R.id.txt_cancel);

        txtCreate.setOnClickListener(v -> {
            String newPlaylistName = Objects.requireNonNull(playlistName.getText()).toString();
            // Only the empty string is rejected. A name made of spaces, such as "  ", is sent as
            // it is.
            if(!TextUtils.isEmpty(newPlaylistName)){
                onCreatePlaylist(context, newPlaylistName);
            }
        });

        txtCancel.setOnClickListener(v -> dismiss());

        return dialog;
    }

    private void onCreatePlaylist(Context context, String playlistTitle) {
        CreateNewPlaylistRequest createNewPlaylistRequest = new CreateNewPlaylistRequest();
        createNewPlaylistRequest.title = playlistTitle;
        // The new playlist is created already holding the video this dialog was opened for.
        createNewPlaylistRequest.videoIds.add(videoId);

        createSubscription = Retrofit2
                .restApi()
                .createNewPlaylist(createNewPlaylistRequest)
                .compose(Retrofit2.applySchedulers())
                .subscribe(createNewPlaylistResponse -> {
                    // The first action that carries an openPopupAction is used. Its text runs are
                    // joined by Localization.appendStrings for the toast.
                    OpenPopupAction openPopupAction = Stream.of(createNewPlaylistResponse.getActions())
                            .filter(actionsItem -> actionsItem.getOpenPopupAction() != null)
                            .map(ActionsItem :: getOpenPopupAction)
                            .findFirst().orElse(null);

                    // With no popup action the dialog stays open and shows nothing.
                    if(openPopupAction != null){
                        Toast.makeText(context,
                                Localization.appendStrings(Stream.of(openPopupAction
                                        .getPopup()
                                        .getNotificationActionRenderer()
                                        .getResponseText().getRuns())
                                        .map(RunsItem :: getText)
                                        .toList()), Toast.LENGTH_SHORT).show();
                        dismiss();
                    }
                }, throwable -> {
                    // Any failure shows a general message and closes the dialog, so the user has
                    // to reopen it to try again.
                    Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    dismiss();
                });

    }

    @Override
    public void onDestroy() {
        // A reply after this would dismiss a fragment that is no longer attached.
        if (createSubscription != null) {
            createSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
