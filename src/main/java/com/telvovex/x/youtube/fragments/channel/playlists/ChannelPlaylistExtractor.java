/*
 * Fetches a channel's playlists tab from YouTube's internal browse endpoint and turns it into
 * pages of playlist items. onFetchPage must run first, because it stores the browse response that
 * getName and getInitialPage read. getInitialPage walks that response down to the playlist grid,
 * while getPage posts the body carried by a Page and reads the appended continuation items
 * instead. Both pass their item array to collectPlaylistsFrom, which fills the collector and
 * returns the continuation renderer. getNextPageFrom then turns that renderer into the next Page,
 * or null at the end.
 */
package com.telvovex.x.youtube.fragments.channel.playlists;

import com.telvovex.x.youtube.App;
import com.telvovex.x.youtube.retrofit.ExtractorUtils;
import com.telvovex.x.youtube.util.AppUtils;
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
import org.schabi.newpipe.extractor.playlist.PlaylistInfoItem;
import org.schabi.newpipe.extractor.playlist.PlaylistInfoItemsCollector;
import org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper;
import org.schabi.newpipe.extractor.utils.Utils;

public class ChannelPlaylistExtractor extends ListExtractor<PlaylistInfoItem> {
    /**
     * Response of the initial browse request, set by onFetchPage; getPage reads its own local
     * response and leaves this field unchanged.
     */
    private JsonObject browseResponse;
    /**
     * Channel title, overwritten on every page load and handed to each playlist item as its
     * uploader name.
     */
    private String uploaderName = "";
    public ChannelPlaylistExtractor(final StreamingService service, final ListLinkHandler linkHandler) {
        super(service, linkHandler);
    }


    @Override
    public void onFetchPage(final Downloader downloader) throws IOException, ExtractionException {
        final Localization localization = getExtractorLocalization();
        final String contentCountry = getExtractorContentCountry();

        // browse request for the channel's playlists tab
        final byte[] body = JsonWriter.string(YoutubeParsingHelper.prepareDesktopJsonBuilder(localization, contentCountry)
                .value("browseId", AppUtils.getChannelId(getOriginalUrl()))
                .value("params", "EglwbGF5bGlzdHMgAQ%3D%3D")
                .done()).getBytes(StandardCharsets.UTF_8);
        // The channel id parsed from the original URL is sent as browseId, and the parsed response
        // is kept for the getters that follow.
        browseResponse = ExtractorUtils.getJsonPostResponse("browse", body, localization);
    }

    @Override
    public String getName() throws ParsingException {
        String name = null;
        final JsonObject headerObject = browseResponse.getObject("header");
        if (headerObject.has("feedTabbedHeaderRenderer")) {
            name = YoutubeParsingHelper.getTextAtKey(headerObject
                    .getObject("feedTabbedHeaderRenderer"), "title");
        } else if (headerObject.has("c4TabbedHeaderRenderer")) {
            name = YoutubeParsingHelper.getTextAtKey(headerObject
                    .getObject("c4TabbedHeaderRenderer"), "title");
        }

        if (Utils.isNullOrEmpty(name)) {
            throw new ParsingException("Could not get playlists title");
        }
        return name;

    }

    @Override
    public InfoItemsPage<PlaylistInfoItem> getInitialPage() throws ExtractionException, IOException {
        final PlaylistInfoItemsCollector collector = new PlaylistInfoItemsCollector(Constants.YOUTUBE_SERVICE_ID);
        uploaderName = browseResponse.getObject("metadata")
                .getObject("channelMetadataRenderer")
                .getString("title");
        // Only a tab marked selected that also carries content is used; if none matches, the
        // ParsingException carries the localized empty-playlists text, so callers show that
        // message as the error.
        final JsonObject playlistTab = browseResponse.getObject("contents")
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
                        .getString(com.telvovex.x.youtube.R.string.channel_playlists_empty)));

        final JsonObject playlistTabContent = playlistTab.getObject("content");

        Page nextPage = null;
        if (playlistTabContent != null) {
            // Only the first section and its first item section are read, so playlists placed in
            // any later section are not collected.
            final JsonArray playlists = playlistTabContent.getObject("sectionListRenderer")
                    .getArray("contents")
                    .getObject(0)
                    .getObject("itemSectionRenderer")
                    .getArray("contents")
                    .getObject(0)
                    .getObject("gridRenderer")
                    .getArray("items");

            // An empty grid gives an empty page with a null next page, so paging stops there.
            if (playlists != null && !playlists.isEmpty()) {
                final JsonObject continuation = collectPlaylistsFrom(collector, playlists, uploaderName);
                nextPage = getNextPageFrom(continuation);
            }
        }

        return new InfoItemsPage<>(collector, nextPage);
    }

    @Override
    public InfoItemsPage<PlaylistInfoItem> getPage(final Page page) throws ExtractionException, IOException {
        final PlaylistInfoItemsCollector collector = new PlaylistInfoItemsCollector(Constants.YOUTUBE_SERVICE_ID);
        // Posts the body stored in the Page rather than reading the fetched field, so this works
        // on an extractor whose onFetchPage never ran, as ChannelPlaylistInfo.getMoreItems relies
        // on.
        final JsonObject browseResponse = YoutubeParsingHelper.getJsonPostResponse("browse", page.getBody(), getExtractorLocalization());
        uploaderName = browseResponse.getObject("metadata")
                .getObject("channelMetadataRenderer")
                .getString("title");

        // Continuation responses carry their items under the first appendContinuationItemsAction
        // instead of inside a grid renderer.
        final JsonArray contents = browseResponse.getArray("onResponseReceivedActions")
                .getObject(0)
                .getObject("appendContinuationItemsAction")
                .getArray("continuationItems");
        final JsonObject continuation = collectPlaylistsFrom(collector, contents, uploaderName);

        return new InfoItemsPage<>(collector, getNextPageFrom(continuation));
    }

    /**
     * A null or empty continuation yields a null Page, which marks the last page; otherwise the
     * token is wrapped in a fresh request body.
     */
    private Page getNextPageFrom(final JsonObject continuationObject) throws IOException, ExtractionException {
        if (Utils.isNullOrEmpty(continuationObject)) return null;
        final String continuation = continuationObject.getObject("continuationEndpoint")
                .getObject("continuationCommand")
                .getString("token");

        final byte[] body = JsonWriter.string(YoutubeParsingHelper.prepareDesktopJsonBuilder(getExtractorLocalization(), getExtractorContentCountry())
                .value("continuation", continuation)
                .done()).getBytes(StandardCharsets.UTF_8);

        // The Page keeps the endpoint URL and the prepared body, and getPage later posts only that
        // body.
        return new Page("https://www.youtube.com/youtubei/v1/browse?key=" + YoutubeParsingHelper.getKey() + "&prettyPrint=false", null, null, null, body);
    }

    /**
     * Resets the collector, commits each gridPlaylistRenderer as an item and returns the
     * continuation renderer, or null if none is present. For example, items [playlist, playlist,
     * continuation] commit two playlists and return the third entry.
     */
    private JsonObject collectPlaylistsFrom(final PlaylistInfoItemsCollector collector, final JsonArray playlists,
                                          final String uploaderName) {
        collector.reset();
        JsonObject continuation = null;
        for (final JsonObject json : (Iterable<JsonObject>) (Iterable) playlists) {
            if (json.has("gridPlaylistRenderer")) {
                collector.commit(new ChannelPlaylistInfoItemExtractor(json.getObject("gridPlaylistRenderer"), uploaderName));
            } else if (json.has("continuationItemRenderer")) {
                // If several continuation renderers appear, the last one overwrites the earlier
                // ones.
                continuation = json.getObject("continuationItemRenderer");
            }
        }
        return continuation;
    }

}
