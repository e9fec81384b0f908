/*
 * Shows one playlist as a row of the add-to-playlist sheet and sends an add or remove request when
 * the user taps the row's checkbox. set fills in the name, the checked state and the privacy icon
 * from the item's renderer, then installs a checkbox listener tied to that item. The listener
 * takes the actions of the add or remove endpoint, posts them through Retrofit2 and swaps the
 * checkbox for a spinner while the call runs. On success it shows the server's popup text as a
 * toast. The pending call is kept in addSubscription, so each new set cancels the request made for
 * the playlist the row showed before.
 */
package com.telvovex.x.youtube.local.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;

import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.models.request.playlists.AddToPlaylistRequest;
import com.telvovex.x.youtube.models.response.playlists.addplaylist.ActionsItem;
import com.telvovex.x.youtube.models.response.playlists.addplaylist.OpenPopupAction;
import com.telvovex.x.youtube.models.response.playlists.addplaylist.RunsItem;
import com.telvovex.x.youtube.models.response.playlists.getplaylist.PlaylistAddToOptionRenderer;
import com.telvovex.x.youtube.models.response.playlists.getplaylist.PlaylistsItem;
import com.telvovex.x.youtube.retrofit.Retrofit2;
import com.telvovex.x.youtube.util.Localization;
import com.telvovex.x.youtube.util.ThemeHelper;
import com.telvovex.x.youtube.util.recyclerview.AbstractViewHolder;
import com.annimon.stream.Stream;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import rx.Subscription;

public class AddToPlaylistViewHolder extends AbstractViewHolder {

    /**
     * The four views below are filled in by AddToPlaylistViewHolder_ViewBinding from the row
     * layout and set back to null by its unbind.
     */
    @BindView(R.id.checkBox)
    MaterialCheckBox checkBox;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.playlistName)
    MaterialTextView playlistName;

    @BindView(R.id.playlistType)
    ImageView playlistType;

    // The request of the playlist the row showed before; rebinding the row drops it.
    private Subscription addSubscription;

    public AddToPlaylistViewHolder(ViewGroup parent) {
        super(parent,R.layout.add_to_playlist_item);
    }

    /**
     * Cancelling first stops a late reply for the old playlist from changing this row's checkbox.
     * Restoring visibility undoes a spinner left showing by the cancelled call.
     */
    public void set(PlaylistsItem playlistsItem) {
        if (addSubscription != null) {
            addSubscription.unsubscribe();
            setProgressVisible(false);
        }
        PlaylistAddToOptionRenderer playlistAddToOptionRenderer = playlistsItem.getPlaylistAddToOptionRenderer();

        playlistName.setText(playlistAddToOptionRenderer.getTitle().getSimpleText());

        // The box is ticked only when the value is exactly "ALL". Any other value shows it
        // unticked.
        checkBox.setChecked(playlistAddToOptionRenderer.getContainsSelectedVideos().equals("ALL"));

        // Any privacy value other than these three leaves the icon as it was.
        switch (playlistAddToOptionRenderer.getPrivacy()){
            case "PUBLIC":
                playlistType.setImageResource(ThemeHelper.resolveResourceIdFromAttr(playlistType.getContext(), R.attr.ic_public));
                break;
            case "PRIVATE":
                playlistType.setImageResource(ThemeHelper.resolveResourceIdFromAttr(playlistType.getContext(), R.attr.lock));
                break;
            case "UNLISTED":
                playlistType.setImageResource(ThemeHelper.resolveResourceIdFromAttr(playlistType.getContext(), R.attr.unlisted));
                break;
        }

        // The listener is replaced on each set, so it always captures the item currently bound.
        // setChecked above runs before the swap and reaches the old listener, which ignores it
        // because the box is not pressed.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed is true only for a user tap. The setChecked calls in set and in the
            // callbacks below therefore never start a request.
            if(buttonView.isPressed()){
                AddToPlaylistRequest addToPlaylistRequest = new AddToPlaylistRequest();
                addToPlaylistRequest.playlistId = playlistsItem.getPlaylistAddToOptionRenderer().getPlaylistId();
                // By now the box already shows the new state. A tick sends the add endpoint's
                // actions and an untick sends the remove endpoint's actions.
                if(isChecked) {
                    addToPlaylistRequest.actions = playlistsItem.getPlaylistAddToOptionRenderer()
                            .getAddToPlaylistServiceEndpoint()
                            .getPlaylistEditEndpoint()
                            .getActions();
                }else{
                    addToPlaylistRequest.actions = playlistsItem.getPlaylistAddToOptionRenderer()
                            .getRemoveFromPlaylistServiceEndpoint()
                            .getPlaylistEditEndpoint()
                            .getActions();
                }
                // doOnSubscribe hides the box behind the spinner. doOnTerminate brings it back
                // after either success or error.
                addSubscription = Retrofit2.restApi().addToPlaylist(addToPlaylistRequest)
                        .compose(Retrofit2.applySchedulers())
                        .doOnSubscribe(() -> setProgressVisible(true))
                        .doOnTerminate(() -> setProgressVisible(false))
                        .subscribe(addToPlaylistResponse -> {
                            // Any other status, or a null reply, does nothing more: the box keeps
                            // the state the user tapped and no toast appears.
                            if(addToPlaylistResponse != null && addToPlaylistResponse.getStatus().equals("STATUS_SUCCEEDED")){
                                checkBox.setChecked(isChecked);
                                // Only the first action that carries an openPopupAction is used.
                                // When there is none, no toast is shown.
                                OpenPopupAction openPopupContent = Stream.of(addToPlaylistResponse.getActions())
                                        .filter(actionsItem -> actionsItem.getOpenPopupAction() != null)
                                        .map(ActionsItem :: getOpenPopupAction)
                                        .findFirst().orElse(null);

                                if(openPopupContent != null){
                                    // The text runs are joined in order by
                                    // Localization.appendStrings.
                                    String notification = Localization.appendStrings(Stream.of(openPopupContent.getPopup()
                                            .getNotificationActionRenderer()
                                            .getResponseText().getRuns())
                                            .map(RunsItem :: getText).toList());
                                    Toast.makeText(itemView.getContext(), notification, Toast.LENGTH_SHORT).show();
                                }
                            }
                }, throwable -> {
                            setProgressVisible(false);
                           // This puts the box back to its state before the tap. For example, a
                           // failed tick sets it unticked again. The listener ignores the change
                           // because the box is not pressed.
                           checkBox.setChecked(!isChecked);
                           Toast.makeText(itemView.getContext(),
                                   R.string.something_went_wrong,
                                   Toast.LENGTH_SHORT).show();
                        });
            }
        });
    }

    /**
     * INVISIBLE rather than GONE keeps the space of whichever view is hidden, so the row does not
     * shift while the call runs.
     */
    private void setProgressVisible(boolean progressVisible) {
        this.checkBox.setVisibility(progressVisible ? View.INVISIBLE : View.VISIBLE);
        this.progressBar.setVisibility(progressVisible ? View.VISIBLE : View.INVISIBLE);
    }
}
