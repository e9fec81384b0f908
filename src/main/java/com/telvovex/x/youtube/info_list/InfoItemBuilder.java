package com.telvovex.x.youtube.info_list;

import android.content.Context;

import androidx.annotation.Nullable;

import com.telvovex.x.youtube.util.OnClickGesture;

import org.schabi.newpipe.extractor.channel.ChannelInfoItem;
import org.schabi.newpipe.extractor.comments.CommentsInfoItem;
import org.schabi.newpipe.extractor.playlist.PlaylistInfoItem;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

/**
 * What the row holders of an InfoListAdapter share: the context they inflate with and the click
 * listeners of each kind of item. Holders read a listener when a row is tapped, so a listener set
 * later still applies; a null listener makes the tap do nothing.
 */
public class InfoItemBuilder {
    private final Context context;

    @Nullable
    private OnClickGesture<StreamInfoItem> onStreamSelectedListener;
    @Nullable
    private OnClickGesture<ChannelInfoItem> onChannelSelectedListener;
    @Nullable
    private OnClickGesture<PlaylistInfoItem> onPlaylistSelectedListener;
    @Nullable
    private OnClickGesture<CommentsInfoItem> onCommentsSelectedListener;

    public InfoItemBuilder(final Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Nullable
    public OnClickGesture<StreamInfoItem> getOnStreamSelectedListener() {
        return onStreamSelectedListener;
    }

    public void setOnStreamSelectedListener(@Nullable final OnClickGesture<StreamInfoItem> listener) {
        this.onStreamSelectedListener = listener;
    }

    @Nullable
    public OnClickGesture<ChannelInfoItem> getOnChannelSelectedListener() {
        return onChannelSelectedListener;
    }

    public void setOnChannelSelectedListener(@Nullable final OnClickGesture<ChannelInfoItem> listener) {
        this.onChannelSelectedListener = listener;
    }

    @Nullable
    public OnClickGesture<PlaylistInfoItem> getOnPlaylistSelectedListener() {
        return onPlaylistSelectedListener;
    }

    public void setOnPlaylistSelectedListener(@Nullable final OnClickGesture<PlaylistInfoItem> listener) {
        this.onPlaylistSelectedListener = listener;
    }

    @Nullable
    public OnClickGesture<CommentsInfoItem> getOnCommentsSelectedListener() {
        return onCommentsSelectedListener;
    }

    public void setOnCommentsSelectedListener(@Nullable final OnClickGesture<CommentsInfoItem> listener) {
        this.onCommentsSelectedListener = listener;
    }
}
