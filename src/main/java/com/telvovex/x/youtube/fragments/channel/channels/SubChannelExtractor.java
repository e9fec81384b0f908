/*
 * Fetches a channel's sub-channel listing from the YouTube browse endpoint and turns it into pages
 * of channel items. onFetchPage must run first: it posts a browse request built from the channel
 * id in the original URL and keeps the JSON reply in browseResponse, which getName and
 * getInitialPage then read. Each batch of items goes through collectChannelsFrom, which commits
 * every grid channel entry to a collector and returns the continuation entry. getNextPageFrom
 * turns that entry into a Page whose POST body carries the continuation token, and getPage later
 * sends it to fetch the next batch.
 */
package com.telvovex.x.youtube.fragments.channel.channels;

import com.telvovex.x.youtube.App;
import com.telvovex.x.youtube.retrofit.ExtractorUtils;
import com.telvovex.x.youtube.util.AppUtils;
import com.telvovex.x.youtube.util.Constants;
import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonBuilder;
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

public class SubChannelExtractor extends ListExtractor<ChannelInfoItem> {

    /**
     * Set only by onFetchPage; getName and getInitialPage dereference it directly, so they need a
     * fetched page.
     */
    private JsonObject browseResponse;

    public SubChannelExtractor(final StreamingService service, final ListLinkHandler linkHandler) {
        super(service, linkHandler);
    }

    @Override
    public void onFetchPage(final Downloader downloader) throws IOException, ExtractionException {
        final Localization localization = getExtractorLocalization();

        // The body is the desktop client context for the extractor's localization and country,
        // plus the channel id parsed from the URL as browseId and a fixed params value sent
        // unchanged with every request.
        JsonBuilder<JsonObject> body = YoutubeParsingHelper.prepareDesktopJsonBuilder(localization, getExtractorContentCountry())
                .value("browseId", AppUtils.getChannelId(getOriginalUrl()))
                .value("params", "EghjaGFubmVsc_IGBAoCUgA%3D");

        // The POST helper takes a raw byte body, so the built JSON is serialized and encoded as
        // UTF-8 here.
        byte[] json = JsonWriter.string(body.done()).getBytes(StandardCharsets.UTF_8);

        browseResponse = ExtractorUtils.getJsonPostResponse("browse", json, localization);
    }

    @Override
    public String getName() throws ParsingException {
        // The title is read from whichever of the two header renderer kinds is present; with
        // neither, the name is null, so callers must accept a null name.
        final JsonObject header = browseResponse.getObject("header");
        if (header.has("feedTabbedHeaderRenderer")) {
            return YoutubeParsingHelper.getTextAtKey(
                    header.getObject("feedTabbedHeaderRenderer"), "title");
        } else if (header.has("c4TabbedHeaderRenderer")) {
            return YoutubeParsingHelper.getTextAtKey(
                    header.getObject("c4TabbedHeaderRenderer"), "title");
        } else {
            return null;
        }
    }

    @Override
    public InfoItemsPage<ChannelInfoItem> getInitialPage() throws ExtractionException, IOException {
        ChannelInfoItemsCollector collector = new ChannelInfoItemsCollector(Constants.YOUTUBE_SERVICE_ID);

        // Takes the first tab that is marked selected and has content; tabs without a selected
        // flag are skipped. If no tab qualifies, a ParsingException carrying the localized
        // empty-list text ends extraction instead of returning an empty page.
        JsonObject content = browseResponse.getObject("contents")
                .getObject("twoColumnBrowseResultsRenderer")
                .getArray("tabs")
                .stream()
                .filter(JsonObject.class::isInstance)
                .map(JsonObject.class::cast)
                .map(json -> json.getObject("tabRenderer"))
                .filter(tab -> tab.getBoolean("selected"))
                .filter(tab -> tab.has("content"))
                .findFirst()
                .orElseThrow(() -> new ParsingException(App.getAppContext()
                        .getString(com.telvovex.x.youtube.R.string.channel_sub_channels_empty)))
                .getObject("content");

        Page nextPage = null;
        if (content != null) {
            // Only the first section and the first item section inside it are read, so grid items
            // anywhere else in the reply are not collected.
            JsonArray contents = content.getObject("sectionListRenderer")
                    .getArray("contents")
                    .getObject(0)
                    .getObject("itemSectionRenderer")
                    .getArray("contents")
                    .getObject(0)
                    .getObject("gridRenderer")
                    .getArray("items");

            // With no grid items, the page comes back empty and with no next page.
            if (contents != null && !contents.isEmpty()) {
                JsonObject continuation = collectChannelsFrom(collector, contents);
                nextPage = getNextPageFrom(continuation);
            }
        }

        return new InfoItemsPage<>(collector, nextPage);
    }

    /**
     * Posts the page's stored body to browse and reads the items from the first
     * append-continuation action. A fresh collector per call means only this batch's items are
     * returned.
     */
    @Override
    public InfoItemsPage<ChannelInfoItem> getPage(final Page page) throws ExtractionException, IOException {
        ChannelInfoItemsCollector collector = new ChannelInfoItemsCollector(Constants.YOUTUBE_SERVICE_ID);

        JsonObject ajaxJson = YoutubeParsingHelper.getJsonPostResponse("browse", page.getBody(), getExtractorLocalization());
        JsonObject continuation = collectChannelsFrom(collector,
                ajaxJson.getArray("onResponseReceivedActions")
                        .getObject(0)
                        .getObject("appendContinuationItemsAction")
                        .getArray("continuationItems"));

        return new InfoItemsPage<>(collector, getNextPageFrom(continuation));
    }

    /**
     * A null or empty continuation means there are no more pages, so null is returned. Otherwise
     * the token under continuationEndpoint.continuationCommand is wrapped in a new desktop-context
     * body. The Page's URL is the browse endpoint with the API key, and its other fields stay null
     * because getPage reads only the body.
     */
    private Page getNextPageFrom(final JsonObject continuations) throws IOException, ExtractionException {
        if (Utils.isNullOrEmpty(continuations)) {
            return null;
        } else {
            String token = continuations.getObject("continuationEndpoint")
                    .getObject("continuationCommand")
                    .getString("token");

            JsonBuilder<JsonObject> body = YoutubeParsingHelper.prepareDesktopJsonBuilder(getExtractorLocalization(), getExtractorContentCountry())
                    .value("continuation", token);

            byte[] json = JsonWriter.string(body.done()).getBytes(StandardCharsets.UTF_8);

            return new Page("https://www.youtube.com/youtubei/v1/browse?key=" + YoutubeParsingHelper.getKey()
                    + "&prettyPrint=false", null, null, null, json);
        }
    }

    /**
     * The collector is reset first so items committed by an earlier call do not carry over. Each
     * element is cast to JsonObject, so every entry must be a JSON object. Entries with neither
     * key are skipped, and if several continuation entries appear, the last one wins. For example,
     * [channel A, channel B, continuation] commits A and B and returns the continuation.
     */
    private JsonObject collectChannelsFrom(final ChannelInfoItemsCollector collector, final JsonArray channels) {
        collector.reset();

        JsonObject continuation = null;
        for (Object o : channels) {
            JsonObject item = (JsonObject) o;
            if (item.has("gridChannelRenderer")) {
                collector.commit(new YoutubeChannelInfoItemExtractor(
                        item.getObject("gridChannelRenderer")
                ));
            } else if (item.has("continuationItemRenderer")) {
                continuation = item.getObject("continuationItemRenderer");
            }
        }

        return continuation;
    }
}
