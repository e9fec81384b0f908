/*
 * Fetches the user's channel list in pages from the browse endpoint and turns each channel
 * renderer into a ChannelInfoItem. onFetchPage posts the first request and keeps the reply in
 * browseResponse, which getInitialPage then reads. getPage posts the body of a continuation Page
 * and reads the items appended to the list. Both paths pass their renderer arrays to
 * collectChannelsFrom, which commits the channels and returns the continuation entry.
 * getNextPageFrom then turns that entry into the next Page, or null.
 */
package com.telvovex.x.youtube.fragments.subscription;

import com.telvovex.x.youtube.App;
import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.retrofit.ExtractorUtils;
import com.telvovex.x.youtube.util.Constants;
import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;
import com.grack.nanojson.JsonWriter;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.channel.ChannelInfoItem;
import org.schabi.newpipe.extractor.channel.ChannelInfoItemsCollector;
import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.linkhandler.ListLinkHandler;
import org.schabi.newpipe.extractor.localization.Localization;
import org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeChannelInfoItemExtractor;
import org.schabi.newpipe.extractor.utils.Utils;

/**
 * Lists every channel the signed-in user is subscribed to (browse id FEchannels). Both requests
 * go through ExtractorUtils, so they carry the sign-in headers. Channel renderers are collected
 * wherever they sit in the page: directly, inside item sections, or inside shelves.
 */
public class SubscriptionExtractor extends ListExtractor<ChannelInfoItem> {

    /**
     * Holds the reply to the first browse request. onFetchPage sets it and only getInitialPage
     * reads it, so the fetch has to run before the initial page is requested.
     */
    private JsonObject browseResponse;

    public SubscriptionExtractor(final StreamingService service, final ListLinkHandler linkHandler) {
        super(service, linkHandler);
    }

    @Override
    public void onFetchPage(final Downloader downloader) throws IOException, ExtractionException {
        final Localization localization = getExtractorLocalization();
        // The request body is the desktop client context for the extractor's localization and
        // content country, plus the FEchannels browse id, encoded as UTF-8 bytes.
        final byte[] body = JsonWriter.string(YoutubeParsingHelper.prepareDesktopJsonBuilder(localization,
                getExtractorContentCountry())
                .value("browseId", "FEchannels")
                .done())
                .getBytes(StandardCharsets.UTF_8);
        browseResponse = ExtractorUtils.getJsonPostResponse("browse", body, localization);
    }

    @Override
    public String getName() {
        // The list's name comes from the app's string resources, not from the response.
        return App.getAppContext().getString(R.string.all_subscriptions);
    }

    @Override
    public InfoItemsPage<ChannelInfoItem> getInitialPage() throws IOException, ExtractionException {
        // Each call starts a fresh collector, so a page holds only its own channels.
        final ChannelInfoItemsCollector collector = new ChannelInfoItemsCollector(Constants.YOUTUBE_SERVICE_ID);

        // The first tab that has content holds the list.
        final JsonObject content = browseResponse.getObject("contents")
                .getObject("twoColumnBrowseResultsRenderer")
                .getArray("tabs")
                .stream()
                .filter(JsonObject.class::isInstance)
                .map(JsonObject.class::cast)
                .map(tab -> tab.getObject("tabRenderer"))
                .filter(tab -> tab.has("content"))
                .findFirst()
                .orElseThrow(() -> new ParsingException("Could not get subscriptions"))
                .getObject("content");

        // The walk starts with no continuation. If the section list holds none, getNextPageFrom
        // gets null and the first page is also the last one.
        final JsonObject continuation = collectChannelsFrom(collector,
                content.getObject("sectionListRenderer").getArray("contents"), null);
        return new InfoItemsPage<>(collector, getNextPageFrom(continuation));
    }

    /**
     * Declares only ExtractionException (SubscriptionInfo.getMoreItems passes no IOException on),
     * so a network failure is rethrown as a ParsingException.
     */
    @Override
    public InfoItemsPage<ChannelInfoItem> getPage(final Page page) throws ExtractionException {
        final ChannelInfoItemsCollector collector = new ChannelInfoItemsCollector(Constants.YOUTUBE_SERVICE_ID);
        try {
            // The page's body, which getNextPageFrom built around the continuation token, is
            // posted to the same browse endpoint as the first request.
            final JsonObject ajaxJson = ExtractorUtils.getJsonPostResponse("browse", page.getBody(),
                    getExtractorLocalization());
            // A continuation reply carries its items under its first received action instead of
            // under tabs, so the walk starts from that array.
            final JsonObject continuation = collectChannelsFrom(collector,
                    ajaxJson.getArray("onResponseReceivedActions")
                            .getObject(0)
                            .getObject("appendContinuationItemsAction")
                            .getArray("continuationItems"), null);
            return new InfoItemsPage<>(collector, getNextPageFrom(continuation));
        } catch (IOException e) {
            throw new ParsingException("Could not get subscriptions", e);
        }
    }

    /**
     * Turns a continuationItemRenderer entry into the next Page. The token from its continuation
     * command is wrapped in a fresh desktop client context, as in onFetchPage, but with
     * continuation in place of browseId.
     */
    private Page getNextPageFrom(final JsonObject continuation) throws IOException, ExtractionException {
        // No continuation entry means the list is complete.
        if (Utils.isNullOrEmpty(continuation)) {
            return null;
        }
        final String token = continuation.getObject("continuationEndpoint")
                .getObject("continuationCommand")
                .getString("token");
        final byte[] body = JsonWriter.string(YoutubeParsingHelper.prepareDesktopJsonBuilder(
                getExtractorLocalization(), getExtractorContentCountry())
                .value("continuation", token)
                .done())
                .getBytes(StandardCharsets.UTF_8);
        // The query carries the API key, and prettyPrint=false asks for unindented JSON.
        return new Page("https://www.youtube.com/youtubei/v1/browse?key=" + YoutubeParsingHelper.getKey()
                + "&prettyPrint=false", body);
    }

    /**
     * Commits the channel renderers of the array in order, descending into item sections and
     * shelves, and returns the last continuation entry seen (or the one passed in).
     */
    private JsonObject collectChannelsFrom(final ChannelInfoItemsCollector collector, final JsonArray items,
                                           JsonObject continuation) {
        // Entries are handled in array order, and a continuation found later, including one inside
        // a nested section, replaces an earlier one. Example: [channelRenderer A,
        // itemSectionRenderer {contents: [gridChannelRenderer B, continuationItemRenderer C]}]
        // commits A, then B, and returns C.
        for (final Object o : items) {
            // Entries that are not JSON objects are skipped.
            if (!(o instanceof JsonObject)) continue;
            final JsonObject item = (JsonObject) o;
            if (item.has("channelRenderer")) {
                // List and grid channel renderers are both read by the same YouTube channel item
                // extractor.
                collector.commit(new YoutubeChannelInfoItemExtractor(item.getObject("channelRenderer")));
            } else if (item.has("gridChannelRenderer")) {
                collector.commit(new YoutubeChannelInfoItemExtractor(item.getObject("gridChannelRenderer")));
            } else if (item.has("itemSectionRenderer")) {
                // The current continuation is passed down and the returned one is kept, so a
                // section without a continuation keeps the earlier entry.
                continuation = collectChannelsFrom(collector,
                        item.getObject("itemSectionRenderer").getArray("contents"), continuation);
            } else if (item.has("shelfRenderer")) {
                // A shelf's content is walked first as an expanded list and then as a grid, so
                // expanded channels are committed before grid ones.
                final JsonObject shelf = item.getObject("shelfRenderer").getObject("content");
                continuation = collectChannelsFrom(collector,
                        shelf.getObject("expandedShelfContentsRenderer").getArray("items"), continuation);
                continuation = collectChannelsFrom(collector,
                        shelf.getObject("gridRenderer").getArray("items"), continuation);
            } else if (item.has("continuationItemRenderer")) {
                // The whole entry is kept, and getNextPageFrom later reads its continuation
                // endpoint.
                continuation = item.getObject("continuationItemRenderer");
            }
        }
        return continuation;
    }
}
