/*
 * Fetches the Watch Later playlist through YouTube's browse endpoint and turns its video entries
 * into pages of StreamInfoItem. onFetchPage must run first because it stores the raw response in
 * browseResponse, and getInitialPage then walks that response to find the video list. Later pages
 * come from getPage, which posts the continuation body carried in a Page. Both page methods use
 * collectStreamsFrom to convert entries and getNextPageFrom to build the next Page from a trailing
 * continuation item, so a null next page marks the end of the list.
 */
package com.telvovex.x.youtube.fragments.library.watchlater;

import com.telvovex.x.youtube.App;
import com.telvovex.x.youtube.extractors.stream.CustomYoutubeStreamInfoItemExtractor;
import com.telvovex.x.youtube.fragments.list.playlist.PrivatePlaylistExtractor;
import com.telvovex.x.youtube.retrofit.ExtractorUtils;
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
import org.schabi.newpipe.extractor.linkhandler.ListLinkHandler;
import org.schabi.newpipe.extractor.localization.Localization;
import org.schabi.newpipe.extractor.localization.TimeAgoParser;
import org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;
import org.schabi.newpipe.extractor.stream.StreamInfoItemsCollector;
import org.schabi.newpipe.extractor.utils.Utils;

public class WatchLaterExtractor extends ListExtractor<StreamInfoItem> {

    /**
     * Raw JSON of the first browse request, set only by onFetchPage and read by getInitialPage
     * (and a subclass's getName), so it stays null until the page has been fetched.
     */
    protected JsonObject browseResponse;

    public WatchLaterExtractor(final StreamingService service,
                            final ListLinkHandler linkHandler) {
        super(service, linkHandler);
    }

    @Override
    public void onFetchPage(final Downloader downloader) throws IOException, ExtractionException {
        final Localization localization = getExtractorLocalization();
        // Request body for the desktop client, carrying the extractor's localization, its content
        // country and the browse id (getBrowseId), encoded as UTF-8 bytes for the POST.
        final byte[] body = JsonWriter.string(YoutubeParsingHelper.prepareDesktopJsonBuilder(localization,
                getExtractorContentCountry())
                .value("browseId", getBrowseId())
                .done())
                .getBytes(StandardCharsets.UTF_8);
        browseResponse = ExtractorUtils.getJsonPostResponse("browse", body, localization);
    }

    /**
     * The playlist this extractor reads: Watch later.
     */
    protected String getBrowseId() throws ExtractionException {
        return "VLWL";
    }

    @Override
    public String getName() {
        // The title comes from an app string resource rather than from the response, so it does
        // not depend on a fetched page.
        return App.getAppContext().getString(com.telvovex.x.youtube.R.string.watch_later);
    }

    @Override
    public InfoItemsPage<StreamInfoItem> getInitialPage() throws IOException, ExtractionException {
        final StreamInfoItemsCollector collector = new StreamInfoItemsCollector(getServiceId());

        // Walks the first tab's section list and keeps the first section whose leading item holds
        // either a playlistVideoListRenderer or a playlistSegmentRenderer; entries that are not
        // objects are skipped, and null means no section matched.
        final JsonObject playlistResponse = browseResponse.getObject("contents")
                .getObject("twoColumnBrowseResultsRenderer")
                .getArray("tabs")
                .getObject(0)
                .getObject("tabRenderer")
                .getObject("content")
                .getObject("sectionListRenderer")
                .getArray("contents")
                .stream()
                .filter(JsonObject.class::isInstance)
                .map(JsonObject.class::cast)
                .map(content -> content.getObject("itemSectionRenderer")
                        .getArray("contents")
                        .getObject(0))
                .filter(content -> content.has("playlistVideoListRenderer")
                        || content.has("playlistSegmentRenderer"))
                .findFirst()
                .orElse(null);

        Page nextPage = null;
        // Only the video-list renderer is read, so a segment renderer or no match yields an empty
        // page with no next page.
        if (playlistResponse != null && playlistResponse.has("playlistVideoListRenderer")) {
            JsonArray videos = playlistResponse
                    .getObject("playlistVideoListRenderer")
                    .getArray("contents");
            collectStreamsFrom(collector, videos);
            // The continuation item sits at the end of the same contents array, so the next page
            // is derived from the videos just collected.
            nextPage = getNextPageFrom(videos);
        }

        return new InfoItemsPage<>(collector, nextPage);
    }

    @Override
    public InfoItemsPage<StreamInfoItem> getPage(final Page page) throws IOException, ExtractionException {
        if (page == null || Utils.isNullOrEmpty(page.getUrl())) {
            throw new IllegalArgumentException("Page doesn't contain an URL");
        }

        final StreamInfoItemsCollector collector = new StreamInfoItemsCollector(getServiceId());
        final Localization localization = getExtractorLocalization();

        // The POST uses only page.getBody(), which is the continuation request built by
        // getNextPageFrom; the page URL only has to be present for the check above.
        final JsonObject ajaxJson = YoutubeParsingHelper.getJsonPostResponse("browse", page.getBody(), localization);

        // Continuation responses put their items under the first onResponseReceivedActions entry,
        // and they mix videos with a possible trailing continuation item.
        final JsonArray videos = ajaxJson.getArray("onResponseReceivedActions")
                .getObject(0)
                .getObject("appendContinuationItemsAction")
                .getArray("continuationItems");

        collectStreamsFrom(collector, videos);
        return new InfoItemsPage<>(collector, getNextPageFrom(videos));
    }


    /**
     * Returns a Page only when the array's last element is a continuationItemRenderer; a null or
     * empty array, or any other last element, means the list is exhausted.
     */
    private Page getNextPageFrom(final JsonArray videos) throws IOException, ExtractionException {
        if (Utils.isNullOrEmpty(videos)) {
            return null;
        }

        // Only the final element is checked: with 101 entries, index 100 is the one inspected.
        final JsonObject continuation = videos.getObject(videos.size() - 1);
        if (continuation.has("continuationItemRenderer")) {
            final String token = continuation.getObject("continuationItemRenderer")
                    .getObject("continuationEndpoint")
                    .getObject("continuationCommand")
                    .getString("token");

            // A fresh request body holding only the token plus localization and country, so a
            // later getPage needs no state from the first response.
            final byte[] body = JsonWriter.string(
                    YoutubeParsingHelper.prepareDesktopJsonBuilder(getExtractorLocalization(),
                            getExtractorContentCountry())
                            .value("continuation", token)
                            .done())
                    .getBytes(StandardCharsets.UTF_8);

            return new Page("https://www.youtube.com/youtubei/v1/browse?key=" + YoutubeParsingHelper.getKey()
                    + "&prettyPrint=false", body);
        }
        return null;
    }

    /**
     * Wraps each playlistVideoRenderer entry in a stream item extractor and commits them in array
     * order; continuation items and other renderers are dropped by the filter, and all entries
     * share one TimeAgoParser.
     */
    private void collectStreamsFrom(final StreamInfoItemsCollector collector, final JsonArray videos) {
        final TimeAgoParser timeAgoParser = getTimeAgoParser();

        videos.stream()
                .filter(JsonObject.class::isInstance)
                .map(JsonObject.class::cast)
                .filter(video -> video.has("playlistVideoRenderer"))
                .map(video -> {
                    return new CustomYoutubeStreamInfoItemExtractor(
                            video.getObject("playlistVideoRenderer"), timeAgoParser);
                })
                .peek(PrivatePlaylistExtractor::keepSetVideoId)
                .forEachOrdered(collector::commit);
    }

}
