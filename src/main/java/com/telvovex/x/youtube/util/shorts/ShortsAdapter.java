/*
 * Feeds a RecyclerView with video rows, and inserts a native ad row after every nativeInterval
 * videos, where nativeInterval is read from the app instance. Each video holder builds its own
 * ExoPlayer and adds it to exoPlayers. Binding a row fetches its stream info off the main thread,
 * and a MediaSourceManager turns that info into a media source that is set on the row's player and
 * prepared. Attaching a row to the window starts its player and its once-a-second progress
 * updater, and detaching it pauses both. The same fetch result fills the name, likes, description,
 * images, comment count and subscribe label, and wires the row's buttons.
 */
package com.telvovex.x.youtube.util.shorts;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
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
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovex.x.youtube.App;
import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.activities.MainActivity;
import com.telvovex.x.youtube.base.BaseActivity;
import com.telvovex.x.youtube.fragments.comments.CommentsFragment;
import com.telvovex.x.youtube.models.request.channel.ChannelInfoRequest;
import com.telvovex.x.youtube.models.request.channel.SubscribeRequest;
import com.telvovex.x.youtube.models.request.channel.UnsubscribeRequest;
import com.telvovex.x.youtube.player.PlayerType;
import com.telvovex.x.youtube.player.helper.LoadController;
import com.telvovex.x.youtube.player.helper.PlayerDataSource;
import com.telvovex.x.youtube.player.helper.PlayerHelper;
import com.telvovex.x.youtube.player.playback.MediaSourceManager;
import com.telvovex.x.youtube.player.playback.PlaybackListener;
import com.telvovex.x.youtube.player.playqueue.PlayQueue;
import com.telvovex.x.youtube.player.playqueue.PlayQueueItem;
import com.telvovex.x.youtube.player.playqueue.SinglePlayQueue;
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
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.grack.nanojson.JsonObject;
import com.yodo1.mas.error.Yodo1MasError;
import com.yodo1.mas.nativeads.Yodo1MasNativeAdListener;
import com.yodo1.mas.nativeads.Yodo1MasNativeAdView;
import com.yodo1.mas.nativeads.Yodo1MasNativeAdViewBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.comments.CommentsInfo;
import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.stream.Description;
import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;
import org.schabi.newpipe.extractor.stream.VideoStream;
import org.schabi.newpipe.extractor.utils.JsonUtils;

/**
 * Adapter positions count ad rows as well as videos, while videoItems holds only videos, so every
 * video position is mapped back through convertAdPosition2OrgPosition before it is looked up.
 */
public class ShortsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType; onCreateViewHolder builds the ad layout for
     * TYPE_FB_NATIVE_ADS and the video layout for any other value.
     */
    public int TYPE_FB_NATIVE_ADS = 0, TYPE_ORIGINAL = 1;
    /**
     * A bound stream casts this to MainActivity to read the display size and reach the fragment
     * manager, so the adapter has to be created with that activity.
     */
    Context context;
    BaseActivity activity;
    List<InfoItem> videoItems;
    /**
     * Passed only to TextLinkifier when a description is linkified, so that work can be disposed
     * together with the adapter's other subscriptions.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Assigned only here, so videoPlayerSelected is always true and the quality resolver always
     * takes the main-player resolution rules.
     */
    private PlayerType playerType = PlayerType.MAIN;
    /**
     * Each ViewHolder appends its player here when it is constructed, so the list holds one player
     * per holder ever created, and releaseAllPlayer walks it.
     */
    public List<SimpleExoPlayer> exoPlayers;
    /**
     * Built with the constructing thread's looper, and the per-holder progress runnables are
     * posted to and run on that looper.
     */
    private Handler handler = new Handler();
    /**
     * Points at the content inflated for the most recently created ad holder; each new ad holder
     * overwrites it.
     */
    LinearLayout adLayoutContent;


    /**
     * The item list is stored by reference, so a caller that changes it must notify the adapter
     * for positions and counts to match.
     */
    public ShortsAdapter(List<InfoItem> items, Context context, BaseActivity activity) {
        this.context = context;
        this.videoItems = items;
        exoPlayers = new ArrayList<>();
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_FB_NATIVE_ADS)
            return onCreateAdViewHolder(viewGroup);
        View v = LayoutInflater.from(context).inflate(R.layout.layout_media_list_item, viewGroup, false);
        return new ViewHolder(v);
    }

    /**
     * Nests the inner ad content inside the outer ad_container of the outline layout, and the
     * NativeHolder then finds its linearLayout and textView in that outline view.
     */
    public RecyclerView.ViewHolder onCreateAdViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shorts_native_outline, parent, false);
        ViewGroup adContainerView = view.findViewById(R.id.ad_container);
        // The parent's context is cast to Activity for its inflater, so the RecyclerView must sit
        // in an activity context.
        LayoutInflater adLayoutInflater = ((Activity) parent.getContext()).getLayoutInflater();
        adLayoutContent = (LinearLayout) adLayoutInflater.inflate(R.layout.item_shorts_native, null);
        adContainerView.addView(adLayoutContent);
        return new NativeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NativeHolder) {
            final NativeHolder nativeHolder = (NativeHolder) holder;
            nativeHolder.textView.setVisibility(View.VISIBLE);
            // Every bind builds and loads a new ad view. The placeholder text stays visible until
            // the ad loads, and then the loaded view replaces whatever the container held.
            Yodo1MasNativeAdView nativeAdView = new Yodo1MasNativeAdView(context);
            nativeAdView.setLayoutId(R.layout.native_shorts_ads, new Yodo1MasNativeAdViewBuilder()
                    .setTitleTextViewId(R.id.title_text_view)
                    .setBodyTextViewId(R.id.body_text_view)
                    .setAdvertiserTextViewId(R.id.advertiser_textView)
                    .setIconImageViewId(R.id.icon_image_view)
                    .setOptionsContentViewGroupId(R.id.ad_options_view)
                    .setMediaContentViewGroupId(R.id.media_view_container)
                    .setCallToActionButtonId(R.id.cta_button));
            nativeAdView.setAdListener(new Yodo1MasNativeAdListener() {
                @Override
                public void onNativeAdLoaded(Yodo1MasNativeAdView view) {
                    nativeHolder.textView.setVisibility(View.GONE);
                    nativeHolder.linearLayout.removeAllViews();
                    nativeHolder.linearLayout.addView(view);
                }

                @Override
                public void onNativeAdFailedToLoad(Yodo1MasNativeAdView view, Yodo1MasError error) {}
            });
            nativeAdView.loadAd();
        } else {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Maps the adapter position to a videoItems index. With nativeInterval 5, position 6
            // gives 6 - 7/6 = 5, because one ad row sits before it.
            int currPosition = convertAdPosition2OrgPosition(position);
            InfoItem videoModel = videoItems.get(currPosition);
            viewHolder.mProgressBar.setVisibility(View.VISIBLE);
            // Stream info is fetched on every bind, including rebinds of a recycled holder, which
            // first drop the fetch and the manager of their earlier item. The spinner stays visible
            // until the player reports it is neither loading nor buffering, or the fetch fails.
            if (viewHolder.infoDisposable != null) viewHolder.infoDisposable.dispose();
            if (viewHolder.manager != null) viewHolder.manager.dispose();
            viewHolder.infoDisposable = ExtractorHelper.getStreamInfo(videoModel.getServiceId(), videoModel.getUrl(), true)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((final StreamInfo info) -> {
                                // The queue holds just this one stream, and init is called before
                                // the manager receives it.
                                PlayQueue playQueue = new SinglePlayQueue(info);
                                playQueue.init();
                                viewHolder.manager = new MediaSourceManager(new PlaybackListener() {
                                    @Override
                                    public void onPlaybackUnblock(MediaSource mediaSource) {
                                        // The false argument keeps the player's current position
                                        // rather than resetting it. Once prepare loads the source,
                                        // playback starts as soon as it is ready if attaching the
                                        // row already set playWhenReady.
                                        viewHolder.player.setMediaSource(mediaSource, false);
                                        viewHolder.player.prepare();
                                    }

                                    @Override
                                    public MediaSource sourceOf(PlayQueueItem item, StreamInfo streamInfo) {
                                        // The resolver picks the stream and resolution through
                                        // getQualityResolver, so quality choice follows the
                                        // main-player preferences.
                                        return viewHolder.videoResolver.resolve(streamInfo);
                                    }

                                    @Override
                                    public boolean isApproachingPlaybackEdge(long timeToEndMillis) {
                                        // Returning false means the manager is never told the
                                        // single item is nearing its end.
                                        return false;
                                    }

                                    @Override
                                    public void onPlayQueueEdited() {
                                    }

                                    @Override
                                    public void onPlaybackBlock() {
                                    }

                                    @Override
                                    public void onPlaybackSynchronize(PlayQueueItem item, boolean wasBlocked) {
                                    }

                                    @Override
                                    public void onPlaybackShutdown() {
                                    }
                                }, playQueue);

                                DisplayMetrics displayMetrics = new DisplayMetrics();
                                ((MainActivity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                                // The comments sheet gets half the display height, so a
                                // 2400-pixel-tall screen gives it 1200 pixels.
                                int dialogHeight = displayMetrics.heightPixels / 2;
                                // A new comments fragment is made for each successful fetch, and
                                // it is shown only when the comments button is tapped.
                                final CommentsFragment commentsFragment = CommentsFragment.getInstance(videoModel.getServiceId(), videoModel.getUrl(), videoModel.getName(), dialogHeight);
                                displayCommentSection(viewHolder, videoModel);
                                prepareDescription(info, viewHolder);
                                viewHolder.txt_user_name.setText(info.getName());
                                // A like count of zero or below is shown as the literal "0" rather
                                // than passed to shortCount.
                                if (info.getLikeCount() > 0) {
                                    viewHolder.txt_likes.setText(Localization.shortCount(context, info.getLikeCount()));
                                } else {
                                    viewHolder.txt_likes.setText("0");
                                }
                                // Subscribe and unsubscribe are told apart by the button's current
                                // label, which prepareDescription sets from the channel lookup.
                                viewHolder.btn_subscribe.setOnClickListener(v -> subscribeOrUnsubscribe(viewHolder, info));
                                viewHolder.btn_comments.setOnClickListener(v -> {
                                    commentsFragment.show(((MainActivity) context).getSupportFragmentManager(), "DownloadDialog");
                                });
                                viewHolder.btn_share.setOnClickListener(view -> {
                                    if (info != null) {
                                        SharedUtils.shareUrl(context, info.getName() + "\n" + info.getUrl());
                                    }
                                });
                                // The tap casts the item to StreamInfoItem, so every item given to
                                // this adapter must be of that type for the menu to open.
                                viewHolder.btn_more.setOnClickListener(v ->
                                        ShortFragment.getAttached().showPopupMenu(activity, (StreamInfoItem) videoModel, null));

                            }, throwable -> viewHolder.mProgressBar.setVisibility(View.GONE)
                    );

            // expand belongs to the row and is reset on every bind. A tap toggles the description
            // between 3 and 15 lines over 100 ms.
            viewHolder.expand = false;
            viewHolder.txt_description.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!viewHolder.expand) {
                        viewHolder.expand = true;
                        ObjectAnimator.ofInt(viewHolder.txt_description, "maxLines", 15).setDuration(100).start();
                    } else {
                        viewHolder.expand = false;
                        ObjectAnimator.ofInt(viewHolder.txt_description, "maxLines", 3).setDuration(100).start();
                    }

                }
            });

        }
    }

    /**
     * True when playerType is MAIN, which picks between the main and the popup resolution helpers
     * below.
     */
    public boolean videoPlayerSelected() {
        return playerType == PlayerType.MAIN;
    }

    private VideoPlaybackResolver.QualityResolver getQualityResolver() {
        return new VideoPlaybackResolver.QualityResolver() {
            @Override
            public int getDefaultResolutionIndex(final List<VideoStream> sortedVideos) {
                // Each call delegates to ListHelper, so the index follows the user's current
                // preferences at the moment a stream is resolved.
                return videoPlayerSelected()
                        ? ListHelper.getDefaultResolutionIndex(context, sortedVideos)
                        : ListHelper.getPopupDefaultResolutionIndex(context, sortedVideos);
            }

            @Override
            public int getOverrideResolutionIndex(final List<VideoStream> sortedVideos, final String playbackQuality) {
                return videoPlayerSelected()
                        ? ListHelper.getResolutionIndex(context, sortedVideos, playbackQuality)
                        : ListHelper.getPopupResolutionIndex(context, sortedVideos, playbackQuality);
            }
        };
    }

    /**
     * Releases every player recorded in exoPlayers, including players of holders that are still
     * attached.
     */
    public void releaseAllPlayer() {
        for (int i = 0; i < exoPlayers.size(); i++) {
            exoPlayers.get(i).release();
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // A zero delay posts the runnable at once. It then re-posts itself every second, so
            // the row's progress bar updates while the row is on screen.
            handler.postDelayed(viewHolder.runnable, 0);
            // Setting playWhenReady before the media is prepared makes the player start on its own
            // once onPlaybackUnblock prepares the source.
            viewHolder.player.setPlayWhenReady(true);
            viewHolder.player.play();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.player.setPlayWhenReady(false);
            viewHolder.player.pause();
            // Removing the callback stops the self-reposting runnable, so a detached row no longer
            // updates its bar.
            handler.removeCallbacks(viewHolder.runnable);
        }
    }

    /**
     * Schedules updateSeekBar every 1000 ms on a java.util.Timer thread and hands each run to the
     * UI thread through runOnUiThread, because views can only be touched there.
     */
    private void timerCounter(SimpleExoPlayer player, ProgressBar progressBar) {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateSeekBar(player, progressBar);
                    }
                });
            }
        }, 0, 1000);
    }

    private void updateSeekBar(SimpleExoPlayer player, ProgressBar progressBar) {
        // Multiplying by 100 before dividing keeps integer precision. A position of 15000 ms in a
        // 60000 ms video gives 1500000 / 60000 = 25 percent.
        long progress = player.getCurrentPosition() * 100 / player.getDuration();
        progressBar.setProgress((int) progress);
    }

    private void subscribeOrUnsubscribe(final ViewHolder viewHolder, final StreamInfo currentInfo) {
        if (AppUtils.isLoggedIn()) {
            // The button's current label is the subscription state, and the subscribe title means
            // not yet subscribed. A failed request leaves the label unchanged and says so.
            if (viewHolder.btn_subscribe.getText().toString().equals(context.getString(R.string.subscribe_button_title))) {
                SubscribeRequest request = new SubscribeRequest();
                // The request carries a single channel id, taken from the uploader URL of the
                // current stream.
                request.channelIds = Collections.singletonList(AppUtils.getChannelId(currentInfo.getUploaderUrl()));
                Retrofit2.restApi().subscribe(request).compose(Retrofit2.applySchedulers()).subscribe(responseBody -> {
                    viewHolder.btn_subscribe.setText(R.string.subscribed_button_title);
                    Toast.makeText(context, R.string.subscription_added, Toast.LENGTH_SHORT).show();
                }, e -> Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show());
            } else {
                UnsubscribeRequest request = new UnsubscribeRequest();
                request.channelIds = Collections.singletonList(AppUtils.getChannelId(currentInfo.getUploaderUrl()));
                Retrofit2.restApi().unsubscribe(request).compose(Retrofit2.applySchedulers()).subscribe(responseBody -> {
                    viewHolder.btn_subscribe.setText(R.string.subscribe_button_title);
                    Toast.makeText(context, R.string.subscription_removed, Toast.LENGTH_SHORT).show();
                }, e -> Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show());
            }
        } else {
            // A signed-out user sees the explanation dialog only once; after the flag is set,
            // later taps go straight to the pre-login screen.
            if (SharedPrefsHelper.getBooleanPrefs(context, SharedPrefsHelper.Key.SUBSCRIBE_DIALOG_ASKED.name())) {
                NavigationHelper.openPreLoginFragment(ShortFragment.getAttached().getFM());
            } else {
                DialogUtils.show(context,
                        context.getString(R.string.subscribe_dialog_title),
                        context.getString(R.string.subscribe_dialog_message),
                        context.getString(R.string.sign_in),
                        (dialog, which) -> NavigationHelper.openPreLoginFragment(ShortFragment.getAttached().getFM()),
                        context.getString(R.string.cancel),
                        (dialog, which) -> dialog.cancel());
                // The flag is saved as soon as the dialog is shown, whichever button the user then
                // picks.
                SharedPrefsHelper.setBooleanPrefs(context, SharedPrefsHelper.Key.SUBSCRIBE_DIALOG_ASKED.name(), true);
            }
        }
    }


    /**
     * Fetches the comments info off the main thread and writes only the comment count; a failed
     * fetch is ignored and leaves the field as it was.
     */
    private void displayCommentSection(final ViewHolder viewHolder, InfoItem infoItem) {
        ExtractorHelper.getCommentsInfo(infoItem.getServiceId(), infoItem.getUrl(), true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((@NonNull final CommentsInfo result) -> {
                    if (result.isCommentsDisabled()) {
                        // Disabled comments show the literal "0" instead of a formatted count.
                        viewHolder.txt_comment.setText("0");
                    } else {
                        viewHolder.txt_comment.setText(Localization.shortCount(context, result.getCommentsCount()));
                    }
                }, (@NonNull final Throwable e) -> {
                });
    }

    private void prepareDescription(StreamInfo currentInfo, ViewHolder viewHolder) {
        // A null stream leaves every view of the row untouched.
        if (currentInfo == null) return;
        Description description = currentInfo.getDescription();
        // A null description, empty content and EMPTY_DESCRIPTION all count as empty. The images
        // and the subscription lookup below run whatever the description, so that a rebound row
        // keeps nothing of its earlier stream.
        boolean isEmpty = description == null || TextUtils.isEmpty(description.getContent())
                || description == Description.EMPTY_DESCRIPTION;
        if (!isEmpty) {
            // The original description object is handed to TextLinkifier, which renders its
            // content as legacy-mode HTML and makes its links clickable.
            TextLinkifier.fromDescription(viewHolder.txt_description, currentInfo.getDescription(),
                    HtmlCompat.FROM_HTML_MODE_LEGACY, currentInfo.getService(),
                    currentInfo.getUrl(), disposables, TextLinkifier.SET_LINK_MOVEMENT_METHOD);
        }
        // Both the thumbnail and the avatar go into img_user, and the avatar call is made second,
        // so when both URLs exist the avatar request is the later one.
        if (!TextUtils.isEmpty(currentInfo.getThumbnailUrl())) {
            GlideUtils.loadThumbnail(App.getAppContext(),
                    viewHolder.img_user,
                    currentInfo.getThumbnailUrl());
        }
        if (!TextUtils.isEmpty(currentInfo.getUploaderAvatarUrl())) {
            GlideUtils.loadAvatar(App.getAppContext(),
                    viewHolder.img_user,
                    currentInfo.getUploaderAvatarUrl().replace("s48", "s720"));
        }
        ChannelInfoRequest request = new ChannelInfoRequest();
        request.browseId = AppUtils.getChannelId(currentInfo.getUploaderUrl());
        // The label is set from the channel response's subscribed flag at
        // header.c4TabbedHeaderRenderer.subscribeButton.subscribeButtonRenderer. Parse or read
        // errors, and a failed request, leave the label as it was.
        Retrofit2.restApi().getChannelInfo(request).compose(Retrofit2.applySchedulers()).subscribe(responseBody -> {
                    JsonObject jsonObject;
                    try {
                        jsonObject = JsonUtils.toJsonObject(responseBody.string());
                        boolean subscribed = jsonObject.getObject("header")
                                .getObject("c4TabbedHeaderRenderer")
                                .getObject("subscribeButton")
                                .getObject("subscribeButtonRenderer")
                                .getBoolean("subscribed");
                        viewHolder.btn_subscribe.setText(subscribed ? R.string.subscribed_button_title : R.string.subscribe_button_title);
                    } catch (ParsingException | IOException ignored) {
                    }
                }
                , e -> {
                });
    }


    @Override
    public int getItemCount() {
        int count = videoItems.size();
        // One ad row is added per full interval of videos. With 12 videos and nativeInterval 5,
        // this gives 12 + 2 = 14 positions, and the ads sit at 5 and 11. nativeInterval is a
        // divisor here, so it must be at least 1.
        return count + count / App.getInstance().nativeInterval;
    }

    @Override
    public int getItemViewType(int position) {
        if (isAdPosition(position)) {
            return TYPE_FB_NATIVE_ADS;
        }
        return TYPE_ORIGINAL;
    }

    private boolean isAdPosition(int position) {
        // Each block is nativeInterval videos followed by one ad, so with nativeInterval 5 the ads
        // sit where position + 1 is a multiple of 6, that is at 5, 11 and 17.
        return ((position + 1) % (App.getInstance().nativeInterval + 1) == 0);
    }

    private int convertAdPosition2OrgPosition(int adPosition) {
        // Subtracts the number of ad rows at or before this position. With nativeInterval 5,
        // position 13 gives 13 - 14/6 = 11, the last index of a 12-item list.
        return adPosition - (adPosition + 1) / (App.getInstance().nativeInterval + 1);
    }




    /**
     * Each holder builds its own player, track selector, load controller, renderers and resolver
     * once, and keeps them across rebinds. Only infoDisposable, manager and expand change per
     * bound item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txt_user_name, txt_description, txt_comment, btn_subscribe, txt_likes;
        VideoView videoView;
        CircleImageView img_user;
        ImageView btn_share, btn_comments, btn_more, ic_play;
        ProgressBar mProgressBar, progress;

        private PlayerView playerView;
        private DefaultTrackSelector trackSelector;
        private LoadController loadController;
        private RenderersFactory renderFactory;
        VideoPlaybackResolver videoResolver;
        SimpleExoPlayer player;
        Runnable runnable;
        Disposable infoDisposable;
        MediaSourceManager manager;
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
            ic_play = itemView.findViewById(R.id.ic_play);
            progress = itemView.findViewById(R.id.progress);
            playerView = itemView.findViewById(R.id.player_view);
            // The track selector takes the app's quality selector, and the data source measures
            // bandwidth with its own meter for the resolver.
            trackSelector = new DefaultTrackSelector(context, PlayerHelper.getQualitySelector());
            loadController = new LoadController();
            renderFactory = new DefaultRenderersFactory(context);
            BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
            PlayerDataSource dataSource = new PlayerDataSource(context, bandwidthMeter);
            videoResolver = new VideoPlaybackResolver(context, dataSource, getQualityResolver());
            player = new SimpleExoPlayer.Builder(context, renderFactory).setTrackSelector(trackSelector).setLoadControl(loadController).build();
            player.setSeekParameters(PlayerHelper.getSeekParameters(context));
            // This wake mode keeps the device and Wi-Fi awake while the player plays, so streaming
            // is not cut off when the screen turns off.
            player.setWakeMode(C.WAKE_MODE_NETWORK);
            // Playback pauses by itself when audio becomes noisy, such as when headphones are
            // unplugged.
            player.setHandleAudioBecomingNoisy(true);

            // Each holder has its own runnable, bound to its player and bar. It re-posts itself
            // every second until onViewDetachedFromWindow removes it.
            runnable = new Runnable() {
                @Override
                public void run() {
                    updateSeekBar(player, progress);
                    handler.postDelayed(this, 1000);
                }
            };
            itemView.setOnClickListener(v -> {
                // A tap while not playing, including while buffering, sets playWhenReady and hides
                // the play icon; a tap while playing pauses and shows it.
                if (player.isPlaying()) {
                    player.setPlayWhenReady(false);
                    ic_play.setVisibility(View.VISIBLE);
                } else {
                    player.setPlayWhenReady(true);
                    ic_play.setVisibility(View.GONE);
                }
            });

            player.addListener(new Player.Listener() {
                @Override
                public void onIsLoadingChanged(boolean isLoading) {
                    // Both this callback and the state callback below drive the same spinner, so
                    // whichever fires last decides whether it shows.
                    if (!isLoading) {
                        mProgressBar.setVisibility(View.GONE);
                    } else {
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
                    // loop the video when it ends
                    if (state == Player.STATE_ENDED) {
                        player.seekTo(0);
                        player.setPlayWhenReady(true);
                    }
                }

                @Override
                public void onPlayerError(@NonNull PlaybackException error) {
                    // Concatenating with an empty string turns a null error message into the text
                    // "null" instead of failing.
                    Toast.makeText(context, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
                }

            });
            exoPlayers.add(player);
            // Attaching the player to this row's PlayerView is what puts the video on screen; the
            // separate VideoView found above is not given the player.
            playerView.setPlayer(player);

        }
    }


    /**
     * Holds the container that a loaded ad view is placed into and the placeholder text that shows
     * until the ad loads.
     */
    public class NativeHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        TextView textView;

        public NativeHolder(View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.linearLayout);
            textView = itemView.findViewById(R.id.textView);
        }
    }
}
