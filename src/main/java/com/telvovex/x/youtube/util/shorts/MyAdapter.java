/*
 * Shows a vertical list of short videos mixed with native ad rows. Each stream row builds its own
 * ExoPlayer when its holder is created. On bind, the row fetches the stream's info off the main
 * thread, wraps it in a one-item queue, and gives it a per-row MediaSourceManager whose unblock
 * callback loads the resolved source into that row's player. The same bind fills the name, likes,
 * description, avatar, subscribe state and comment count, and wires the row's buttons. Rows
 * overwrite the shared holder, playQueue, playerListener and currentMetadata fields. The adapter
 * also serves as the listener for its own manager, which initPlayback and reloadPlayQueueManager
 * create.
 */
package com.telvovex.x.youtube.util.shorts;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.core.math.MathUtils;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovex.x.youtube.App;
import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.activities.MainActivity;
import com.telvovex.x.youtube.base.BaseActivity;
import com.telvovex.x.youtube.fragments.comments.CommentsFragment;
import com.telvovex.x.youtube.models.NativeAds;
import com.telvovex.x.youtube.models.request.channel.ChannelInfoRequest;
import com.telvovex.x.youtube.models.request.channel.SubscribeRequest;
import com.telvovex.x.youtube.models.request.channel.UnsubscribeRequest;
import com.telvovex.x.youtube.player.helper.AudioReactor;
import com.telvovex.x.youtube.player.helper.LoadController;
import com.telvovex.x.youtube.player.helper.PlayerDataSource;
import com.telvovex.x.youtube.player.helper.PlayerHelper;
import com.telvovex.x.youtube.player.mediaitem.MediaItemTag;
import com.telvovex.x.youtube.player.playback.MediaSourceManager;
import com.telvovex.x.youtube.player.playback.PlaybackListener;
import com.telvovex.x.youtube.player.playqueue.PlayQueue;
import com.telvovex.x.youtube.player.playqueue.PlayQueueItem;
import com.telvovex.x.youtube.player.playqueue.SinglePlayQueue;
import com.telvovex.x.youtube.player.resolver.AudioPlaybackResolver;
import com.telvovex.x.youtube.player.resolver.VideoPlaybackResolver;
import com.telvovex.x.youtube.retrofit.Retrofit2;
import com.telvovex.x.youtube.util.AppUtils;
import com.telvovex.x.youtube.util.ExtractorHelper;
import com.telvovex.x.youtube.util.GlideUtils;
import com.telvovex.x.youtube.util.ListHelper;
import com.telvovex.x.youtube.util.Localization;
import com.telvovex.x.youtube.util.NavigationHelper;
import com.telvovex.x.youtube.util.SharedPrefsHelper;
import com.telvovex.x.youtube.util.SharedUtils;
import com.telvovex.x.youtube.util.ShortFragment;
import com.telvovex.x.youtube.util.dialog.DialogUtils;
import com.telvovex.x.youtube.util.text.TextLinkifier;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;
import java.util.stream.IntStream;

import okhttp3.ResponseBody;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.comments.CommentsInfo;
import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.stream.Description;
import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;
import org.schabi.newpipe.extractor.stream.StreamType;
import org.schabi.newpipe.extractor.stream.VideoStream;
import org.schabi.newpipe.extractor.utils.JsonUtils;
import org.schabi.newpipe.extractor.utils.Utils;

/**
 * Serves two view types, ad rows and stream rows, from one list. As a PlaybackListener it answers
 * the adapter-level manager directly, and each row's manager through forwarding, so every source
 * any manager asks for is resolved by sourceOf.
 */
public class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PlaybackListener {
    /**
     * Reassigned on every bind. initPlayer, destroyPlayer and the adapter's own queue manager act
     * on whichever holder was bound most recently; each row's stream plays through its own manager.
     */
    ViewHolder holder;
    /**
     * Used to show the more-menu popup and to post timer ticks onto the UI thread.
     */
    BaseActivity activity;
    /**
     * Entries are NativeAds or InfoItem. Any entry that is not NativeAds is cast to InfoItem on
     * bind, and the more button further casts it to StreamInfoItem.
     */
    private List<Object> videoItems;
    private Context context;
    /**
     * pause and resume act on it only when it is non-null.
     */
    MediaPlayer mediaPlayer;
    /**
     * Created by timerCounter and cancelled by updateUI once the progress bar reads 100 or more.
     */
    private Timer timer;
    /**
     * Filled from the row's VideoView by setDuration, in milliseconds, and used as the divisor for
     * the percentage in updateUI.
     */
    private int duration = 0;
    private static final int VIEW_TYPE_NATIVE_AD = 1;
    private static final int VIEW_TYPE_ITEM = 0;
    /**
     * Group 1 takes everything before the last "&t=" and group 2 takes the digits after it, so
     * "a&t=42" splits into "a" and "42".
     */
    private static final Pattern AMPERSAND_TIMESTAMP_PATTERN = Pattern.compile("(.*)&t=(\\d+)");

    /**
     * Builds the player parts that every row shares. All row players use the same track selector,
     * load controller and renderers factory. These must be assigned here before RecyclerView
     * creates any ViewHolder, because the holder constructor reads them and adds to exoPlayers.
     */
    public MyAdapter(List<Object> videoItems, Context context, BaseActivity activity) {
        this.videoItems = videoItems;
        this.context = context;
        this.activity = activity;
        exoPlayers = new ArrayList<>();

        // Track selection starts from the quality selector that PlayerHelper supplies, so every
        // row player picks tracks from the same parameters.
        trackSelector = new DefaultTrackSelector(context, PlayerHelper.getQualitySelector());
        final DefaultBandwidthMeter.Builder meterBuilder = new DefaultBandwidthMeter.Builder(context);
        // The data source and its bandwidth meter are handed only to the two resolvers. This local
        // value is not the dataSource field, which the constructor leaves unset.
        final PlayerDataSource dataSource = new PlayerDataSource(context, meterBuilder.build());
        loadController = new LoadController();
        renderFactory = new DefaultRenderersFactory(context);
        // The video resolver picks its resolution through getQualityResolver, which returns the
        // popup default index in both cases.
        videoResolver = new VideoPlaybackResolver(context, dataSource, getQualityResolver());
        audioResolver = new AudioPlaybackResolver(context, dataSource);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Only stream rows own a player; native ad holders have none. It is stopped, not
        // released, because the holder and its player are bound again to another item.
        if (holder instanceof MyAdapter.ViewHolder) {
            ((MyAdapter.ViewHolder) holder).player.stop();
        }
        super.onViewRecycled(holder);

    }

    /**
     * Replaces the row player's media without resetting the position (resetPosition is false),
     * then asks it to play and calls prepare so loading starts. It is reached from a row manager's
     * unblock callback and from the adapter's own onPlaybackUnblock.
     */
    private void changeVideo(ViewHolder holder, MediaSource mediaSource) {
        SimpleExoPlayer player = holder.player;
        player.setMediaSource(mediaSource, false);
        player.setPlayWhenReady(true);
        player.prepare();
    }

    /**
     * Acts only on the adapter-level player built by initPlayer, not on the row players, and does
     * nothing before that player exists.
     */
    public void pausePlayer() {
        if (simpleExoPlayer != null) simpleExoPlayer.setPlayWhenReady(false);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Resumes a stream row's own player when it comes back on screen; ad rows are skipped.
        if (holder instanceof ViewHolder) ((ViewHolder) holder).player.setPlayWhenReady(true);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // A row that leaves the screen pauses its own player, and plays again when it comes back.
        // The adapter-level player exists only once initPlayer has created one.
        if (holder instanceof ViewHolder) ((ViewHolder) holder).player.setPlayWhenReady(false);
        pausePlayer();
    }

    /**
     * Builds an adapter-level player from the same shared parts and sets it on the PlayerView of
     * the most recently bound holder, so that view shows this player instead of the row's own one.
     * A stream row must have been bound first, because holder is dereferenced without a check.
     */
    private void initPlayer(final boolean playOnReady) {
        simpleExoPlayer = new SimpleExoPlayer.Builder(context, renderFactory)
                .setTrackSelector(trackSelector)
                .setLoadControl(loadController)
                .build();
        simpleExoPlayer.setPlayWhenReady(playOnReady);
        simpleExoPlayer.setSeekParameters(PlayerHelper.getSeekParameters(context));
        simpleExoPlayer.setWakeMode(C.WAKE_MODE_NETWORK);
        simpleExoPlayer.setHandleAudioBecomingNoisy(true);

        holder.playerView.setPlayer(simpleExoPlayer);
        audioReactor = new AudioReactor(context, simpleExoPlayer);
    }

    /**
     * Reached from a row listener's onEvents when the current stream's URL changes. Without the
     * adapter-level player it stops here; otherwise it may extend the queue.
     */
    private void updateMetadataWith(final StreamInfo info) {
        if (simpleExoPlayer == null) return;
        maybeAutoQueueNextStream(info);

    }
    /**
     * Reports the adapter-level player's repeat mode, which maybeAutoQueueNextStream requires to
     * be off.
     */
    public int getRepeatMode() {
        // Without a player the mode reads as off.
        if (simpleExoPlayer == null) return Player.REPEAT_MODE_OFF;
        return simpleExoPlayer.getRepeatMode();
    }

    /**
     * Extends the queue only at its last item, with repeat off and auto-queue enabled in
     * preferences. A one-item queue at index 0 meets the position test, since 0 equals size 1
     * minus 1. The extra streams come from PlayerHelper.autoQueueOf, given the info and the
     * streams already queued, and nothing is appended when it returns null.
     */
    private void maybeAutoQueueNextStream(final StreamInfo info) {
        if (playQueue == null || playQueue.getIndex() != playQueue.size() - 1
                || getRepeatMode() != Player.REPEAT_MODE_OFF
                || !PlayerHelper.isAutoQueueEnabled(context)) return;
        final PlayQueue autoQueue = PlayerHelper.autoQueueOf(info, playQueue.getStreams());
        if (autoQueue != null) playQueue.append(autoQueue.getStreams());
    }
    /**
     * Tears the adapter-level player down in order: stop preloading, detach it from the last
     * holder's view, drop the listener, stop, release, then clear the field so later calls see no
     * player. The queue and manager are disposed even when no player existed. Row players in
     * exoPlayers are not touched.
     */
    public void destroyPlayer() {
        if (simpleExoPlayer != null) {
            loadController.disablePreloadingOfCurrentTrack();

            holder.playerView.setPlayer(null);
            simpleExoPlayer.removeListener(playerListener);
            simpleExoPlayer.stop();
            simpleExoPlayer.release();
            simpleExoPlayer = null;
        }
        if (playQueue != null) playQueue.dispose();
        if (playQueueManager != null) playQueueManager.dispose();
    }

    /**
     * Installs the queue, initializes it and rebuilds the adapter's manager over it. The queue
     * must be non-null, because init is called without a check.
     */
    public void initPlayback(final PlayQueue queue, final int repeatMode, final boolean playOnReady,
                             int pos) {
        playQueue = queue;

        // Init queue
        playQueue.init();
        reloadPlayQueueManager();

    }


    /**
     * The old manager is disposed before a new one is made, so two managers never drive the same
     * queue. With no queue, the old one is still disposed, no new one is made, and the field keeps
     * the disposed reference.
     */
    public void reloadPlayQueueManager() {
        if (playQueueManager != null) playQueueManager.dispose();

        if (playQueue != null) playQueueManager = new MediaSourceManager(this, playQueue);
    }

    /**
     * Each created stream holder adds its player here, so the list grows by one for each holder
     * RecyclerView creates, not for each item.
     */
    public List<SimpleExoPlayer> exoPlayers;
    private DefaultTrackSelector trackSelector;
    private LoadController loadController;
    private RenderersFactory renderFactory;
    private VideoPlaybackResolver videoResolver;
    AudioPlaybackResolver audioResolver;
    PlayerDataSource dataSource;
    /**
     * Replaced by each row's info callback and by initPlayback, so it holds whichever queue was
     * set last.
     */
    PlayQueue playQueue;
    private PlayQueueItem currentItem;
    /**
     * The media tag last seen by any row player's onEvents. onPlaybackBlock clears it, so the next
     * event treats any tag as new.
     */
    private MediaItemTag currentMetadata;
    private SimpleExoPlayer simpleExoPlayer;
    private AudioReactor audioReactor;
    private MediaSourceManager playQueueManager;
    /**
     * Collects the link-handling subscriptions that TextLinkifier creates for descriptions.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Written by useVideoSource as the inverse of its videoEnabled argument.
     */
    boolean isAudioOnly;
    /**
     * Each ViewHolder constructor overwrites this with its own listener, so it holds the listener
     * of the newest holder.
     */
    Player.Listener playerListener;

    @Override
    public int getItemViewType(int position) {
        // Only NativeAds entries map to the ad type; every other entry is treated as a stream
        // item.
        if(videoItems.get(position) instanceof  NativeAds){
            return VIEW_TYPE_NATIVE_AD;
        }
        else {
            return VIEW_TYPE_ITEM;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView;
        if (viewType == VIEW_TYPE_NATIVE_AD) {
            itemView = inflater.inflate(R.layout.item_shorts_native, parent, false);
            return new NativeHolder(itemView);
        } else {
            itemView = inflater.inflate(R.layout.layout_media_list_item, parent, false);
            return new ViewHolder(itemView);
        }
    }
    /**
     * Both callbacks return the popup default index for the sorted list, so the requested
     * playbackQuality string has no effect on the choice.
     */
    private VideoPlaybackResolver.QualityResolver getQualityResolver() {
        return new VideoPlaybackResolver.QualityResolver() {
            @Override
            public int getDefaultResolutionIndex(final List<VideoStream> sortedVideos) {
                return ListHelper.getPopupDefaultResolutionIndex(context, sortedVideos);
            }

            @Override
            public int getOverrideResolutionIndex(final List<VideoStream> sortedVideos,
                                                  final String playbackQuality) {
                return ListHelper.getPopupDefaultResolutionIndex(context, sortedVideos);
            }
        };
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // Ad rows have no stream to load. The callbacks below fill this row even after others
        // are bound.
        if (!(viewHolder instanceof ViewHolder)) return;
        final ViewHolder holder = (ViewHolder) viewHolder;
        this.holder = holder;
        // Safe to cast only because ad rows returned above; an entry of any other type would throw
        // a ClassCastException here.
        final  InfoItem item = (InfoItem) videoItems.get(position);

        // The spinner shows until the player listener hides it or the info fetch fails.
        holder.mProgressBar.setVisibility(View.VISIBLE);


        // A rebound row first drops the fetch and the manager of its earlier item.
        if (holder.infoDisposable != null) holder.infoDisposable.dispose();
        if (holder.playQueueManager != null) holder.playQueueManager.dispose();
        // The fetch runs on the IO scheduler and delivers on the main thread, because every
        // callback below writes to views. Keeping the Disposable lets the next bind of this holder
        // cancel it.
        holder.infoDisposable = ExtractorHelper.getStreamInfo(item.getServiceId(), item.getUrl(), true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((@NonNull StreamInfo info) -> {
                    // Each bind replaces playQueue with a single-item queue for this stream. The
                    // row's own manager hands its resolved source to this row's player; the rest
                    // goes to the adapter as for its own manager.
                    playQueue = new SinglePlayQueue(info);
                    // The queue is initialized before the manager is built over it, as
                    // initPlayback also does.
                    playQueue.init();
                    holder.playQueueManager = new MediaSourceManager(new PlaybackListener() {
                        @Override
                        public boolean isApproachingPlaybackEdge(long timeToEndMillis) {
                            return MyAdapter.this.isApproachingPlaybackEdge(timeToEndMillis);
                        }

                        @Override
                        public void onPlaybackBlock() {
                            MyAdapter.this.onPlaybackBlock();
                        }

                        @Override
                        public void onPlaybackUnblock(MediaSource mediaSource) {
                            changeVideo(holder, mediaSource);
                        }

                        @Override
                        public void onPlaybackSynchronize(@NonNull PlayQueueItem queueItem, boolean wasBlocked) {
                            MyAdapter.this.onPlaybackSynchronize(queueItem, wasBlocked);
                        }

                        @Override
                        public MediaSource sourceOf(PlayQueueItem queueItem, StreamInfo streamInfo) {
                            return MyAdapter.this.sourceOf(queueItem, streamInfo);
                        }

                        @Override
                        public void onPlaybackShutdown() {
                            MyAdapter.this.onPlaybackShutdown();
                        }

                        @Override
                        public void onPlayQueueEdited() {
                            MyAdapter.this.onPlayQueueEdited();
                        }
                    }, playQueue);
                    // The comments sheet is sized to half the screen height, so a 2400-pixel-tall
                    // display gives 1200. The context must be a MainActivity for these casts.
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    ((MainActivity) context).getWindowManager()
                            .getDefaultDisplay()
                            .getMetrics(displayMetrics);

                    int height = displayMetrics.heightPixels / 2;
                    // A new comments fragment is made on each successful fetch and is shown only
                    // when the comments button is tapped.
                    final CommentsFragment commentsFragment = CommentsFragment.getInstance(
                            item.getServiceId(),
                            item.getUrl(),
                            item.getName(),
                            height);

                    // The comment count comes from a second, separate fetch, which can finish
                    // before or after the rest of the row is filled.
                    displayCommentSection(holder, item);
                    prepareDescription(info, holder);

                    holder.txt_user_name.setText(info.getName());

                    // Positive counts are formatted by Localization.shortCount; zero or negative
                    // counts show the literal "0".
                    if (info.getLikeCount() > 0) {
                        holder.txt_likes.setText(Localization.shortCount(context, info.getLikeCount()));
                    } else {
                        holder.txt_likes.setText("0");
                    }

                    holder.btn_subscribe.setOnClickListener(view -> subscribeOrUnsubscribe(holder, info));
                    holder.btn_comments.setOnClickListener(view -> {
                        commentsFragment.show(
                                ((MainActivity) context).getSupportFragmentManager(),
                                "DownloadDialog");
                    });
                    holder.btn_share.setOnClickListener(view -> {
                        if (info != null) {
                            SharedUtils.shareUrl(context, info.getName() + "\n" + info.getUrl());
                        }
                    });

                    holder.btn_more.setOnClickListener(view -> {
                        // Needs a ShortFragment to be attached, and the row's item must be a
                        // StreamInfoItem for the cast to succeed.
                        ShortFragment.getAttached().showPopupMenu(activity, (StreamInfoItem) item, null);
                    });
                }, throwable -> holder.mProgressBar.setVisibility(View.GONE));


        // Each row has its own flag, reset on each bind. Taps toggle between 15 and 3 visible
        // lines over 100 ms.
        holder.expand = false;
        holder.txt_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Animating the maxLines property lets the text grow or shrink smoothly rather
                // than jump between the two heights.
                if(!holder.expand)
                { holder.expand = true;
                    ObjectAnimator.ofInt(holder.txt_description, "maxLines", 15).setDuration(100).start();

                } else {
                    holder.expand = false;
                    ObjectAnimator.ofInt(holder.txt_description, "maxLines", 3).setDuration(100).start();

                }
            }
        });


    }
    /**
     * pause and resume are no-ops while mediaPlayer is null.
     */
    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }



    public void resume() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }

    }

    /**
     * Schedules a task with no delay that repeats every 1000 ms. Because the task runs on the
     * timer's own thread, it posts updateUI to the UI thread through the activity.
     */
    private void timerCounter(ViewHolder viewHolder)
    {
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateUI(viewHolder);
                    }
                });
            }
        };
        timer.schedule(task, 0, 1000);
    }
    /**
     * Must run before updateUI, which divides by this value.
     */
    private void setDuration(ViewHolder viewHolder) {
        duration = viewHolder.videoView.getDuration();
    }

    /**
     * The percentage uses integer arithmetic, so a position of 4500 ms in a 15000 ms video gives
     * 4500*100/15000 = 30. On the tick that finds the bar at 100 or more, the timer is cancelled,
     * but the bar is still set once more on that tick.
     */
    private void updateUI(ViewHolder viewHolder) {
        int progress;
        if(viewHolder.progress.getProgress()>=100){
            timer.cancel();
        }

        progress = (viewHolder.videoView.getCurrentPosition() * 100 ) /duration;
        viewHolder.progress.setProgress(progress,true);

    }
    /**
     * Keeps one player for the holder's whole life, across rebinds. infoDisposable and
     * playQueueManager belong to the current bind only, so that onBindViewHolder can drop them
     * when the holder is reused.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txt_user_name, txt_description, txt_comment, btn_subscribe, txt_likes;
        ProgressBar mProgressBar;
        VideoView videoView;
        CircleImageView img_user;
        ImageView btn_share, btn_comments, btn_more;
        ImageView ic_play;
        ProgressBar progress;
        /**
         * Shows this holder's own player unless initPlayer later puts the adapter-level player on
         * it.
         */
        private PlayerView playerView;
        SimpleExoPlayer player;
        /**
         * The in-flight stream info fetch of the current bind.
         */
        Disposable infoDisposable;
        /**
         * This row's manager; its unblock callback feeds this holder's player.
         */
        MediaSourceManager playQueueManager;
        /**
         * Whether the description is expanded; onBindViewHolder resets it to false on each bind.
         */
        boolean expand;

        public ViewHolder(View itemView) {
            super(itemView);

            txt_user_name = itemView.findViewById(R.id.txt_user_name);
            txt_description = itemView.findViewById(R.id.txt_description);
            txt_comment = itemView.findViewById(R.id.txt_comment);
            btn_subscribe = itemView.findViewById(R.id.btn_subscribe);
            txt_likes = itemView.findViewById(R.id.txt_likes);
            mProgressBar = itemView.findViewById(R.id.progressBar);
            videoView = itemView.findViewById(R.id.videoView1);
            img_user = itemView.findViewById(R.id.img_user);
            btn_share = itemView.findViewById(R.id.btn_share);
            btn_comments = itemView.findViewById(R.id.btn_comments);
            btn_more = itemView.findViewById(R.id.btn_more);
            ic_play  = itemView.findViewById(R.id.ic_play);
            progress = itemView.findViewById(R.id.progress);
            playerView = itemView.findViewById(R.id.player_view);

            // Built from the adapter's shared track selector, load controller and renderers
            // factory. The constructor must therefore have run, which holds because this is an
            // inner class created by the adapter.
            player =  new SimpleExoPlayer.Builder(context, renderFactory)
                    .setTrackSelector(trackSelector)
                    .setLoadControl(loadController)
                    .build();

            // Play-when-ready is on from the start, so the row begins playing as soon as
            // changeVideo prepares a source.
            player.setPlayWhenReady(true);
            player.setSeekParameters(PlayerHelper.getSeekParameters(context));
            player.setWakeMode(C.WAKE_MODE_NETWORK);
            player.setHandleAudioBecomingNoisy(true);
            exoPlayers.add(player);
            playerView.setPlayer(player);

            // The spinner follows both loading and buffering. Both callbacks write to the same
            // bar, so whichever event arrives last decides whether it is shown.
            playerListener = new Player.Listener() {
                @Override
                public void onIsLoadingChanged(boolean isLoading) {
                    if(!isLoading){
                        mProgressBar.setVisibility(View.GONE);
                    }
                    else{
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onPlaybackStateChanged(int state) {
                    if (state == Player.STATE_BUFFERING) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    } else {
                        mProgressBar.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onEvents(Player player, Player.Events events) {
                    Player.Listener.super.onEvents(player, events);
                    // On every event batch, this reads the tag of the player's current media item.
                    // A tag that is the same object as the adapter's current one is ignored.
                    // Otherwise the previous stream info is kept, the new tag is stored, and
                    // updateMetadataWith runs only if the URL differs. For example, two tags
                    // carrying the same URL store the second tag but trigger no update.
                    MediaItemTag.from(player.getCurrentMediaItem()).ifPresent(currentMetadata -> {
                        if (currentMetadata == MyAdapter.this.currentMetadata) return;
                        final StreamInfo latestItem = Optional.ofNullable(MyAdapter.this.currentMetadata)
                                .flatMap(MediaItemTag::getMaybeStreamInfo).orElse(null);

                        MyAdapter.this.currentMetadata = currentMetadata;
                        MyAdapter.this.currentMetadata.getMaybeStreamInfo().ifPresent(currentInfo ->{
                            if (latestItem != null && latestItem.getUrl().equals(currentInfo.getUrl())) return;
                            updateMetadataWith(currentInfo);
                        });
                    });
                }
            };
            // The listener is added after the player and view are wired, so its callbacks only see
            // a fully set-up holder.
            player.addListener(playerListener);
        }
    }

    /**
     * Only looks up its two views; onBindViewHolder returns early for this holder, so nothing is
     * filled in here.
     */
    public class NativeHolder extends RecyclerView.ViewHolder {
        public NativeHolder(@NonNull View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.linearLayout);
            textView = itemView.findViewById(R.id.textView);
        }

        LinearLayout linearLayout;
        TextView textView;
    }


    /**
     * When logged in, this makes a subscribe or unsubscribe call based on the button text. When
     * logged out, the first tap shows a sign-in dialog, and later taps open the pre-login screen
     * directly.
     */
    private void subscribeOrUnsubscribe(ViewHolder holder, StreamInfo currentInfo) {

        if (AppUtils.isLoggedIn()) {
            // The button's visible text decides the action: exactly the subscribe title
            // subscribes, and any other text unsubscribes. The text changes only after the server
            // call succeeds. A failed call leaves it as it was and says so.
            if (holder.btn_subscribe.getText().toString().equals(context.getString(R.string.subscribe_button_title))) {
                SubscribeRequest subscribeRequest = new SubscribeRequest();
                // The request carries exactly one channel id, derived by AppUtils from the
                // uploader URL.
                subscribeRequest.channelIds = Collections.singletonList(AppUtils.getChannelId(currentInfo.getUploaderUrl()));

                Retrofit2.restApi().subscribe(subscribeRequest)
                        .compose(Retrofit2.applySchedulers())
                        .subscribe((ResponseBody subscriptionResponse) -> {
                            holder.btn_subscribe.setText(R.string.subscribed_button_title);
                            Toast.makeText(context, R.string.subscription_added, Toast.LENGTH_SHORT).show();
                        }, (Throwable throwable) -> Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show());
            } else {
                UnsubscribeRequest unsubscribeRequest = new UnsubscribeRequest();
                unsubscribeRequest.channelIds = Collections.singletonList(AppUtils.getChannelId(currentInfo.getUploaderUrl()));

                Retrofit2.restApi().unsubscribe(unsubscribeRequest)
                        .compose(Retrofit2.applySchedulers())
                        .subscribe((ResponseBody unsubscriptionResponse) -> {
                            holder.btn_subscribe.setText(R.string.subscribe_button_title);
                            Toast.makeText(context, R.string.subscription_removed, Toast.LENGTH_SHORT).show();
                        }, (Throwable throwable) -> Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show());
            }
        } else {
            // The asked flag decides whether the dialog is skipped; once it is set, every
            // logged-out tap goes straight to pre-login.
            if (SharedPrefsHelper.getBooleanPrefs(context,
                    SharedPrefsHelper.Key.SUBSCRIBE_DIALOG_ASKED.name())) {

                NavigationHelper.openPreLoginFragment(ShortFragment.getAttached().getFM());

            } else {
                DialogUtils.show(context,
                        context.getString(R.string.subscribe_dialog_title),
                        context.getString(R.string.subscribe_dialog_message),
                        context.getString(R.string.sign_in),
                        (dialog, which) -> NavigationHelper.openPreLoginFragment(
                                ShortFragment.getAttached().getFM()),
                        context.getString(R.string.cancel),
                        (dialog, which) -> dialog.cancel());

                // The flag is stored as soon as the dialog is shown, whether the user signs in or
                // cancels.
                SharedPrefsHelper.setBooleanPrefs(
                        context, SharedPrefsHelper.Key.SUBSCRIBE_DIALOG_ASKED.name(), true);
            }
        }
    }

    /**
     * If comments are disabled, the count shows "0". Errors are swallowed, so a failed fetch
     * leaves the text from the row's earlier item.
     */
    private void displayCommentSection(@NonNull ViewHolder viewHolder, InfoItem infoItem) {
        ExtractorHelper.getCommentsInfo(infoItem.getServiceId(), infoItem.getUrl(), true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((@NonNull CommentsInfo commentsInfo) -> {
                        if (commentsInfo.isCommentsDisabled()) {
                            viewHolder.txt_comment.setText("0");
                        } else {
                            viewHolder.txt_comment.setText(Localization.shortCount(context, commentsInfo.getCommentsCount()));
                        }
                }, (@NonNull Throwable error) -> {
                });
    }


    /**
     * Avatar, thumbnail and subscribe state are loaded whatever the description, so that a
     * rebound row keeps nothing of its earlier stream.
     */
    private void prepareDescription(final StreamInfo currentInfo, MyAdapter.ViewHolder viewHolder) {
        // A null info leaves the row's description, images and subscribe state untouched.
        if (currentInfo == null) return;

        final Description description = currentInfo.getDescription();
        if (description != null && !TextUtils.isEmpty(description.getContent())) {
            // Returns early on the shared empty description instance, so the image loads and
            // subscribe lookup below do not run for it.
            if (description == Description.EMPTY_DESCRIPTION) return;
            // The description is rendered as HTML in legacy mode with clickable links. The
            // linkifier's subscriptions go into the adapter-wide disposables.
            TextLinkifier.fromDescription(viewHolder.txt_description, currentInfo.getDescription(),
                    HtmlCompat.FROM_HTML_MODE_LEGACY, currentInfo.getService(), currentInfo.getUrl(),
                    disposables, TextLinkifier.SET_LINK_MOVEMENT_METHOD);
        }
        if (!TextUtils.isEmpty(currentInfo.getThumbnailUrl())) {
            // The thumbnail goes into the same image view as the avatar below; the avatar request
            // is issued after it.
            GlideUtils.loadThumbnail(App.getAppContext(), viewHolder.img_user, currentInfo.getThumbnailUrl());
        }

        if (!TextUtils.isEmpty(currentInfo.getUploaderAvatarUrl())) {
            // Every "s48" in the avatar URL is swapped for "s720", asking for a larger size of the
            // same image.
            GlideUtils.loadAvatar(App.getAppContext(), viewHolder.img_user, currentInfo.getUploaderAvatarUrl().replace("s48", "s720"));
        }
        ChannelInfoRequest channelInfoRequest = new ChannelInfoRequest();
        // The subscribe state is looked up per row from the uploader's channel id, through the
        // app's REST API.
        channelInfoRequest.browseId = AppUtils.getChannelId(currentInfo.getUploaderUrl());

        Retrofit2.restApi().getChannelInfo(channelInfoRequest)
                .compose(Retrofit2.applySchedulers())
                .subscribe((ResponseBody channelInfoResponse) -> {
                    try {
                        String channelInfo = channelInfoResponse.string();

                        boolean isSubscribed = JsonUtils.toJsonObject(channelInfo)
                                .getObject("header")
                                .getObject("c4TabbedHeaderRenderer")
                                .getObject("subscribeButton")
                                .getObject("subscribeButtonRenderer")
                                .getBoolean("subscribed");

                        // subscribeOrUnsubscribe later compares against this text, so the label
                        // decides the button's next action.
                        viewHolder.btn_subscribe.setText(isSubscribed ? R.string.subscribed_button_title : R.string.subscribe_button_title);
                    } catch (ParsingException | IOException ignored) {

                    }
                }, (Throwable throwable) -> {
                });

    }

    @Override
    public int getItemCount() {
        return videoItems.size();
    }

    @Override
    public void onPlaybackBlock() {
        // Clearing both fields makes the next onEvents treat whatever tag it sees as a new item.
        // Both the adapter's manager and every row manager forward their block here.
        currentItem = null;
        currentMetadata = null;
    }

    /**
     * Empty when there is no current tag or the tag carries no stream info.
     */
    public Optional<StreamInfo> getCurrentStreamInfo() {
        return Optional.ofNullable(currentMetadata).flatMap(MediaItemTag::getMaybeStreamInfo);
    }
    /**
     * Returns the first renderer index that has tracks and is of video type, or -1 when none
     * matches or no mapping exists yet. It reads renderer types from the adapter-level player, so
     * that player must exist once a mapping is present.
     */
    private int getVideoRendererIndex() {
        final MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) return -1;
        return IntStream.range(0, mappedTrackInfo.getRendererCount())
                .filter(i -> !mappedTrackInfo.getTrackGroups(i).isEmpty()
                        && simpleExoPlayer.getRendererType(i) == C.TRACK_TYPE_VIDEO)
                .findFirst()
                .orElse(-1);
    }
    /**
     * Decides whether switching video on or off needs a fresh manager. For example, a non-audio
     * stream with index -1 returns true at the first check, and an audio stream returns false at
     * the second. A separated-audio source for a non-live video passes both checks and skips the
     * source check, so the result is the negation of PlayerHelper.isVideo.
     */
    private boolean playQueueManagerReloadingNeeded(final VideoPlaybackResolver.SourceType sourceType,
                                                    final StreamInfo streamInfo,
                                                    final int videoRendererIndex) {
        final StreamType streamType = streamInfo.getStreamType();
        final boolean isAudio = PlayerHelper.isAudio(streamType);
        // No video renderer available for a stream that is not audio only
        if (videoRendererIndex == -1 && !isAudio) return true;

        // Audio stream, or live stream already played from a live source
        if (isAudio || (streamType == StreamType.LIVE_STREAM
                && sourceType == VideoPlaybackResolver.SourceType.LIVE_STREAM)) return false;

        // Source is neither separated nor a combined stream lacking external audio
        if (sourceType != VideoPlaybackResolver.SourceType.VIDEO_WITH_SEPARATED_AUDIO
                && (sourceType != VideoPlaybackResolver.SourceType.VIDEO_WITH_AUDIO_OR_AUDIO_ONLY
                || !Utils.isNullOrEmpty(streamInfo.getAudioStreams()))) return true;

        return !PlayerHelper.isVideo(streamType);
    }
    /**
     * Takes one of three paths: a rebuilt manager, a recovery point only for audio streams, or new
     * track-selector parameters. The audio path returns early so recovery is not stored twice.
     * Without stream info, it always rebuilds. When the resolver reports no source type,
     * VIDEO_WITH_AUDIO_OR_AUDIO_ONLY is assumed.
     */
    public void useVideoSource(final boolean videoEnabled) {
        isAudioOnly = !videoEnabled;
        getCurrentStreamInfo().ifPresentOrElse(info -> {
            if (playQueueManagerReloadingNeeded(videoResolver.getStreamSourceType()
                    .orElse(VideoPlaybackResolver.SourceType.VIDEO_WITH_AUDIO_OR_AUDIO_ONLY), info,
                    getVideoRendererIndex())) {
                reloadPlayQueueManager();
            } else if (PlayerHelper.isAudio(info.getStreamType())) {
                setRecovery();
                return;
            } else {
                final DefaultTrackSelector.Parameters.Builder parametersBuilder
                        = trackSelector.buildUponParameters();
                // Text and video tracks are switched together, so disabling video also hides
                // subtitles; audio tracks stay enabled.
                parametersBuilder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, !videoEnabled);
                parametersBuilder.setTrackTypeDisabled(C.TRACK_TYPE_VIDEO, !videoEnabled);
                trackSelector.setParameters(parametersBuilder);
            }
            setRecovery();
        }, () -> {
            // No stream info available
            reloadPlayQueueManager();
            setRecovery();
        });
    }

    /**
     * Stores where to resume. The position is clamped to between 0 and the duration, so 12000 ms
     * in a 10000 ms item becomes 10000, and a negative position becomes 0. Both the queue and the
     * adapter-level player must exist.
     */
    public void setRecovery() {
        if (playQueue == null || simpleExoPlayer == null) return;
        setRecovery(playQueue.getIndex(),
                MathUtils.clamp(simpleExoPlayer.getCurrentPosition(), 0, simpleExoPlayer.getDuration()));
    }

    private void setRecovery(final int queuePos, final long windowPos) {
        // An index at or past the end is dropped; for example, a queue of size 1 ignores queuePos
        // 1.
        if (playQueue == null || playQueue.size() <= queuePos) return;

        playQueue.setRecovery(queuePos, windowPos);
    }


    @Override
    public void onPlaybackSynchronize(@NonNull PlayQueueItem item, boolean wasBlocked) {

    }

    @Override
    public void onPlaybackUnblock(MediaSource mediaSource) {
        // The adapter's own manager hands its source to the most recently bound holder's player.
        changeVideo(holder, mediaSource);
    }

    @Override
    public void onPlayQueueEdited() {

    }

    @Override
    public MediaSource sourceOf(PlayQueueItem item, StreamInfo info) {
        // Every manager, the adapter's and each row's, resolves sources here through the video
        // resolver alone; neither the queue item nor isAudioOnly changes the result.
        return videoResolver.resolve(info);
    }

    @Override
    public boolean isApproachingPlaybackEdge(final long timeToEndMillis) {
        // Answers false for any time left, for the row managers too, since they forward this call
        // here.
        return false;
    }

    @Override
    public void onPlaybackShutdown() {

    }
}
