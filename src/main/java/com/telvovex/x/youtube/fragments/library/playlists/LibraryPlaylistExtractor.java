/*
 * Fetches the library page from YouTube's browse endpoint and turns its playlists grid into pages
 * of PlaylistInfoItem. onFetchPage must run first, because getInitialPage walks the stored
 * browseResponse down to the grid renderer. Later pages need no fetch, since getPage posts the
 * request body carried inside the Page object. Both paths pass their item array to
 * collectPlaylistsFrom, which commits each playlist entry and returns the continuation entry.
 * getNextPageFrom then turns that entry into the next Page, or into null when the list ends.
 */
package com.telvovex.x.youtube.fragments.library.playlists;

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
import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.linkhandler.ListLinkHandler;
import org.schabi.newpipe.extractor.localization.Localization;
import org.schabi.newpipe.extractor.playlist.PlaylistInfoItem;
import org.schabi.newpipe.extractor.playlist.PlaylistInfoItemsCollector;
import org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper;
import org.schabi.newpipe.extractor.utils.Utils;

public class LibraryPlaylistExtractor extends ListExtractor<PlaylistInfoItem> {
    /**
     * Raw response of the library browse request. It is set only by onFetchPage and read only by
     * getInitialPage, so it stays null until a fetch has happened.
     */
    private JsonObject browseResponse;

    public LibraryPlaylistExtractor(final StreamingService service, final ListLinkHandler linkHandler) {
        super(service, linkHandler);
    }

    @Override
    public void onFetchPage(final Downloader downloader) throws IOException, ExtractionException {
        final Localization localization = getExtractorLocalization();

        // The request body is the desktop client context for the extractor's localization and
        // content country, plus the fixed library browse id, encoded as UTF-8 bytes.
        final byte[] body = JsonWriter.string(YoutubeParsingHelper.prepareDesktopJsonBuilder(localization, getExtractorContentCountry())
                .value("browseId", "FElibrary")
                .done())
                .getBytes(StandardCharsets.UTF_8);


        browseResponse = ExtractorUtils.getJsonPostResponse
                ("browse", body, localization);
    }

    @Override
    public String getName() {
        return App.getAppContext().getString(R.string.playlists);
    }

    @Override
    public InfoItemsPage<PlaylistInfoItem> getInitialPage() throws ExtractionException, IOException {
        final PlaylistInfoItemsCollector collector = new PlaylistInfoItemsCollector(Constants.YOUTUBE_SERVICE_ID);

        // The playlists shelf is the third section of the selected library tab
        final JsonObject gridRenderer = browseResponse.getObject("contents")
                .getObject("twoColumnBrowseResultsRenderer").getArray("tabs").stream()
                .filter(JsonObject.class::isInstance).map(JsonObject.class::cast)
                .map(tab -> tab.getObject("tabRenderer")).filter(tab -> tab.getBoolean("selected"))
                .filter(tab -> tab.has("content")).findFirst()
                .orElseThrow(() -> new ParsingException(App.getAppContext().getString(R.string.channel_playlists_empty))).getObject("content")
                .getObject("sectionListRenderer").getArray("contents")
                .getObject(2).getObject("itemSectionRenderer").getArray("contents").getObject(0).getObject("shelfRenderer").getObject("content").getObject("gridRenderer");


        // The grid above comes from the first tab that is both selected and has content. If no tab
        // matches, parsing stops with the localized empty-playlists message. The grid's items
        // array holds playlist entries and may also hold a continuation entry.
        final JsonArray contents = gridRenderer.getArray("items");

        // Stays null when the grid has no items, which tells callers there is nothing more to
        // load.
        Page nextPage = null;
        if (contents != null && !contents.isEmpty()) {
            final JsonObject continuationItemRenderer = collectPlaylistsFrom(collector, contents);
            nextPage = getNextPageFrom(continuationItemRenderer);
        }

        return new InfoItemsPage<>(collector, nextPage);
    }

    @Override
    public InfoItemsPage<PlaylistInfoItem> getPage(final Page page) throws ExtractionException, IOException {
        final PlaylistInfoItemsCollector collector = new PlaylistInfoItemsCollector(Constants.YOUTUBE_SERVICE_ID);

        // The page body already carries the continuation token built by getNextPageFrom, so this
        // request needs no state from onFetchPage.
        final JsonObject ajaxJson = YoutubeParsingHelper.getJsonPostResponse("browse", page.getBody(), getExtractorLocalization());
        // Continuation responses hold the next items under the first received action's
        // appendContinuationItemsAction, not inside a grid renderer.
        final JsonArray sectionListContinuation = ajaxJson.getArray("onResponseReceivedActions").getObject(0)
                .getObject("appendContinuationItemsAction").getArray("continuationItems");

        final JsonObject continuationItemRenderer = collectPlaylistsFrom(collector, sectionListContinuation);
        return new InfoItemsPage<>(collector, getNextPageFrom(continuationItemRenderer));
    }


    private Page getNextPageFrom(final JsonObject continuationItemRenderer) throws IOException, ExtractionException {
        // If the last batch had no continuation entry, the list is complete and no next Page is
        // built.
        if (Utils.isNullOrEmpty(continuationItemRenderer)) return null;

        final String token = continuationItemRenderer.getObject("continuationEndpoint")
                .getObject("continuationCommand").getString("token");
        final byte[] body = JsonWriter.string(YoutubeParsingHelper.prepareDesktopJsonBuilder(getExtractorLocalization(), getExtractorContentCountry())
                .value("continuation", token)
                .done())
                .getBytes(StandardCharsets.UTF_8);

        // The Page carries only the URL with the API key and the prepared body. Its id, ids and
        // cookies are left null, because getPage reads only the body.
        return new Page("https://www.youtube.com/youtubei/v1/" +
                "browse?key=" + YoutubeParsingHelper.getKey() + "&prettyPrint=false", null, null, null, body);
    }

    /**
     * Clears the collector, then scans the batch in order. gridPlaylistRenderer entries become
     * playlist items, a continuationItemRenderer entry is remembered, and any other entry is
     * skipped. If several continuation entries appear, the last one wins; if none appears, null is
     * returned.
     */
    private JsonObject collectPlaylistsFrom(final PlaylistInfoItemsCollector collector, final JsonArray playlists) {
        collector.reset();

        JsonObject continuationItemRenderer = null;

        for (Object item : playlists) {
            if (((JsonObject) item).has("gridPlaylistRenderer")) {
                collector.commit
                        (new LibraryPlaylistInfoItemExtractor(((JsonObject) item).getObject("gridPlaylistRenderer")));

            } else if (((JsonObject) item).has("continuationItemRenderer")) {
                continuationItemRenderer = ((JsonObject) item).getObject("continuationItemRenderer");

            }
        }
        return continuationItemRenderer;
    }


}
