package com.telvovex.x.youtube.fragments.channel.playlists;

import com.grack.nanojson.JsonObject;

import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.playlist.PlaylistInfoItemExtractor;
import org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper;
import org.schabi.newpipe.extractor.utils.Utils;

/**
 * Wraps one gridPlaylistRenderer object. The uploader is given by the caller (the channel whose
 * playlists tab is listed), so the item itself carries no uploader URL.
 */
public class ChannelPlaylistInfoItemExtractor implements PlaylistInfoItemExtractor {

    protected final JsonObject item;
    private final String uploaderName;

    public ChannelPlaylistInfoItemExtractor(final JsonObject gridPlaylistRenderer, final String uploaderName) {
        this.item = gridPlaylistRenderer;
        this.uploaderName = uploaderName;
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
    public String getUrl() throws ParsingException {
        final String playlistId = item.getString("playlistId");
        if (Utils.isNullOrEmpty(playlistId)) {
            throw new ParsingException("Could not get url");
        }
        return "https://www.youtube.com/playlist?list=" + playlistId;
    }

    @Override
    public String getThumbnailUrl() throws ParsingException {
        return YoutubeParsingHelper.getThumbnailUrlFromInfoItem(item);
    }

    @Override
    public String getUploaderName() throws ParsingException {
        return uploaderName;
    }

    /**
     * The digits of the short or the long video count text ("12" or "12 videos"); a text without
     * digits ("No videos") gives 0, and no text at all gives -1.
     */
    @Override
    public long getStreamCount() throws ParsingException {
        String count = YoutubeParsingHelper.getTextFromObject(item.getObject("videoCountShortText"));
        if (Utils.isNullOrEmpty(count)) {
            count = YoutubeParsingHelper.getTextFromObject(item.getObject("videoCountText"));
        }
        if (Utils.isNullOrEmpty(count)) {
            return -1;
        }
        final String digits = Utils.removeNonDigitCharacters(count);
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
