// Stands in for the extractor library's YoutubePlaylistInfoItemExtractor: reads a
// playlistRenderer or gridPlaylistRenderer.
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.playlist.PlaylistInfoItemExtractor;
import org.schabi.newpipe.extractor.services.youtube.YoutubeItems;
import org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper;
import org.schabi.newpipe.extractor.utils.Utils;

/**
 * Reads one playlist entry held from construction: title, a url from playlistId, the nested
 * thumbnails list's first url or else the plain thumbnail, the uploader from the long or else
 * short byline, and a count from the digits of the first non-empty of three count fields, -1 when
 * none has any.
 */
public class YoutubePlaylistInfoItemExtractor implements PlaylistInfoItemExtractor {
    private final JsonObject playlistInfoItem;

    public YoutubePlaylistInfoItemExtractor(final JsonObject playlistInfoItem) {
        this.playlistInfoItem = playlistInfoItem;
    }

    private JsonObject byline() {
        final JsonObject longByline = playlistInfoItem.getObject("longBylineText");
        return longByline.isEmpty() ? playlistInfoItem.getObject("shortBylineText") : longByline;
    }

    @Override
    public String getName() throws ParsingException {
        final String name = YoutubeParsingHelper.getTextAtKey(playlistInfoItem, "title");
        if (Utils.isNullOrEmpty(name)) {
            throw new ParsingException("Could not get playlist name");
        }
        return name;
    }

    @Override
    public String getUrl() throws ParsingException {
        final String id = playlistInfoItem.getString("playlistId");
        if (Utils.isNullOrEmpty(id)) {
            throw new ParsingException("Could not get playlist id");
        }
        return YoutubeItems.playlistUrl(id);
    }

    @Override
    public String getThumbnailUrl() throws ParsingException {
        if (playlistInfoItem.has("thumbnails")) {
            final String url = playlistInfoItem.getArray("thumbnails").getObject(0)
                    .getArray("thumbnails").getObject(0).getString("url");
            if (url != null) {
                return YoutubeParsingHelper.fixThumbnailUrl(url);
            }
        }
        return YoutubeParsingHelper.getThumbnailUrlFromInfoItem(playlistInfoItem);
    }

    @Override
    public String getUploaderName() {
        return YoutubeParsingHelper.getTextFromObject(byline());
    }

    /** Digits of videoCount, videoCountText or videoCountShortText; -1 if none. */
    @Override
    public long getStreamCount() {
        String count = playlistInfoItem.getString("videoCount");
        for (final String key : new String[]{"videoCountText", "videoCountShortText"}) {
            if (Utils.isNullOrEmpty(count)) {
                count = YoutubeParsingHelper.getTextFromObject(playlistInfoItem.getObject(key));
            }
        }
        final String digits = count == null ? "" : Utils.removeNonDigitCharacters(count);
        return digits.isEmpty() ? -1 : Long.parseLong(digits);
    }
}
