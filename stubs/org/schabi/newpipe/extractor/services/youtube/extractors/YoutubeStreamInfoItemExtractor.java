// Stands in for the extractor library's YoutubeStreamInfoItemExtractor: reads a video entry
// (videoRenderer, gridVideoRenderer, compactVideoRenderer, playlistVideoRenderer or
// reelItemRenderer). Only videoId and a title are required; other fields give null or -1.
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;

import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.localization.TimeAgoParser;
import org.schabi.newpipe.extractor.services.youtube.YoutubeItems;
import org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper;
import org.schabi.newpipe.extractor.stream.StreamInfoItemExtractor;
import org.schabi.newpipe.extractor.stream.StreamType;
import org.schabi.newpipe.extractor.utils.Utils;

/**
 * Reads one video entry held from construction; it counts as live when it has a LIVE_NOW badge or
 * a LIVE time overlay, and then its duration is -1. Otherwise duration comes from lengthSeconds or
 * by folding an h:mm:ss text in base 60 ("1:02:03" gives 3723). Views come from the digits of
 * viewCountText or from a compact number word. The uploader comes from the first non-empty byline.
 */
public class YoutubeStreamInfoItemExtractor implements StreamInfoItemExtractor {
    protected final JsonObject videoInfo;

    /**
     * The time-ago parser is ignored in this stub, unlike the library, which keeps it to turn the
     * textual upload date into a date.
     */
    public YoutubeStreamInfoItemExtractor(final JsonObject videoInfoItem,
                                          final TimeAgoParser timeAgoParser) {
        this.videoInfo = videoInfoItem;
    }

    private static String text(final JsonObject obj, final String key) {
        return YoutubeParsingHelper.getTextFromObject(obj.getObject(key));
    }

    /** The first of longBylineText, ownerText, shortBylineText that has runs. */
    private JsonObject byline() {
        for (final String key : new String[]{"longBylineText", "ownerText", "shortBylineText"}) {
            if (!videoInfo.getObject(key).isEmpty()) {
                return videoInfo.getObject(key);
            }
        }
        return new JsonObject();
    }

    private JsonObject timeStatusOverlay() {
        for (final Object o : videoInfo.getArray("thumbnailOverlays")) {
            if (o instanceof JsonObject && ((JsonObject) o).has("thumbnailOverlayTimeStatusRenderer")) {
                return ((JsonObject) o).getObject("thumbnailOverlayTimeStatusRenderer");
            }
        }
        return new JsonObject();
    }

    private static boolean hasBadge(final JsonArray badges, final String style) {
        for (final Object o : badges) {
            if (o instanceof JsonObject && style.equals(((JsonObject) o)
                    .getObject("metadataBadgeRenderer").getString("style"))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public StreamType getStreamType() throws ParsingException {
        if (hasBadge(videoInfo.getArray("badges"), "BADGE_STYLE_TYPE_LIVE_NOW")
                || "LIVE".equals(timeStatusOverlay().getString("style"))) {
            return StreamType.LIVE_STREAM;
        }
        return StreamType.VIDEO_STREAM;
    }

    /**
     * Always false in this stub; the library's version derives it from the entry.
     */
    @Override
    public boolean isAd() throws ParsingException {
        return false;
    }

    @Override
    public String getUrl() throws ParsingException {
        final String videoId = videoInfo.getString("videoId");
        if (Utils.isNullOrEmpty(videoId)) {
            throw new ParsingException("Could not get video id");
        }
        return YoutubeItems.videoUrl(videoId);
    }

    @Override
    public String getName() throws ParsingException {
        String name = text(videoInfo, "title");
        if (Utils.isNullOrEmpty(name)) {
            name = text(videoInfo, "headline");
        }
        if (Utils.isNullOrEmpty(name)) {
            throw new ParsingException("Could not get name");
        }
        return name;
    }

    /** Seconds from lengthSeconds, lengthText ("h:mm:ss") or the time overlay; -1 if none. */
    @Override
    public long getDuration() throws ParsingException {
        if (getStreamType() == StreamType.LIVE_STREAM) {
            return -1;
        }
        final long seconds = YoutubeItems.asLong(videoInfo.get("lengthSeconds"), -1);
        if (seconds >= 0) {
            return seconds;
        }
        String length = text(videoInfo, "lengthText");
        if (Utils.isNullOrEmpty(length)) {
            length = YoutubeParsingHelper.getTextFromObject(timeStatusOverlay().getObject("text"));
        }
        if (Utils.isNullOrEmpty(length) || !length.matches("[\\d:]+")) {
            return -1;
        }
        long total = 0;
        for (final String part : length.split(":")) {
            total = total * 60 + (part.isEmpty() ? 0 : Long.parseLong(part));
        }
        return total;
    }

    /** From viewCountText (digits; "No views" is 0), else shortViewCountText or videoInfo runs. */
    @Override
    public long getViewCount() throws ParsingException {
        final String views = text(videoInfo, "viewCountText");
        if (!Utils.isNullOrEmpty(views)) {
            if (views.toLowerCase().contains("no views")) {
                return 0;
            }
            final String digits = Utils.removeNonDigitCharacters(views);
            if (!digits.isEmpty()) {
                return Long.parseLong(digits);
            }
        }
        String shortViews = text(videoInfo, "shortViewCountText");
        if (Utils.isNullOrEmpty(shortViews)) {
            shortViews = videoInfo.getObject("videoInfo").getArray("runs").getObject(0).getString("text");
        }
        try {
            return Utils.mixedNumberWordToLong(shortViews);
        } catch (final ParsingException | NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public String getUploaderName() throws ParsingException {
        return YoutubeParsingHelper.getTextFromObject(byline());
    }

    @Override
    public String getUploaderUrl() throws ParsingException {
        final String channelId = byline().getArray("runs").getObject(0)
                .getObject("navigationEndpoint").getObject("browseEndpoint").getString("browseId");
        return Utils.isNullOrEmpty(channelId) ? null : YoutubeItems.channelUrl(channelId);
    }

    @Override
    public String getTextualUploadDate() throws ParsingException {
        final String published = text(videoInfo, "publishedTimeText");
        if (!Utils.isNullOrEmpty(published)) {
            return published;
        }
        return videoInfo.getObject("videoInfo").getArray("runs").getObject(2).getString("text");
    }

    @Override
    public String getThumbnailUrl() throws ParsingException {
        return YoutubeParsingHelper.getThumbnailUrlFromInfoItem(videoInfo);
    }
}
