/*
 * Extracts videos from the subscriptions feed through the browse endpoint. onFetchPage posts a
 * request for the feed and keeps the JSON in browseResponse, which getName and getInitialPage then
 * read. getPage posts a continuation body taken from a Page. Both page paths run the same loop,
 * which commits videos to a collector and returns the continuation entry; getNextPageFrom turns
 * that entry into the next Page, or into null at the end.
 */
package com.telvovex.x.youtube.fragments.subscription.feeds;

import com.telvovex.x.youtube.App;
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
import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.linkhandler.ListLinkHandler;
import org.schabi.newpipe.extractor.localization.Localization;
import org.schabi.newpipe.extractor.localization.TimeAgoParser;
import org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeStreamInfoItemExtractor;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;
import org.schabi.newpipe.extractor.stream.StreamInfoItemsCollector;
import org.schabi.newpipe.extractor.utils.Utils;

public class FeedsExtractor extends ListExtractor<StreamInfoItem> {

    /**
     * Set only by onFetchPage; getName and getInitialPage read it, but getPage does not.
     */
    private JsonObject browseResponse;

    public FeedsExtractor(final StreamingService service, final ListLinkHandler linkHandler) {
        super(service, linkHandler);
    }

    @Override
    public void onFetchPage(final Downloader downloader)
            throws IOException, ExtractionException {
        final Localization localization = getExtractorLocalization();

        // The body is the desktop client context for this localization and country plus browseId
        // FEsubscriptions, written as UTF-8 JSON bytes.
        browseResponse = ExtractorUtils.getJsonPostResponse("browse", JsonWriter.string(
                YoutubeParsingHelper.prepareDesktopJsonBuilder(localization, getExtractorContentCountry())
                        .value("browseId", "FEsubscriptions")//the subscriptions feed page
                        .done())
                .getBytes(StandardCharsets.UTF_8), localization);
    }

    @Override
    public String getName() throws ParsingException {
        final JsonObject header = browseResponse.getObject("header");

        String titleText = null;
        // A feed header is tried first and a channel-style header second; with neither, titleText
        // stays null and the check below throws.
        if (header.has("feedTabbedHeaderRenderer")) {
            titleText = YoutubeParsingHelper.getTextAtKey(header.getObject("feedTabbedHeaderRenderer"), "title");
        } else if (header.has("c4TabbedHeaderRenderer")) {
            titleText = YoutubeParsingHelper.getTextAtKey(header.getObject("c4TabbedHeaderRenderer"), "title");
        }

        if (Utils.isNullOrEmpty(titleText)) {
            throw new ParsingException("Could not get feeds title");
        }return titleText;
    }

    @Override
    public InfoItemsPage<StreamInfoItem> getInitialPage()
            throws ExtractionException, IOException {
        final StreamInfoItemsCollector collector = new StreamInfoItemsCollector(Constants.YOUTUBE_SERVICE_ID);
        final TimeAgoParser timeAgoParser = getTimeAgoParser();

        // Picks the first tab whose tabRenderer is selected and has content; nanojson gives false
        // for a missing selected key, so such tabs are skipped. For example, tabs [unselected,
        // selected with content] resolve to the second tab's content; if no tab passes, a
        // ParsingException with the localized error text is thrown.
        final JsonObject tabContent =
                browseResponse.getObject("contents")
                        .getObject("twoColumnBrowseResultsRenderer")
                        .getArray("tabs").stream()
                        .filter(JsonObject.class::isInstance).map(JsonObject.class::cast)
                        .map(tab -> tab.getObject("tabRenderer"))
                        .filter(tr -> tr.getBoolean("selected"))
                        .filter(tr -> tr.has("content"))
                        .findFirst()
                        .orElseThrow(() ->
                                new ParsingException(App.getAppContext().getString(com.telvovex.x.youtube.R.string.error_get_new_videos_from_subscriptions)))
                        .getObject("content");

        final Page nextPage;
        if(tabContent != null) {
            // The videos sit in richGridRenderer.contents, and the continuation found among them
            // becomes the next page.
            nextPage = getNextPageFrom(
                    collectStreamsFrom(collector, tabContent.getObject("richGridRenderer").getArray("contents"), timeAgoParser));
        }
        else {
            nextPage = null;
        }

        return new InfoItemsPage<>(collector, nextPage);
    }

    @Override
    public InfoItemsPage<StreamInfoItem> getPage(final Page page) throws ExtractionException, IOException {
        final StreamInfoItemsCollector collector = new StreamInfoItemsCollector(Constants.YOUTUBE_SERVICE_ID);
        final TimeAgoParser timeAgoParser = getTimeAgoParser();

        // page.getBody() already holds the whole continuation request, so nothing from onFetchPage
        // is needed here.
        final JsonObject ajaxJson = ExtractorUtils.getJsonPostResponse("browse", page.getBody(),
                getExtractorLocalization());

        // Only the first response action is read; its appended items hold the videos and, when
        // more exist, the next continuation entry.
        final JsonObject continuationItem = collectStreamsFrom(
                collector, ajaxJson.getArray("onResponseReceivedActions")
                        .getObject(0)
                        .getObject("appendContinuationItemsAction")
                        .getArray("continuationItems"), timeAgoParser);

        return new InfoItemsPage<>(collector, getNextPageFrom(continuationItem));
    }

    private Page getNextPageFrom(final JsonObject continuationItem)
            throws IOException, ExtractionException {

        // A missing or empty continuation entry means the feed has no further page.
        if (Utils.isNullOrEmpty(continuationItem)) {
            return null;
        }

        final String continuation = continuationItem.getObject("continuationEndpoint")
                .getObject("continuationCommand")
                .getString("token");

        // Uses the same client context as the first request, but carries the continuation token
        // instead of a browseId, so the server returns the following slice.
        final byte[] body = JsonWriter.string(
                YoutubeParsingHelper.prepareDesktopJsonBuilder(getExtractorLocalization(), getExtractorContentCountry())
                        .value("continuation", continuation).done()).getBytes(StandardCharsets.UTF_8);

        // The Page holds the endpoint url with the API key plus the prepared body; getPage posts
        // only the body.
        return new Page("https://www.youtube.com/youtubei/v1/browse?key=" + YoutubeParsingHelper.getKey()
                + "&prettyPrint=false", body);
    }


    /**
     * Method to collect the streams and return the continuation {@link JsonObject}
     **/
    private JsonObject collectStreamsFrom(final StreamInfoItemsCollector collector, final JsonArray videos,
                                          final TimeAgoParser timeAgoParser) {
        // The collector is cleared first, so each call returns only this batch's items.
        collector.reset();

        JsonObject continuation = null;
        for(final Object obj : videos) {
            // Every entry is cast to JsonObject, so an entry that is not an object throws
            // ClassCastException.
            final JsonObject video = (JsonObject) obj;

            // Grid videos, and rich items that wrap a videoRenderer, are committed through the
            // same item extractor; other kinds of entry are skipped.
            if (video.has("gridVideoRenderer")) {
                collector.commit(new YoutubeStreamInfoItemExtractor(video.getObject("gridVideoRenderer"), timeAgoParser));
            }else if (video.has("richItemRenderer")) {
                final JsonObject richItem =
                        video.getObject("richItemRenderer")
                                .getObject("content")
                                .getObject("videoRenderer");

                collector.commit(new YoutubeStreamInfoItemExtractor(richItem, timeAgoParser));
            }else if(video.has("continuationItemRenderer")) {
                // If several continuation entries appear, the last one wins. For example,
                // [gridVideo, richItem, continuation] commits two items and returns the
                // continuation.
                continuation = video.getObject("continuationItemRenderer");
            }
        }return continuation;
    }

}
