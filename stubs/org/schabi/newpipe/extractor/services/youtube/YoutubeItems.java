// Part of the stand-in for the extractor library (no counterpart there): walks the list shapes
// of the site's JSON answers, collects their videos, channels, playlists and comments, and keeps
// the last continuation token for the next Page.
package org.schabi.newpipe.extractor.services.youtube;

import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonBuilder;
import com.grack.nanojson.JsonObject;
import com.grack.nanojson.JsonWriter;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.ListExtractor.InfoItemsPage;
import org.schabi.newpipe.extractor.MultiInfoItemsCollector;
import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.comments.CommentsInfoItem;
import org.schabi.newpipe.extractor.exceptions.ContentNotAvailableException;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeChannelInfoItemExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubePlaylistInfoItemExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeStreamInfoItemExtractor;
import org.schabi.newpipe.extractor.utils.Utils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class YoutubeItems {
    private static final String[] CONTINUATION_LISTS = {
            "onResponseReceivedActions", "onResponseReceivedCommands", "onResponseReceivedEndpoints"};
    private static final String[] CONTINUATION_ACTIONS = {
            "appendContinuationItemsAction", "reloadContinuationItemsCommand"};

    private final MultiInfoItemsCollector collector;
    private final String pageUrl;
    private String token;
    private String commentsCountText;

    /** pageUrl becomes the url of collected comments (the video's url). */
    public YoutubeItems(final int serviceId, final String pageUrl) {
        collector = new MultiInfoItemsCollector(serviceId);
        this.pageUrl = pageUrl;
    }

    public static String videoUrl(final String videoId) {
        return "https://www.youtube.com/watch?v=" + videoId;
    }

    public static String channelUrl(final String channelId) {
        return "https://www.youtube.com/channel/" + channelId;
    }

    public static String playlistUrl(final String playlistId) {
        return "https://www.youtube.com/playlist?list=" + playlistId;
    }

    /** A JSON value that is a number or a numeric string; fallback otherwise. */
    public static long asLong(final Object value, final long fallback) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value instanceof String ? Long.parseLong(((String) value).trim()) : fallback;
        } catch (final NumberFormatException e) {
            return fallback;
        }
    }

    /** Throws when the answer carries an error object or an ERROR alert. */
    public static void checkErrors(final JsonObject response) throws ContentNotAvailableException {
        if (response.has("error")) {
            throw new ContentNotAvailableException("The site answered with an error: "
                    + JsonWriter.string(response.get("error")));
        }
        for (final Object o : response.getArray("alerts")) {
            if (o instanceof JsonObject) {
                final JsonObject alert = ((JsonObject) o).getObject("alertRenderer");
                if ("ERROR".equals(alert.getString("type"))) {
                    throw new ContentNotAvailableException(String.valueOf(
                            YoutubeParsingHelper.getTextFromObject(alert.getObject("text"))));
                }
            }
        }
    }

    /**
     * Content of a browse answer's tab: the one titled wantedTitle (if given), else the first
     * selected one with content, else the first with content; empty when none.
     */
    public static JsonObject tabContent(final JsonObject response, final String wantedTitle) {
        final List<JsonObject> tabs = new ArrayList<>();
        for (final Object o : response.getObject("contents")
                .getObject("twoColumnBrowseResultsRenderer").getArray("tabs")) {
            if (o instanceof JsonObject && ((JsonObject) o).getObject("tabRenderer").has("content")) {
                tabs.add(((JsonObject) o).getObject("tabRenderer"));
            }
        }
        if (wantedTitle != null) {
            for (final JsonObject tab : tabs) {
                if (wantedTitle.equals(tab.getString("title"))) {
                    return tab.getObject("content");
                }
            }
        }
        for (final JsonObject tab : tabs) {
            if (tab.getBoolean("selected")) {
                return tab.getObject("content");
            }
        }
        return tabs.isEmpty() ? new JsonObject() : tabs.get(0).getObject("content");
    }

    /** The request body {context, "continuation": token} as UTF-8. */
    public static byte[] continuationBody(final String continuation) {
        return JsonWriter.string(YoutubeParsingHelper.prepareDesktopJsonBuilder(
                NewPipe.getPreferredLocalization(),
                NewPipe.getPreferredContentCountry().getCountryCode())
                .value("continuation", continuation).done()).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * POSTs {context, key1: value1, ...} to the endpoint (null values are left out) and returns
     * the answer, after checking it for errors.
     */
    public static JsonObject post(final String endpoint, final Object... keysAndValues)
            throws IOException, ExtractionException {
        final JsonBuilder<JsonObject> body = YoutubeParsingHelper.prepareDesktopJsonBuilder(
                NewPipe.getPreferredLocalization(),
                NewPipe.getPreferredContentCountry().getCountryCode());
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) {
                body.value((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        }
        final JsonObject json = YoutubeParsingHelper.getJsonPostResponse(endpoint,
                JsonWriter.string(body.done()).getBytes(StandardCharsets.UTF_8),
                NewPipe.getPreferredLocalization());
        checkErrors(json);
        return json;
    }

    /** Posts the page's body to its url and collects the continuation answer. */
    public static <T extends InfoItem> InfoItemsPage<T> getMoreItems(
            final Class<T> type, final int serviceId, final Page page, final String pageUrl)
            throws IOException, ExtractionException {
        if (!Page.isValid(page) || page.getBody() == null) {
            throw new IllegalArgumentException("Page doesn't contain a url and body");
        }
        final JsonObject json = YoutubeParsingHelper.postJson(page.getUrl(), page.getBody(),
                NewPipe.getPreferredLocalization());
        checkErrors(json);
        return new YoutubeItems(serviceId, pageUrl).walkContinuation(json).page(type, page.getUrl());
    }

    /** Walks every element of entries. */
    public YoutubeItems walk(final JsonArray entries) {
        for (final Object o : entries) {
            if (o instanceof JsonObject) {
                walk((JsonObject) o);
            }
        }
        return this;
    }

    /** Walks one entry: an item, a continuation item, or a container of entries. */
    public YoutubeItems walk(final JsonObject entry) {
        for (final String key : entry.keySet()) {
            final JsonObject value = entry.getObject(key);
            switch (key) {
                case "videoRenderer":
                case "gridVideoRenderer":
                case "compactVideoRenderer":
                case "playlistVideoRenderer":
                case "reelItemRenderer":
                    collector.commit(new YoutubeStreamInfoItemExtractor(value, null));
                    break;
                case "channelRenderer":
                case "gridChannelRenderer":
                    collector.commit(new YoutubeChannelInfoItemExtractor(value));
                    break;
                case "playlistRenderer":
                case "gridPlaylistRenderer":
                    collector.commit(new YoutubePlaylistInfoItemExtractor(value));
                    break;
                case "commentThreadRenderer":
                    addComment(value.getObject("comment").getObject("commentRenderer"));
                    break;
                case "commentRenderer":
                    addComment(value);
                    break;
                case "commentsHeaderRenderer":
                    commentsCountText = YoutubeParsingHelper.getTextFromObject(value.getObject("countText"));
                    break;
                case "continuationItemRenderer":
                    final String t = value.getObject("continuationEndpoint")
                            .getObject("continuationCommand").getString("token");
                    if (!Utils.isNullOrEmpty(t)) {
                        token = t;
                    }
                    break;
                case "richItemRenderer":
                case "richSectionRenderer":
                    walk(value.getObject("content"));
                    break;
                case "richGridRenderer":
                case "sectionListRenderer":
                case "itemSectionRenderer":
                case "playlistVideoListRenderer":
                case "richShelfRenderer":
                    walk(value.getArray("contents"));
                    break;
                case "gridRenderer":
                case "horizontalListRenderer":
                case "verticalListRenderer":
                case "expandedShelfContentsRenderer":
                    walk(value.getArray("items"));
                    break;
                case "shelfRenderer":
                    walk(value.getObject("content"));
                    break;
                default:
                    break;
            }
        }
        return this;
    }

    /** Walks the item lists of a continuation answer. */
    public YoutubeItems walkContinuation(final JsonObject response) {
        for (final String list : CONTINUATION_LISTS) {
            for (final Object o : response.getArray(list)) {
                if (!(o instanceof JsonObject)) {
                    continue;
                }
                for (final String action : CONTINUATION_ACTIONS) {
                    walk(((JsonObject) o).getObject(action).getArray("continuationItems"));
                }
            }
        }
        return this;
    }

    private void addComment(final JsonObject comment) {
        try {
            final String author = YoutubeParsingHelper.getTextFromObject(comment.getObject("authorText"));
            final CommentsInfoItem item = new CommentsInfoItem(collector.getServiceId(), pageUrl,
                    author);
            item.setCommentText(YoutubeParsingHelper.getTextFromObject(comment.getObject("contentText")));
            item.setUploaderName(author);
            final JsonArray avatars = comment.getObject("authorThumbnail").getArray("thumbnails");
            final String avatar = avatars.getObject(avatars.size() - 1).getString("url");
            item.setUploaderAvatarUrl(avatar == null ? null : YoutubeParsingHelper.fixThumbnailUrl(avatar));
            final String published = YoutubeParsingHelper.getTextFromObject(
                    comment.getObject("publishedTimeText"));
            item.setTextualUploadDate(published);
            final String votes = YoutubeParsingHelper.getTextFromObject(comment.getObject("voteCount"));
            item.setLikeCount(Utils.isNullOrEmpty(votes) ? 0 : (int) Utils.mixedNumberWordToLong(votes));
            collector.addItem(item);
        } catch (final Exception e) {
            collector.getErrors().add(e);
        }
    }

    /** countText of the last commentsHeaderRenderer seen, or null. */
    public String getCommentsCountText() {
        return commentsCountText;
    }

    /** The last continuation token seen, or null. */
    public String getToken() {
        return token;
    }

    /** The collected items of the given type, in order. */
    public <T extends InfoItem> List<T> items(final Class<T> type) {
        final List<T> items = new ArrayList<>();
        for (final InfoItem item : collector.getItems()) {
            if (type.isInstance(item)) {
                items.add(type.cast(item));
            }
        }
        return items;
    }

    public List<Throwable> errors() {
        return collector.getErrors();
    }

    /** The Page that continues this list at url, or null when no token was seen. */
    public Page nextPage(final String url) {
        return Utils.isNullOrEmpty(token) ? null : new Page(url, continuationBody(token));
    }

    /** The collected items of the type with the next page at url. */
    public <T extends InfoItem> InfoItemsPage<T> page(final Class<T> type, final String url) {
        return new InfoItemsPage<>(items(type), nextPage(url), new ArrayList<>(errors()));
    }
}
