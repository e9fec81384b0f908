/*
 * Reads the YouTube home feed through the browse endpoint and turns each page into stream info
 * items. onFetchPage posts the first request and keeps the JSON reply in browseResponse. getName
 * and getInitialPage read that reply, so they need a fetch first. collectStreamsFrom walks each
 * batch and returns its continuation entry, and getNextPageFrom turns that entry into a Page with
 * a ready request body. getPage later posts that body to get the next batch. The visitor data from
 * the first reply is saved to shared preferences and sent with every continuation request.
 */
package com.telvovex.x.youtube.fragments.home;

import com.telvovex.x.youtube.App;
import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.retrofit.ExtractorUtils;
import com.telvovex.x.youtube.util.Constants;
import com.telvovex.x.youtube.util.SharedPrefsHelper;
import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;
import com.grack.nanojson.JsonWriter;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.linkhandler.ListLinkHandler;
import org.schabi.newpipe.extractor.localization.TimeAgoParser;
import org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeStreamInfoItemExtractor;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;
import org.schabi.newpipe.extractor.stream.StreamInfoItemsCollector;
import org.schabi.newpipe.extractor.utils.Utils;

public class HomePageExtractor extends ListExtractor<StreamInfoItem> {
    /**
     * Reply to the first browse request; it is null until onFetchPage has run.
     */
    private JsonObject browseResponse;

    public HomePageExtractor(final StreamingService service,
                             final ListLinkHandler uiHandler) {
        super(service, uiHandler);
    }

    @Override
    public void onFetchPage(final Downloader downloader) throws IOException, ExtractionException {
        // Builds the desktop client context for the extractor's localization and country, adds the
        // fixed browseId for this feed, and encodes the result as UTF-8.
        final byte[] body = JsonWriter.string(YoutubeParsingHelper.prepareDesktopJsonBuilder(getExtractorLocalization(),
                getExtractorContentCountry()).value("browseId", "FEwhat_to_watch").done())
                .getBytes(StandardCharsets.UTF_8);

        browseResponse = ExtractorUtils.getJsonPostResponse("browse", body,
                getExtractorLocalization());

    }

    @Override
    public String getName() throws ParsingException {
        String title = null;
        // Tries the two header shapes in order. If neither is present, or the title text is empty,
        // the method throws rather than returning null.
        JsonObject header = browseResponse.getObject("header");

        if (header.has("feedTabbedHeaderRenderer")) {
            final JsonObject feedTabbedHeaderRendererHeader = header
                    .getObject("feedTabbedHeaderRenderer");
            title = YoutubeParsingHelper.getTextAtKey(feedTabbedHeaderRendererHeader,
                    "title");

        } else if (header.has("c4TabbedHeaderRenderer")) {
            final JsonObject c4TabbedHeaderRendererHeader = header
                    .getObject("c4TabbedHeaderRenderer");
            title = YoutubeParsingHelper.getTextAtKey(c4TabbedHeaderRendererHeader,
                    "title");
        }

        if (!Utils.isNullOrEmpty(title)) {
            return title;
        } else {
            throw new ParsingException("Could not get home title");
        }

    }

    @Override
    public InfoItemsPage<StreamInfoItem> getInitialPage() throws IOException, ExtractionException {
        final StreamInfoItemsCollector collector =
                new StreamInfoItemsCollector(Constants.YOUTUBE_SERVICE_ID);
        final TimeAgoParser timeAgoParser = getTimeAgoParser();
        // Saves this reply's visitorData so that continuation requests can send it. getPage reads
        // the value back from preferences because it runs on a fresh extractor that has no
        // browseResponse.
        SharedPrefsHelper.setStringPrefs(App.getAppContext(), SharedPrefsHelper.Key.VISITOR_DATA.name(), browseResponse.getObject("responseContext")
                .getString("visitorData"));

        // Picks the first tab whose renderer is marked selected and has content, skipping entries
        // that are not objects. If no tab qualifies, it throws with the localized no-results text.
        final JsonObject tabObj = browseResponse.getObject("contents")
                .getObject("twoColumnBrowseResultsRenderer")
                .getArray("tabs")
                .stream()
                .filter(JsonObject.class::isInstance)
                .map(JsonObject.class::cast)
                .map(tab -> tab.getObject("tabRenderer"))
                .filter(tab -> tab.getBoolean("selected"))
                .filter(tab -> tab.has("content"))
                .findFirst()
                .orElseThrow(() -> new ParsingException(App.getAppContext().getString(R.string.no_results)));

        final JsonObject content = tabObj.getObject("content");
        Page nextPage = null;

        if (content != null) {
            final JsonArray videos = content.getObject("richGridRenderer")
                    .getArray("contents");
            JsonObject moreContentObject = collectStreamsFrom(collector, videos, timeAgoParser);
            // The continuation entry found among the grid items decides the next page; without
            // one, nextPage is null and paging stops.
            nextPage = getNextPageFrom(moreContentObject, SharedPrefsHelper.getStringPrefs(App.getAppContext(), SharedPrefsHelper.Key.VISITOR_DATA.name()));
        }
        return new InfoItemsPage<>(collector, nextPage);
    }

    @Override
    public InfoItemsPage<StreamInfoItem> getPage(final Page page)
            throws ExtractionException, IOException {
        final StreamInfoItemsCollector collector =
                new StreamInfoItemsCollector(Constants.YOUTUBE_SERVICE_ID);
        final TimeAgoParser timeAgoParser = getTimeAgoParser();

        final byte[] body = page.getBody();

        final JsonObject ajaxJson = ExtractorUtils.getJsonPostResponse("browse",
                body, getExtractorLocalization());
        final JsonArray wholeListArray = ajaxJson
                .getArray("onResponseReceivedActions");

        // Only the first response action is read. Its continuationItems hold both the new videos
        // and the next continuation entry.
        final JsonObject appendContinuationItemsAction = wholeListArray
                .getObject(0)
                .getObject("appendContinuationItemsAction");
        final JsonArray videos =
                appendContinuationItemsAction.getArray("continuationItems");

        final JsonObject moreContentObject = collectStreamsFrom(collector, videos, timeAgoParser);
        // The visitorData stored by getInitialPage is sent again here, so the same value travels
        // from page to page.
        final Page nextPage = getNextPageFrom(moreContentObject, SharedPrefsHelper.getStringPrefs(App.getAppContext(), SharedPrefsHelper.Key.VISITOR_DATA.name()));

        return new InfoItemsPage<>(collector, nextPage);
    }

    private Page getNextPageFrom(final JsonObject continuations, final String visitorData)
            throws IOException, ExtractionException {
        // An absent or empty continuation marks the end of the feed; returning null tells the
        // caller there are no more items.
        if (Utils.isNullOrEmpty(continuations)) {
            return null;
        }

        final JsonObject nextContinuationData = continuations
                .getObject("continuationEndpoint")
                .getObject("continuationCommand");
        final String token = nextContinuationData.getString("token");
        // The next request goes to the browse endpoint with the key from YoutubeParsingHelper. The
        // body, not the URL, carries the continuation token.
        final String url = "https://www.youtube.com/youtubei/v1/browse?key="
                + YoutubeParsingHelper.getKey() + "&prettyPrint=false";

        // Unlike the first request in onFetchPage, this body also carries visitorData and is built
        // through ExtractorUtils.
        final byte[] body = JsonWriter.string(
                ExtractorUtils.prepareDesktopJsonBuilder(getExtractorLocalization(), getExtractorContentCountry(), visitorData)
                        .value("continuation", token)

                        .done())
                .getBytes(StandardCharsets.UTF_8);

        return new Page(url, body);
    }

    private JsonObject collectStreamsFrom(final StreamInfoItemsCollector collector,
                                          final JsonArray videos,
                                          final TimeAgoParser timeAgoParser) {
        // Empties the collector so the returned page holds only this batch.
        collector.reset();
        JsonObject continuationEndpoint = null;

        // Grid videos and rich items become stream items in their order, and a rich item is
        // unwrapped through content to its videoRenderer. A continuation entry is remembered, and
        // if there are several the last one wins. Other kinds of entry add nothing.
        for (final Object o : videos) {
            final JsonObject video = (JsonObject) o;
            if (video.has("gridVideoRenderer")) {
                collector.commit(new YoutubeStreamInfoItemExtractor(
                        video.getObject("gridVideoRenderer"), timeAgoParser));
            } else if (video.has("richItemRenderer")) {
                collector.commit(new YoutubeStreamInfoItemExtractor(
                        video.getObject("richItemRenderer").getObject("content").getObject("videoRenderer"),
                        timeAgoParser));
            } else if (video.has("continuationItemRenderer")) {
                continuationEndpoint = video.getObject("continuationItemRenderer");
            }
        }
        // Null when the batch had no continuation entry, which getNextPageFrom treats as the last
        // page.
        return continuationEndpoint;
    }
}
