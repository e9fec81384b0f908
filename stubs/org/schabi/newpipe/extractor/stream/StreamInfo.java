// Stands in for the extractor library's StreamInfo: one video, read from the site's "player"
// answer (details and stream urls) and "next" answer (likes, uploader, description, related).
package org.schabi.newpipe.extractor.stream;

import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;

import org.schabi.newpipe.extractor.Info;
import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.MediaFormat;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ContentNotAvailableException;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.services.youtube.YoutubeItems;
import org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper;
import org.schabi.newpipe.extractor.services.youtube.linkHandler.YoutubeStreamLinkHandlerFactory;
import org.schabi.newpipe.extractor.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StreamInfo extends Info {
    private static final Pattern CODECS = Pattern.compile("codecs=\"([^\"]*)\"");

    private StreamType streamType = StreamType.VIDEO_STREAM;
    private String thumbnailUrl;
    private long duration = -1;
    private long viewCount = -1;
    private long likeCount = -1;
    private String textualUploadDate;
    private String uploaderName;
    private String uploaderUrl;
    private String uploaderAvatarUrl;
    private Description description = Description.EMPTY_DESCRIPTION;
    private final List<VideoStream> videoStreams = new ArrayList<>();
    private final List<VideoStream> videoOnlyStreams = new ArrayList<>();
    private final List<AudioStream> audioStreams = new ArrayList<>();
    private String hlsUrl = "";
    private List<InfoItem> relatedItems = new ArrayList<>();

    private StreamInfo(final int serviceId, final String id, final String url,
                       final String name) {
        super(serviceId, id, url, name);
    }

    /**
     * Only the service's id is used here, and the video is always fetched from the YouTube
     * endpoints. The library's getInfo instead asks the given service for its stream extractor, so
     * it works for any service.
     */
    public static StreamInfo getInfo(final StreamingService service, final String url)
            throws IOException, ExtractionException {
        final String videoId = YoutubeStreamLinkHandlerFactory.getInstance().getId(url);
        final JsonObject player = YoutubeItems.post("player", "videoId", videoId,
                "contentCheckOk", true, "racyCheckOk", true);
        final JsonObject playability = player.getObject("playabilityStatus");
        final String status = playability.getString("status", "OK");
        // Every status other than OK becomes a plain ContentNotAvailableException carrying the
        // status and reason. The library's YouTube extractor throws narrower subclasses, such as
        // AgeRestrictedContentException or GeographicRestrictionException, for such videos.
        if (!"OK".equals(status)) {
            throw new ContentNotAvailableException(status + ": "
                    + playability.getString("reason", "this video can not be played"));
        }
        final JsonObject next = YoutubeItems.post("next", "videoId", videoId,
                "contentCheckOk", true, "racyCheckOk", true);

        final JsonObject details = player.getObject("videoDetails");
        final JsonObject results = next.getObject("contents").getObject("twoColumnWatchNextResults");
        JsonObject primary = new JsonObject();
        JsonObject secondary = new JsonObject();
        for (final Object o : results.getObject("results").getObject("results").getArray("contents")) {
            if (o instanceof JsonObject && ((JsonObject) o).has("videoPrimaryInfoRenderer")) {
                primary = ((JsonObject) o).getObject("videoPrimaryInfoRenderer");
            } else if (o instanceof JsonObject && ((JsonObject) o).has("videoSecondaryInfoRenderer")) {
                secondary = ((JsonObject) o).getObject("videoSecondaryInfoRenderer");
            }
        }
        final JsonObject owner = secondary.getObject("owner").getObject("videoOwnerRenderer");

        String name = details.getString("title");
        if (Utils.isNullOrEmpty(name)) {
            name = YoutubeParsingHelper.getTextFromObject(primary.getObject("title"));
        }
        if (Utils.isNullOrEmpty(name)) {
            throw new ParsingException("Could not get the video's title");
        }
        final StreamInfo info = new StreamInfo(service.getServiceId(), videoId,
                YoutubeItems.videoUrl(videoId), name);

        if (details.getBoolean("isLive")) {
            info.streamType = StreamType.LIVE_STREAM;
        }
        final JsonArray thumbnails = details.getObject("thumbnail").getArray("thumbnails");
        final String thumbnail = thumbnails.getObject(thumbnails.size() - 1).getString("url");
        info.thumbnailUrl = thumbnail != null ? YoutubeParsingHelper.fixThumbnailUrl(thumbnail)
                : "https://i.ytimg.com/vi/" + videoId + "/hqdefault.jpg";
        info.duration = YoutubeItems.asLong(details.get("lengthSeconds"), -1);
        info.viewCount = YoutubeItems.asLong(details.get("viewCount"), -1);
        if (info.viewCount < 0) {
            final String views = YoutubeParsingHelper.getTextFromObject(primary.getObject("viewCount")
                    .getObject("videoViewCountRenderer").getObject("viewCount"));
            final String digits = views == null ? "" : Utils.removeNonDigitCharacters(views);
            info.viewCount = digits.isEmpty() ? -1 : Long.parseLong(digits);
        }
        info.likeCount = readLikes(primary);

        final JsonObject microformat = player.getObject("microformat").getObject("playerMicroformatRenderer");
        final String date = microformat.getString("publishDate", microformat.getString("uploadDate"));
        info.textualUploadDate = YoutubeParsingHelper.getTextFromObject(primary.getObject("dateText"));
        if (Utils.isNullOrEmpty(info.textualUploadDate)) {
            info.textualUploadDate = date;
        }

        info.uploaderName = details.getString("author");
        if (Utils.isNullOrEmpty(info.uploaderName)) {
            info.uploaderName = YoutubeParsingHelper.getTextFromObject(owner.getObject("title"));
        }
        String channelId = details.getString("channelId");
        if (Utils.isNullOrEmpty(channelId)) {
            channelId = owner.getObject("navigationEndpoint").getObject("browseEndpoint").getString("browseId");
        }
        if (Utils.isNullOrEmpty(channelId)) {
            channelId = owner.getObject("title").getArray("runs").getObject(0)
                    .getObject("navigationEndpoint").getObject("browseEndpoint").getString("browseId");
        }
        info.uploaderUrl = Utils.isNullOrEmpty(channelId) ? null : YoutubeItems.channelUrl(channelId);
        final String avatar = owner.getObject("thumbnail").getArray("thumbnails").getObject(0).getString("url");
        info.uploaderAvatarUrl = avatar == null ? null : YoutubeParsingHelper.fixThumbnailUrl(avatar);

        String text = YoutubeParsingHelper.getTextFromObject(secondary.getObject("description"));
        if (Utils.isNullOrEmpty(text)) {
            text = secondary.getObject("attributedDescription").getString("content");
        }
        if (Utils.isNullOrEmpty(text)) {
            text = details.getString("shortDescription");
        }
        info.description = Utils.isNullOrEmpty(text) ? Description.EMPTY_DESCRIPTION
                : new Description(text, Description.PLAIN_TEXT);

        final JsonObject streamingData = player.getObject("streamingData");
        for (final Object o : streamingData.getArray("formats")) {
            if (o instanceof JsonObject) {
                info.addFormat((JsonObject) o, false);
            }
        }
        for (final Object o : streamingData.getArray("adaptiveFormats")) {
            if (o instanceof JsonObject) {
                info.addFormat((JsonObject) o, true);
            }
        }
        info.hlsUrl = streamingData.getString("hlsManifestUrl", "");

        final YoutubeItems related = new YoutubeItems(service.getServiceId(), info.getUrl())
                .walk(results.getObject("secondaryResults").getObject("secondaryResults").getArray("results"));
        info.relatedItems = related.items(InfoItem.class);
        info.addAllErrors(related.errors());
        return info;
    }

    /** Digits of the like button's accessibility label (else its defaultText); -1 if none. */
    private static long readLikes(final JsonObject primary) {
        for (final Object o : primary.getObject("videoActions").getObject("menuRenderer")
                .getArray("topLevelButtons")) {
            if (!(o instanceof JsonObject)) {
                continue;
            }
            JsonObject button = ((JsonObject) o).getObject("segmentedLikeDislikeButtonRenderer")
                    .getObject("likeButton").getObject("toggleButtonRenderer");
            if (button.isEmpty()) {
                button = ((JsonObject) o).getObject("toggleButtonRenderer");
            }
            if (button.isEmpty()) {
                continue;
            }
            final String label = button.getObject("accessibilityData").getObject("accessibilityData")
                    .getString("label");
            final String digits = label == null ? "" : Utils.removeNonDigitCharacters(label);
            if (!digits.isEmpty()) {
                return Long.parseLong(digits);
            }
            try {
                return Utils.mixedNumberWordToLong(
                        YoutubeParsingHelper.getTextFromObject(button.getObject("defaultText")));
            } catch (final ParsingException | NumberFormatException e) {
                return -1;
            }
        }
        return -1;
    }

    /** Adds a format entry with a plain url as a muxed, video-only or audio stream. */
    private void addFormat(final JsonObject format, final boolean adaptive) {
        final String url = format.getString("url");
        final String mimeType = format.getString("mimeType", "");
        final String type = mimeType.split(";")[0].trim().toLowerCase(Locale.ROOT);
        final Matcher m = CODECS.matcher(mimeType);
        final String codec = m.find() ? m.group(1) : "";
        final MediaFormat mediaFormat;
        switch (type) {
            case "video/mp4": mediaFormat = MediaFormat.MPEG_4; break;
            case "video/webm": mediaFormat = MediaFormat.WEBM; break;
            case "video/3gpp": mediaFormat = MediaFormat.v3GPP; break;
            case "audio/mp4": mediaFormat = MediaFormat.M4A; break;
            case "audio/webm":
                mediaFormat = codec.contains("opus") ? MediaFormat.WEBMA_OPUS : MediaFormat.WEBMA;
                break;
            default: mediaFormat = null;
        }
        // Formats that have only a ciphered url and no plain one are dropped here, while the
        // library deciphers them and still returns them as streams.
        if (Utils.isNullOrEmpty(url) || mediaFormat == null) {
            return;
        }
        if (type.startsWith("audio/")) {
            audioStreams.add(new AudioStream(url, mediaFormat,
                    format.getInt("averageBitrate", format.getInt("bitrate")) / 1000));
            return;
        }
        final int height = format.getInt("height");
        final String resolution = format.getString("qualityLabel", height > 0 ? height + "p" : "");
        final VideoStream stream = new VideoStream(url, mediaFormat, resolution, adaptive);
        (adaptive ? videoOnlyStreams : videoStreams).add(stream);
    }

    public StreamType getStreamType() {
        return streamType;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    /** In seconds. */
    public long getDuration() {
        return duration;
    }

    public long getViewCount() {
        return viewCount;
    }

    /** -1 when unknown. */
    public long getLikeCount() {
        return likeCount;
    }

    public String getTextualUploadDate() {
        return textualUploadDate;
    }

    public String getUploaderName() {
        return uploaderName;
    }

    public String getUploaderUrl() {
        return uploaderUrl;
    }

    public String getUploaderAvatarUrl() {
        return uploaderAvatarUrl;
    }

    public Description getDescription() {
        return description;
    }

    /** Streams with video and audio. */
    public List<VideoStream> getVideoStreams() {
        return videoStreams;
    }

    public List<VideoStream> getVideoOnlyStreams() {
        return videoOnlyStreams;
    }

    public List<AudioStream> getAudioStreams() {
        return audioStreams;
    }

    /** The live HLS manifest, or "". */
    public String getHlsUrl() {
        return hlsUrl;
    }

    public List<InfoItem> getRelatedItems() {
        return relatedItems;
    }
}
