/*
 * Loads one video's StreamInfo off the main thread, fills in the title, counts, uploader and
 * description, and plays the video in an ExoPlayer fed by a MediaSourceManager that walks a play
 * queue. initPlayer runs before startLoading, because handleResult ends in startPlayback, which
 * needs the player and videoResolver to exist. The manager then drives playback: it resolves each
 * queue item through videoResolver, hands back a source in onPlaybackUnblock, and reports a change
 * of item in onPlaybackSynchronize, which reloads the details. The fragment also attaches to the
 * activity's player sheet, adding its callback in onViewCreated and removing it, along with the
 * player, in onDestroyView.
 */
package com.telvovex.x.youtube.fragments.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;

import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.download.ui.DownloadDialog;
import com.telvovex.x.youtube.fragments.BackPressable;
import com.telvovex.x.youtube.player.event.OnKeyDownListener;
import com.telvovex.x.youtube.player.helper.LoadController;
import com.telvovex.x.youtube.player.helper.PlayerDataSource;
import com.telvovex.x.youtube.player.helper.PlayerHelper;
import com.telvovex.x.youtube.player.helper.PlayerHolder;
import com.telvovex.x.youtube.player.playback.MediaSourceManager;
import com.telvovex.x.youtube.player.playback.PlaybackListener;
import com.telvovex.x.youtube.player.playqueue.PlayQueue;
import com.telvovex.x.youtube.player.playqueue.PlayQueueItem;
import com.telvovex.x.youtube.player.playqueue.SinglePlayQueue;
import com.telvovex.x.youtube.player.resolver.VideoPlaybackResolver;
import com.telvovex.x.youtube.util.Constants;
import com.telvovex.x.youtube.util.ExtractorHelper;
import com.telvovex.x.youtube.util.GlideUtils;
import com.telvovex.x.youtube.util.ListHelper;
import com.telvovex.x.youtube.util.Localization;
import com.telvovex.x.youtube.util.NavigationHelper;
import com.telvovex.x.youtube.util.PermissionHelper;
import com.telvovex.x.youtube.util.text.TextLinkifier;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.schabi.newpipe.extractor.stream.Description;
import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.VideoStream;

/**
 * The player and details of one video, shown in MainActivity's player sheet
 * (R.id.fragment_player_holder). Back collapses the sheet to the mini player.
 */
public class VideoDetailFragment extends Fragment implements BackPressable, OnKeyDownListener {
    /**
     * Sent once the player has its first source. MainActivity registers this exact action.
     */
    public static final String ACTION_PLAYER_STARTED =
            "com.telvovex.x.youtube.VideoDetailFragment.ACTION_PLAYER_STARTED";

    /**
     * Keys of the arguments bundle; getInstance writes them and onCreate reads them back.
     */
    private static final String KEY_SERVICE_ID = "service_id";
    private static final String KEY_URL = "url";
    private static final String KEY_NAME = "name";
    private static final String KEY_PLAY_QUEUE = "play_queue";

    /**
     * Keeps this default when the fragment has no arguments or the service id key is absent.
     */
    private int serviceId = Constants.YOUTUBE_SERVICE_ID;
    private String url;
    private String name;
    /**
     * Null when the caller passed no queue; startPlayback then plays a SinglePlayQueue of the
     * loaded video alone.
     */
    @Nullable
    private PlayQueue playQueue;
    /**
     * Null until the first load succeeds, and openDownloadDialog and openChannel return early
     * until then. A later load from the queue replaces it.
     */
    @Nullable
    private StreamInfo currentInfo;

    private PlayerView playerView;
    private ProgressBar loadingProgressBar;
    private View contentScroll;
    private TextView errorView;
    private TextView titleView;
    private TextView viewCountView;
    private TextView uploadDateView;
    private TextView likeCountView;
    private TextView uploaderTextView;
    private CircleImageView uploaderThumbnailView;
    private TextView descriptionView;

    /**
     * Null after releasePlayer, which is why the listeners and onKeyDown check it before use.
     */
    private SimpleExoPlayer player;
    private VideoPlaybackResolver videoResolver;
    /**
     * Non-null once playback has begun; startPlayback returns early while it is set, so reloading
     * details for a later queue item does not build a second manager.
     */
    private MediaSourceManager playQueueManager;
    /**
     * The queue actually playing: either the caller's playQueue or a single-item queue made from
     * the first result.
     */
    private PlayQueue activeQueue;
    /**
     * Makes onPlayerStarted broadcast only once per player, and tells releasePlayer whether
     * PlayerHolder must be marked closed again.
     */
    private boolean playerStarted;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /** A hidden sheet pauses its player; shown again, the video is there to resume. */
    private final BottomSheetBehavior.BottomSheetCallback sheetCallback =
            new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull final View sheet, final int newState) {
                    // Only a hidden sheet pauses playback; collapsing to the mini player keeps the
                    // video playing.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN && player != null) {
                        player.pause();
                    }
                }

                @Override
                public void onSlide(@NonNull final View sheet, final float slideOffset) {
                }
            };

    public static VideoDetailFragment getInstance(final int serviceId, final String url,
                                                  final String name,
                                                  @Nullable final PlayQueue playQueue) {
        final VideoDetailFragment fragment = new VideoDetailFragment();
        final Bundle args = new Bundle();
        args.putInt(KEY_SERVICE_ID, serviceId);
        args.putString(KEY_URL, url);
        args.putString(KEY_NAME, name);
        // A null queue may be stored here; getSerializable then returns null and the fragment
        // plays the single video.
        args.putSerializable(KEY_PLAY_QUEUE, playQueue);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, url stays null and no load starts in onViewCreated.
        final Bundle args = getArguments();
        if (args != null) {
            serviceId = args.getInt(KEY_SERVICE_ID, Constants.YOUTUBE_SERVICE_ID);
            url = args.getString(KEY_URL);
            name = args.getString(KEY_NAME);
            playQueue = (PlayQueue) args.getSerializable(KEY_PLAY_QUEUE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View rootView, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        playerView = rootView.findViewById(R.id.detail_player_view);
        loadingProgressBar = rootView.findViewById(R.id.detail_loading_progress_bar);
        contentScroll = rootView.findViewById(R.id.detail_content_scroll);
        errorView = rootView.findViewById(R.id.detail_error_view);
        titleView = rootView.findViewById(R.id.detail_video_title_view);
        viewCountView = rootView.findViewById(R.id.detail_view_count_view);
        uploadDateView = rootView.findViewById(R.id.detail_upload_date_view);
        likeCountView = rootView.findViewById(R.id.detail_like_count_view);
        uploaderTextView = rootView.findViewById(R.id.detail_uploader_text_view);
        uploaderThumbnailView = rootView.findViewById(R.id.detail_uploader_thumbnail_view);
        descriptionView = rootView.findViewById(R.id.detail_description_view);

        rootView.findViewById(R.id.detail_download_button).setOnClickListener(v -> {
            // Without the permission, MainActivity calls openDownloadDialog once it is granted.
            if (PermissionHelper.checkStoragePermissions(requireActivity(), 9001)) {
                openDownloadDialog();
            }
        });
        rootView.findViewById(R.id.detail_uploader_root_layout).setOnClickListener(v -> openChannel());

        // The name passed in shows as the title right away; handleResult later overwrites it with
        // the loaded one.
        titleView.setText(name);
        // The sheet's peek height is 0 until a video is here; collapsed, it shows the player's top.
        final BottomSheetBehavior<View> behavior = getSheetBehavior();
        if (behavior != null) {
            // The collapsed sheet shows a strip mini_player_height tall.
            behavior.setPeekHeight(getResources().getDimensionPixelSize(R.dimen.mini_player_height));
            // Removed again in onDestroyView; otherwise the activity's sheet would keep calling
            // into a fragment whose player is gone.
            behavior.addBottomSheetCallback(sheetCallback);
        }
        // The player must exist before loading starts, since the result goes straight to
        // startPlayback.
        initPlayer();
        if (url != null) {
            startLoading();
        }
    }

    @Override
    public void onDestroyView() {
        // Pending requests are cancelled first, so no late result reaches handleResult after the
        // views and player are released below.
        disposables.clear();
        final BottomSheetBehavior<View> behavior = getSheetBehavior();
        if (behavior != null) {
            behavior.removeBottomSheetCallback(sheetCallback);
        }
        releasePlayer();
        super.onDestroyView();
    }

    /*//////////////////////////////////////////////////////////////////////////
    // Loading
    //////////////////////////////////////////////////////////////////////////*/

    private void startLoading() {
        // Also used when the queue moves to another item: the content scroll hidden by an earlier
        // error is shown again and the old error message is hidden.
        loadingProgressBar.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        contentScroll.setVisibility(View.VISIBLE);
        disposables.add(ExtractorHelper.getStreamInfo(serviceId, url, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleResult, this::handleError));
    }

    private void handleResult(@NonNull final StreamInfo info) {
        currentInfo = info;
        loadingProgressBar.setVisibility(View.GONE);

        titleView.setText(info.getName());
        // A negative count is treated as unknown, and the view-count text is left as it was.
        if (info.getViewCount() >= 0) {
            viewCountView.setText(getString(R.string.detail_views,
                    Localization.shortCount(requireContext(), info.getViewCount())));
        }
        uploadDateView.setText(info.getTextualUploadDate());
        // Zero and negative counts both show "0", as in the shorts pages.
        likeCountView.setText(getString(R.string.detail_likes, info.getLikeCount() > 0
                ? Localization.shortCount(requireContext(), info.getLikeCount()) : "0"));
        uploaderTextView.setText(info.getUploaderName());
        if (!TextUtils.isEmpty(info.getUploaderAvatarUrl())) {
            GlideUtils.loadAvatar(requireContext(), uploaderThumbnailView, info.getUploaderAvatarUrl());
        }

        final Description description = info.getDescription();
        // Null, empty and the EMPTY_DESCRIPTION constant all lead to a cleared view in the else
        // branch.
        if (description != null && !TextUtils.isEmpty(description.getContent())
                && description != Description.EMPTY_DESCRIPTION) {
            // The linkifier's own work goes into disposables, so it is cancelled together with the
            // loads.
            TextLinkifier.fromDescription(descriptionView, description,
                    HtmlCompat.FROM_HTML_MODE_LEGACY, info.getService(), info.getUrl(),
                    disposables, TextLinkifier.SET_LINK_MOVEMENT_METHOD);
        } else {
            // Clearing stops the previous queue item's description from staying under a new title.
            descriptionView.setText(null);
        }

        // Runs after every successful load, but only the first call sets up playback; later calls
        // return at its manager check.
        startPlayback(info);
    }

    private void handleError(final Throwable error) {
        // An unknown or unavailable video shows a message in the sheet instead of the details.
        loadingProgressBar.setVisibility(View.GONE);
        contentScroll.setVisibility(View.GONE);
        errorView.setText(R.string.detail_error_loading);
        errorView.setVisibility(View.VISIBLE);
    }

    /*//////////////////////////////////////////////////////////////////////////
    // Player
    //////////////////////////////////////////////////////////////////////////*/

    private void initPlayer() {
        // The track selector uses the app's quality setting from PlayerHelper.
        final DefaultTrackSelector trackSelector =
                new DefaultTrackSelector(requireContext(), PlayerHelper.getQualitySelector());
        final BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(requireContext()).build();
        final PlayerDataSource dataSource = new PlayerDataSource(requireContext(), bandwidthMeter);
        videoResolver = new VideoPlaybackResolver(requireContext(), dataSource, getQualityResolver());
        // The player is built with the app's own LoadController rather than ExoPlayer's default
        // load control.
        player = new SimpleExoPlayer.Builder(requireContext(), new DefaultRenderersFactory(requireContext()))
                .setTrackSelector(trackSelector)
                .setLoadControl(new LoadController())
                .build();
        player.setSeekParameters(PlayerHelper.getSeekParameters(requireContext()));
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(@NonNull final PlaybackException error) {
                // The string concatenation gives Toast a String even when getMessage returns null.
                Toast.makeText(requireContext(), "" + error.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPlaybackStateChanged(final int playbackState) {
                // At the end of an item the queue moves on, and the manager loads its next item.
                if (playbackState == Player.STATE_ENDED && activeQueue != null) {
                    activeQueue.next();
                }
            }
        });
        playerView.setPlayer(player);
    }

    /**
     * Plays the queue handed in by the caller, or this video alone. The manager resolves each
     * item and hands its source back through onPlaybackUnblock.
     */
    private void startPlayback(@NonNull final StreamInfo info) {
        // A later load, for example for the next queue item, must not replace the running manager
        // and queue.
        if (playQueueManager != null) return;
        activeQueue = playQueue != null ? playQueue : new SinglePlayQueue(info);
        // The queue is initialised before the manager that reads it is constructed.
        activeQueue.init();
        playQueueManager = new MediaSourceManager(new PlaybackListener() {
            @Override
            public void onPlaybackUnblock(final MediaSource mediaSource) {
                if (player == null) return;
                // The second argument makes playback start from the beginning of the new source
                // rather than from the previous position.
                player.setMediaSource(mediaSource, true);
                player.setPlayWhenReady(true);
                player.prepare();
                // Runs on every unblock; onPlayerStarted itself acts only on the first.
                onPlayerStarted();
            }

            @Override
            public MediaSource sourceOf(final PlayQueueItem item, final StreamInfo streamInfo) {
                // The resolver picks a video stream through the QualityResolver built in
                // getQualityResolver.
                return videoResolver.resolve(streamInfo);
            }

            @Override
            public boolean isApproachingPlaybackEdge(final long timeToEndMillis) {
                return false;
            }

            @Override
            public void onPlayQueueEdited() {
            }

            @Override
            public void onPlaybackBlock() {
            }

            @Override
            public void onPlaybackSynchronize(@NonNull final PlayQueueItem item, final boolean wasBlocked) {
                // A further item of the queue shows its own details, loaded as a tapped video's are.
                if (!item.getUrl().equals(url)) {
                    url = item.getUrl();
                    startLoading();
                }
            }

            @Override
            public void onPlaybackShutdown() {
            }
        }, activeQueue);
    }

    private void onPlayerStarted() {
        // Makes the PlayerHolder update and the broadcast happen once per player lifetime.
        if (playerStarted) return;
        playerStarted = true;
        PlayerHolder.getInstance().setPlayerOpen(true);
        // setPackage limits delivery of the broadcast to receivers inside this app.
        requireContext().sendBroadcast(new Intent(ACTION_PLAYER_STARTED).setPackage(requireContext().getPackageName()));
    }

    private void releasePlayer() {
        // The manager is disposed before the queue it reads, and playerView is detached before the
        // player it shows is released.
        if (playQueueManager != null) {
            playQueueManager.dispose();
            playQueueManager = null;
        }
        if (activeQueue != null) {
            activeQueue.dispose();
            activeQueue = null;
        }
        if (player != null) {
            playerView.setPlayer(null);
            player.release();
            player = null;
        }
        // PlayerHolder is marked closed only if this player had marked it open.
        if (playerStarted) {
            playerStarted = false;
            PlayerHolder.getInstance().setPlayerOpen(false);
        }
    }

    private VideoPlaybackResolver.QualityResolver getQualityResolver() {
        return new VideoPlaybackResolver.QualityResolver() {
            @Override
            public int getDefaultResolutionIndex(final List<VideoStream> sortedVideos) {
                // ListHelper chooses the default resolution index from the sorted streams.
                return ListHelper.getDefaultResolutionIndex(requireContext(), sortedVideos);
            }

            @Override
            public int getOverrideResolutionIndex(final List<VideoStream> sortedVideos,
                                                  final String playbackQuality) {
                // Maps a quality name to an index in sortedVideos through ListHelper.
                return ListHelper.getResolutionIndex(requireContext(), sortedVideos, playbackQuality);
            }
        };
    }

    /*//////////////////////////////////////////////////////////////////////////
    // Actions
    //////////////////////////////////////////////////////////////////////////*/

    /**
     * Shows the download dialog for the loaded video. Does nothing before it has loaded.
     */
    public void openDownloadDialog() {
        // isAdded is checked because MainActivity may call this after the permission result, when
        // the fragment could already be gone.
        if (currentInfo == null || !isAdded()) return;
        try {
            DownloadDialog.newInstance(requireContext(), currentInfo)
                    .show(requireActivity().getSupportFragmentManager(), "DownloadDialog");
        } catch (Exception e) {
            Toast.makeText(requireContext(), R.string.could_not_setup_download_menu, Toast.LENGTH_LONG).show();
        }
    }

    private void openChannel() {
        // A video with no uploader URL leaves the tap without effect.
        if (currentInfo == null || TextUtils.isEmpty(currentInfo.getUploaderUrl())) return;
        NavigationHelper.openChannelFragment(requireActivity().getSupportFragmentManager(),
                currentInfo.getServiceId(), currentInfo.getUploaderUrl(), currentInfo.getUploaderName());
        final BottomSheetBehavior<View> behavior = getSheetBehavior();
        if (behavior != null) {
            // Collapsing the sheet to the mini player lets the opened channel show above it.
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Nullable
    private BottomSheetBehavior<View> getSheetBehavior() {
        // Null when the activity's layout has no player holder, and every caller then skips its
        // sheet work.
        final View sheet = requireActivity().findViewById(R.id.fragment_player_holder);
        return sheet == null ? null : BottomSheetBehavior.from(sheet);
    }

    /**
     * Collapses the expanded sheet to the mini player. Returns false when the sheet is already
     * collapsed or hidden, so the activity handles back itself.
     */
    @Override
    public boolean onBackPressed() {
        final BottomSheetBehavior<View> behavior = getSheetBehavior();
        if (behavior == null) return false;
        final int state = behavior.getState();
        if (state == BottomSheetBehavior.STATE_COLLAPSED || state == BottomSheetBehavior.STATE_HIDDEN) {
            return false;
        }
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        return true;
    }

    /**
     * Space and the media play/pause key toggle playback; other keys are left to the activity.
     */
    @Override
    public boolean onKeyDown(final int keyCode) {
        if (player != null && (keyCode == KeyEvent.KEYCODE_SPACE
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)) {
            // Pressing the key while paused starts playback; pressing it while playing pauses it.
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.play();
            }
            return true;
        }
        return false;
    }
}
