/*
 * Fetches the live-stream listing of one channel from the YouTube browse endpoint and turns it
 * into pages of stream items for the NewPipe extractor framework. onFetchPage has to run first: it
 * stores the browse JSON in browseResponse, and getName and getInitialPage both read that field.
 * getInitialPage and getPage each pass a renderer array to collectStreamsFrom, which commits the
 * video entries to a collector and hands back the continuation entry. getNextPageFrom then turns
 * that entry's token into the Page that the next getPage call posts, and getPage uses only that
 * page body, not browseResponse.
 */
package com.telvovex.x.youtube.fragments.channel.live;

import com.telvovex.x.youtube.App;
import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.util.AppUtils;
import com.telvovex.x.youtube.util.Constants;
import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;
import com.grack.nanojson.JsonWriter;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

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

public class ChannelLiveExtractor extends ListExtractor<StreamInfoItem> {
    /**
     * Filled only by onFetchPage; getName and getInitialPage dereference it, so calling them
     * before a fetch fails with a NullPointerException.
     */
    private JsonObject browseResponse;

    public ChannelLiveExtractor(final StreamingService service, final ListLinkHandler linkHandler) {
        super(service, linkHandler);
    }

    @Override
    public void onFetchPage(@Nonnull final Downloader downloader)
            throws IOException, ExtractionException {
        // The body is the desktop client context plus the channel id parsed from the original URL
        // and a fixed params value selecting the channel's live tab; the response is kept whole
        // for later parsing.
        browseResponse = YoutubeParsingHelper.getJsonPostResponse(
                "browse",
                JsonWriter.string(
                        YoutubeParsingHelper.prepareDesktopJsonBuilder(
                                getExtractorLocalization(),
                                getExtractorContentCountry()
                        ).value(
                                "browseId",
                                AppUtils.getChannelId(getOriginalUrl())
                        ).value("params", "EgdzdHJlYW1z8gYECgJ6AA%3D%3D").done()
                ).getBytes(StandardCharsets.UTF_8),
                getExtractorLocalization()
        );
    }

    @Nonnull
    @Override
    public String getName() throws ParsingException {
        final JsonObject responseHeader = browseResponse.getObject("header");
        final String title;

        // Two header shapes are accepted and feedTabbedHeaderRenderer is checked first, so it wins
        // when both are present.
        if (responseHeader.has("feedTabbedHeaderRenderer")) {
            final JsonObject feedHeaderRenderer = responseHeader
                    .getObject("feedTabbedHeaderRenderer");
            title = YoutubeParsingHelper.getTextAtKey(feedHeaderRenderer, "title");
        } else if (responseHeader.has("c4TabbedHeaderRenderer")) {
            final JsonObject c4TabbedHeaderRenderer = responseHeader
                    .getObject("c4TabbedHeaderRenderer");
            title = YoutubeParsingHelper.getTextAtKey(c4TabbedHeaderRenderer, "title");
        } else {
            title = null;
        }

        // A missing header, a missing title and an empty title all end here, so getName never
        // returns null or an empty string.
        if (Utils.isNullOrEmpty(title)) {
            throw new ParsingException("Could not get live title");
        }

        return title;
    }

    @Nonnull
    @Override
    public InfoItemsPage<StreamInfoItem> getInitialPage()
            throws IOException, ExtractionException {
        final StreamInfoItemsCollector collector = new StreamInfoItemsCollector(Constants.YOUTUBE_SERVICE_ID);
        final TimeAgoParser timeAgoParser = getTimeAgoParser();

        // Takes the first tab object whose tabRenderer is marked selected and has content;
        // non-object entries are skipped, and if no tab matches, the error carries the app's
        // localized "no live videos" text, which needs the application context.
        final JsonObject content = browseResponse.getObject("contents")
                .getObject("twoColumnBrowseResultsRenderer")
                .getArray("tabs")
                .stream()
                .filter(JsonObject.class::isInstance)
                .map(JsonObject.class::cast)
                .map(j -> j.getObject("tabRenderer"))
                .filter(j -> j.getBoolean("selected"))
                .filter(j -> j.has("content"))
                .findFirst()
                .orElseThrow(() -> new ParsingException(App.getAppContext().getString(R.string.channel_live_videos_empty)))
                .getObject("content");

        final Page nextPage;

        if (content != null) {
            // The live tab's items sit in a rich grid, so the first page reads
            // richGridRenderer.contents rather than a continuation array.
            final JsonObject continuationItem = collectStreamsFrom(
                    collector,
                    content.getObject("richGridRenderer").getArray("contents"),
                    timeAgoParser
            );
            nextPage = getNextPageFrom(continuationItem);
        } else {
            nextPage = null;
        }

        return new InfoItemsPage<>(collector, nextPage);
    }

    @Nonnull
    @Override
    public InfoItemsPage<StreamInfoItem> getPage(@Nonnull final Page page)
            throws ExtractionException, IOException {
        final StreamInfoItemsCollector collector =
                new StreamInfoItemsCollector(Constants.YOUTUBE_SERVICE_ID);
        final TimeAgoParser timeAgoParser = getTimeAgoParser();

        // The page body already holds the client context and continuation token built by
        // getNextPageFrom, so it is posted unchanged.
        final JsonObject ajaxJson = YoutubeParsingHelper.getJsonPostResponse(
                "browse",
                page.getBody(),
                getExtractorLocalization()
        );

        // Continuation responses put the new items under the first received action's
        // appendContinuationItemsAction, not under the tab structure used by the first page.
        final JsonObject continuationItem = collectStreamsFrom(
                collector,
                ajaxJson.getArray("onResponseReceivedActions")
                        .getObject(0)
                        .getObject("appendContinuationItemsAction")
                        .getArray("continuationItems"),
                timeAgoParser
        );

        return new InfoItemsPage<>(collector, getNextPageFrom(continuationItem));
    }

    //////////////////////////////////////////////////////////////////////////
    // Utils
    //////////////////////////////////////////////////////////////////////////

    private Page getNextPageFrom(final JsonObject continuations)
            throws IOException, ExtractionException {
        // A null or empty continuation marks the last page; returning null gives a page with no
        // next page, and loading stops.
        if (Utils.isNullOrEmpty(continuations)) {
            return null;
        }

        // Only the continuation token is needed; the rest of the continuation endpoint is ignored.
        final String token = continuations
                .getObject("continuationEndpoint")
                .getObject("continuationCommand")
                .getString("token");


        // The request body for the next page is built now and stored in the Page, so getPage can
        // post it later without the original response.
        final byte[] json = JsonWriter.string(
                YoutubeParsingHelper.prepareDesktopJsonBuilder(
                        getExtractorLocalization(),
                        getExtractorContentCountry()
                ).value(
                        "continuation",
                        token
                ).done()
        ).getBytes(StandardCharsets.UTF_8);
        // The URL carries the API key from YoutubeParsingHelper and asks for compact JSON.
        return new Page(
                "https://www.youtube.com/youtubei/v1/browse?key=" +
                        YoutubeParsingHelper.getKey() + "&prettyPrint=false",
                json
        );
    }

    @Nullable
    private JsonObject collectStreamsFrom(@Nonnull final StreamInfoItemsCollector collector,
                                          @Nonnull final JsonArray videos,
                                          @Nonnull TimeAgoParser timeAgoParser) {
        // Clears anything already committed so the returned page holds only this array's items.
        collector.reset();
        JsonObject continuationItem = null;

        // Each entry is cast to JsonObject with no type check, so a non-object element would throw
        // a ClassCastException.
        for (final Object video : videos) {
            final JsonObject videoTabItem = ((JsonObject) video);

            // Grid and rich-grid layouts wrap the video renderer differently; both are unwrapped
            // to one object for YoutubeStreamInfoItemExtractor, and entries of any other type are
            // dropped.
            if (videoTabItem.has("gridVideoRenderer")) {
                collector.commit(new YoutubeStreamInfoItemExtractor(videoTabItem
                        .getObject("gridVideoRenderer"), timeAgoParser));
            } else if (videoTabItem.has("richItemRenderer")) {
                collector.commit(new YoutubeStreamInfoItemExtractor(videoTabItem
                        .getObject("richItemRenderer")
                        .getObject("content")
                        .getObject("videoRenderer"), timeAgoParser));
            } else if (videoTabItem.has("continuationItemRenderer")) {
                // If several continuation entries appear, the last one is kept. For example, 30
                // richItemRenderer entries followed by one continuationItemRenderer give 30
                // committed items and that continuation as the result.
                continuationItem = videoTabItem.getObject("continuationItemRenderer");
            }
        }

        return continuationItem;
    }
}
