package com.telvovex.x.youtube.extractors.stream;

import com.grack.nanojson.JsonObject;

import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.localization.TimeAgoParser;
import org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper;
import org.schabi.newpipe.extractor.services.youtube.linkHandler.YoutubeStreamLinkHandlerFactory;
import org.schabi.newpipe.extractor.stream.StreamInfoItemExtractor;
import org.schabi.newpipe.extractor.stream.StreamType;
import org.schabi.newpipe.extractor.utils.Utils;

/**
 * Wraps one playlistVideoRenderer object (an entry of a playlist page such as Watch later). The
 * views and the upload date are the first and third runs of videoInfo. The upload date is kept as
 * text only, so getUploadDate returns null.
 */
public class CustomYoutubeStreamInfoItemExtractor implements StreamInfoItemExtractor {

    private final JsonObject item;

    public CustomYoutubeStreamInfoItemExtractor(final JsonObject playlistVideoRenderer,
                                                final TimeAgoParser timeAgoParser) {
        this.item = playlistVideoRenderer;
    }

    /**
     * The id of this entry in its playlist; removing the entry from the playlist needs it.
     */
    public String getSetVideoId() {
        return item.getString("setVideoId");
    }

    @Override
    public StreamType getStreamType() {
        return StreamType.VIDEO_STREAM;
    }

    @Override
    public String getUrl() throws ParsingException {
        try {
            return YoutubeStreamLinkHandlerFactory.getInstance().getUrl(item.getString("videoId"));
        } catch (Exception e) {
            throw new ParsingException("Could not get url", e);
        }
    }

    @Override
    public String getName() throws ParsingException {
        final String name = YoutubeParsingHelper.getTextFromObject(item.getObject("title"));
        if (Utils.isNullOrEmpty(name)) {
            throw new ParsingException("Could not get name");
        }
        return name;
    }

    @Override
    public String getUploaderName() throws ParsingException {
        return YoutubeParsingHelper.getTextFromObject(item.getObject("shortBylineText"));
    }

    @Override
    public String getUploaderUrl() {
        final String channelId = item.getObject("shortBylineText").getArray("runs").getObject(0)
                .getObject("navigationEndpoint").getObject("browseEndpoint").getString("browseId");
        return Utils.isNullOrEmpty(channelId) ? null : "https://www.youtube.com/channel/" + channelId;
    }

    @Override
    public String getTextualUploadDate() {
        return item.getObject("videoInfo").getArray("runs").getObject(2).getString("text");
    }

    /**
     * Abbreviated counts such as "1.2K views" are expanded; -1 when the entry has none.
     */
    @Override
    public long getViewCount() {
        try {
            return Utils.mixedNumberWordToLong(
                    item.getObject("videoInfo").getArray("runs").getObject(0).getString("text"));
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * lengthSeconds holds the duration in seconds; -1 when it is missing.
     */
    @Override
    public long getDuration() {
        try {
            return Long.parseLong(item.getString("lengthSeconds"));
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public String getThumbnailUrl() throws ParsingException {
        return YoutubeParsingHelper.getThumbnailUrlFromInfoItem(item);
    }

    @Override
    public boolean isAd() {
        return false;
    }
}
