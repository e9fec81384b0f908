/*
 * Asks the YouTube browse endpoint for a channel's Shorts and turns the reply into stream items.
 * onFetchPage posts the channel id with a fixed params value and keeps the JSON reply in
 * browseResponse. getName and getInitialPage read that reply, so both work only after a fetch.
 * getInitialPage also saves the reply's visitor data in shared preferences, and getNextPageFrom
 * reads it back for every continuation request, including those that getPage makes on a separate
 * extractor that was never fetched. collectStreamsFrom wraps each grid entry in a
 * YouTubeShortInfoItemExtractor and returns the continuation entry, which getNextPageFrom turns
 * into the next Page.
 */
package com.telvovex.x.youtube.fragments.channel.shorts;

import com.telvovex.x.youtube.App;
import com.telvovex.x.youtube.retrofit.ExtractorUtils;
import com.telvovex.x.youtube.util.AppUtils;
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
import org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;
import org.schabi.newpipe.extractor.stream.StreamInfoItemsCollector;
import org.schabi.newpipe.extractor.utils.Utils;

public class ChannelShortsExtractor extends ListExtractor<org.schabi.newpipe.extractor.stream.StreamInfoItem> {
    /**
     * Raw reply from onFetchPage; it stays null until fetchPage has run.
     */
    private JsonObject browseResponse;

    public ChannelShortsExtractor(final StreamingService service,
                                 final ListLinkHandler uiHandler) {
        super(service, uiHandler);
    }

    @Override
    public void onFetchPage(final Downloader downloader)
            throws IOException, ExtractionException {
        // The channel id comes from the original URL, not the link handler's id, and the params
        // value is sent exactly as written.
        browseResponse = YoutubeParsingHelper.getJsonPostResponse("browse", JsonWriter.string(
                YoutubeParsingHelper.prepareDesktopJsonBuilder(getExtractorLocalization(), getExtractorContentCountry())
                        .value("browseId", AppUtils.getChannelId(getOriginalUrl()))
                        .value("params", "EgZzaG9ydHPyBgUKA5oBAA%3D%3D")
                        .done()).getBytes(StandardCharsets.UTF_8), getExtractorLocalization());
    }

    @Override
    public String getName() throws ParsingException {
        final String title;
        // The title may sit in either of two header renderers and the first one present is used;
        // when neither is present the title stays null, which the check below turns into a
        // ParsingException.
        JsonObject headerJsonObject = browseResponse.getObject("header");
        if (headerJsonObject.has("feedTabbedHeaderRenderer")) {
            title = YoutubeParsingHelper.getTextAtKey(headerJsonObject.getObject("feedTabbedHeaderRenderer"), "title");
        } else if (headerJsonObject.has("c4TabbedHeaderRenderer")) {
            title = YoutubeParsingHelper.getTextAtKey(headerJsonObject.getObject("c4TabbedHeaderRenderer"), "title");
        } else {
            title=null;
        }

        if (Utils.isNullOrEmpty(title)) {
            throw new ParsingException("Could not get shorts title");
        }
        return title;
    }


    @Override
    public InfoItemsPage<StreamInfoItem> getInitialPage() throws IOException, ExtractionException {
        final StreamInfoItemsCollector collector = new StreamInfoItemsCollector(Constants.YOUTUBE_SERVICE_ID);
        // Saved before the tabs are parsed, so getNextPageFrom, here and in getPage of any later
        // extractor, sends the visitor data this reply carried.
        SharedPrefsHelper.setStringPrefs(App.getAppContext(), SharedPrefsHelper.Key.VISITOR_DATA.name(), browseResponse.getObject("responseContext").getString("visitorData"));

        // Only the first tab that is marked selected and has content is used; if no tab matches,
        // the ParsingException carries the app's empty-shorts message.
        final JsonObject tabRenderer = browseResponse.getObject("contents")
                .getObject("twoColumnBrowseResultsRenderer")
                .getArray("tabs")
                .stream()
                .filter(JsonObject.class::isInstance)
                .map(JsonObject.class::cast)
                .map(tab -> tab.getObject("tabRenderer"))
                .filter(tab -> tab.getBoolean("selected"))
                .filter(tab -> tab.has("content"))
                .findFirst()
                .orElseThrow(() -> new ParsingException(App.getAppContext()
                        .getString(com.telvovex.x.youtube.R.string.channel_shorts_videos_empty)));

        final JsonObject content = tabRenderer.getObject("content");

        Page nextPage;
        // The stream above already required content, so this is the normal path; the null branch
        // gives a page with no next page.
        if (content != null) {
            final JsonArray contents = content.getObject("richGridRenderer").getArray("contents");
            JsonObject continuation = collectStreamsFrom(collector, contents);
            // A null continuation makes getNextPageFrom return null, which marks the last page.
            nextPage = getNextPageFrom(continuation,
                    SharedPrefsHelper.getStringPrefs(App.getAppContext(), SharedPrefsHelper.Key.VISITOR_DATA.name()));

        } else {
            nextPage = null;
        }
        return new InfoItemsPage<>(collector, nextPage);
    }

    @Override
    public InfoItemsPage<org.schabi.newpipe.extractor.stream.StreamInfoItem> getPage(final Page page) throws ExtractionException, IOException {
        final StreamInfoItemsCollector collector = new StreamInfoItemsCollector(Constants.YOUTUBE_SERVICE_ID);

        // The Page body already holds the continuation token and client context that
        // getNextPageFrom built, so browseResponse is not needed here.
        final JsonObject ajaxJson = YoutubeParsingHelper.getJsonPostResponse("browse", page.getBody(), getExtractorLocalization());
        // More items arrive as an append action, and only the first received action is read.
        final JsonArray sectionListContinuation = ajaxJson.getArray("onResponseReceivedActions")
                .getObject(0)
                .getObject("appendContinuationItemsAction")
                .getArray("continuationItems");

        final JsonObject continuation = collectStreamsFrom(collector, sectionListContinuation);

        return new InfoItemsPage<>(collector, getNextPageFrom(continuation,
                SharedPrefsHelper.getStringPrefs(App.getAppContext(), SharedPrefsHelper.Key.VISITOR_DATA.name())));
    }

    private Page getNextPageFrom(final JsonObject continuations, final String visitorData)
            throws IOException, ExtractionException {
        // A missing or empty continuation entry means there is nothing more to load, so null ends
        // paging.
        if (Utils.isNullOrEmpty(continuations)) {
            return null;
        }

        final String token = continuations.getObject("continuationEndpoint")
                .getObject("continuationCommand")
                .getString("token");

        // Built with the app's ExtractorUtils builder so that the stored visitor data is sent
        // together with the token.
        final byte[] body = JsonWriter.string(ExtractorUtils.prepareDesktopJsonBuilder(getExtractorLocalization(),
                        getExtractorContentCountry(), visitorData)
                .value("continuation", token)
                .done())
                .getBytes(StandardCharsets.UTF_8);

        // The URL carries the helper's API key and asks for compact output; the POST body carries
        // the actual request.
        return new Page("https://www.youtube.com/youtubei/v1/browse?key=" + YoutubeParsingHelper.getKey()
                + "&prettyPrint=false", body);
    }

    private JsonObject collectStreamsFrom(final StreamInfoItemsCollector collector,
                                          final JsonArray videos) {
        // Empties the collector so that the page holds only the items from this array.
        collector.reset();
        JsonObject continuation = null;
        // Each element is cast to JsonObject. Entries with neither key are skipped, and if several
        // continuation entries appear, the last one wins.
        for (final Object object : videos) {
            final JsonObject video = ((JsonObject) object);
            if (video.has("richItemRenderer")) {
                // Only the reelItemRenderer object is passed on; the item extractor reads
                // headline, videoId, view counts and thumbnails from it.
                collector.commit(
                        new YouTubeShortInfoItemExtractor(video
                                .getObject("richItemRenderer")
                                .getObject("content")
                                .getObject("reelItemRenderer")));
            } else if (video.has("continuationItemRenderer")) {
                continuation = video.getObject("continuationItemRenderer");
            }
        }

        return continuation;
    }

}
