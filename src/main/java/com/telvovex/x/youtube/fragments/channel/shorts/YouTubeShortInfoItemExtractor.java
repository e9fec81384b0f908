/*
 * Adapts one reelItemRenderer JSON object from the Shorts grid to the stream item extractor
 * interface. URL, name, view count, thumbnail and the short-form flag are read from the JSON.
 * Uploader fields, dates, description and avatar return null, duration returns -1 and the stream
 * type is always NONE. getViewCount tries several fields in turn and returns -1 when none of them
 * parse.
 */
package com.telvovex.x.youtube.fragments.channel.shorts;

import com.grack.nanojson.JsonObject;

import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.localization.DateWrapper;
import org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper;
import org.schabi.newpipe.extractor.services.youtube.linkHandler.YoutubeStreamLinkHandlerFactory;
import org.schabi.newpipe.extractor.stream.StreamInfoItemExtractor;
import org.schabi.newpipe.extractor.stream.StreamType;
import org.schabi.newpipe.extractor.utils.Parser;
import org.schabi.newpipe.extractor.utils.Utils;

public class YouTubeShortInfoItemExtractor implements StreamInfoItemExtractor {

    private final JsonObject videoInfo;

    public YouTubeShortInfoItemExtractor(final JsonObject videoInfoItem) {
        // The JSON is kept as given, and each getter reads from it when called.
        videoInfo = videoInfoItem;
    }


    @Override
    public StreamType getStreamType() {
        return StreamType.NONE;
    }

    @Override
    public String getUrl() throws ParsingException {
        try {
            final String videoId = videoInfo.getString("videoId");
            // Any failure, including a missing videoId, is rethrown as a ParsingException.
            return YoutubeStreamLinkHandlerFactory.getInstance().getUrl(videoId);
        } catch (Exception e) {
            throw new ParsingException("Could not get url", e);
        }
    }

    @Override
    public String getName() throws ParsingException {
        // A missing or empty headline is an error, so an item without one fails.
        String name = YoutubeParsingHelper.getTextFromObject(videoInfo.getObject("headline"));
        if (Utils.isNullOrEmpty(name)) {
            throw new ParsingException("Could not get name");
        }
        return name;
    }


    @Override
    public String getUploaderUrl() {
        return null;

    }
    @Override
    public String getUploaderName() {
        return null;

    }

    @Override
    public String getTextualUploadDate() {
        return null;
    }

    @Override
    public DateWrapper getUploadDate() {
        return null;
    }

    @Override
    public long getViewCount() throws ParsingException {
        String viewCount = YoutubeParsingHelper.getTextFromObject(videoInfo.getObject("viewCountText"));
        if(!Utils.isNullOrEmpty(viewCount)){
            try{
                // These checks come before digit parsing: text containing "no views" returns 0 and
                // text containing "recommended" returns -1. Otherwise, for example, "1,234 views"
                // becomes 1234, and a parse failure falls through to the next source.
                if(viewCount.toLowerCase().contains("no views"))return 0;
                if(viewCount.toLowerCase().contains("recommended"))return -1;
                return Long.parseLong(Utils.removeNonDigitCharacters(viewCount));
            }catch (Exception e){
            }
        }

        // getStreamType always returns NONE, so this step always runs; a label ending in "12,345
        // views" matches the pattern and gives 12345.
        if (getStreamType() != StreamType.LIVE_STREAM) {
            // get view count from accessibility data
            try {
                final String viewCountStr = Parser.matchGroup1("([\\d,]+) views$",
                        videoInfo.getObject("title").getObject("accessibility")
                                .getObject("accessibilityData").getString("label", ""));
                return Long.parseLong(Utils.removeNonDigitCharacters(viewCountStr));
            } catch (Exception e) {
            }
        }

        // Fallback to the short view count texts
        try {
            // Last resort: reads the first run of videoInfo, then of shortViewCountText, as a
            // number-and-word text, for example "1.2K" giving 1200.
            if(videoInfo.has("videoInfo"))
                return Utils.mixedNumberWordToLong(videoInfo.getObject("videoInfo").getArray("runs").getObject(0).getString("text"));

            if(videoInfo.has("shortViewCountText"))
                return Utils.mixedNumberWordToLong(videoInfo.getObject("shortViewCountText").getArray("runs").getObject(0).getString("text"));

        } catch (Exception e) {
        }

        // -1 means the view count is unknown, because every source failed.
        return -1;
    }

    @Override
    public long getDuration() {
        return -1;
    }

    @Override
    public String getUploaderAvatarUrl() {
        return null;
    }

    @Override
    public String getThumbnailUrl() throws ParsingException {
        // Delegated to the shared helper, which reads this object's thumbnail data.
        return YoutubeParsingHelper.getThumbnailUrlFromInfoItem(videoInfo);
    }

    @Override
    public String getShortDescription() {
        return null;
    }

    @Override
    public boolean isShortFormContent() throws ParsingException {
        try {
            // Three signals are checked in order, each only if the earlier ones did not match: the
            // web page type, a reel watch endpoint, and then the first time-status thumbnail
            // overlay.
            boolean isPossiblyShort = false;
            final String webPageType = videoInfo.getObject("navigationEndpoint")
                    .getObject("commandMetadata")
                    .getObject("webCommandMetadata")
                    .getString("webPageType");
            if (!Utils.isNullOrEmpty(webPageType) && webPageType.equals("WEB_PAGE_TYPE_SHORTS")) {
                isPossiblyShort = true;
            }
            if (!isPossiblyShort) {
                isPossiblyShort = videoInfo.getObject("navigationEndpoint").has("reelWatchEndpoint");
            }

            if (!isPossiblyShort) { // fallback
                final JsonObject thumbnailRendererObject = videoInfo.getArray("thumbnailOverlays")
                        .stream()
                        .filter(JsonObject.class::isInstance)
                        .map(JsonObject.class::cast)
                        .filter(thumbnail -> thumbnail.has("thumbnailOverlayTimeStatusRenderer"))
                        .map(thumbnail -> thumbnail.getObject("thumbnailOverlayTimeStatusRenderer"))
                        .findFirst()
                        .orElse(null);

                if (!Utils.isNullOrEmpty(thumbnailRendererObject)) {
                    // Either an overlay style of "SHORTS" or an icon type containing "shorts" is
                    // enough.
                    if (thumbnailRendererObject.getString("style", "")
                            .equalsIgnoreCase("SHORTS")) {
                        isPossiblyShort = true;
                    }

                    if (thumbnailRendererObject.getObject("icon").getString(
                            "iconType",
                            ""
                    ).toLowerCase().contains("shorts")) {
                        isPossiblyShort = true;
                    }
                }
            }

            return isPossiblyShort;
        } catch (final Exception e) {
            throw new ParsingException(
                    "Could not determine if this is short-form content",
                    e
            );
        }
    }


    @Override
    public boolean isUploaderVerified() {
        return false;
    }

    @Override
    public boolean isAd() {
        return false;
    }
}
