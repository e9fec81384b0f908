package com.telvovex.x.youtube.fragments.list.playlist;

import com.telvovex.x.youtube.App;
import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.extractors.stream.CustomYoutubeStreamInfoItemExtractor;
import com.telvovex.x.youtube.retrofit.ExtractorUtils;
import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;
import com.grack.nanojson.JsonWriter;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.linkhandler.ListLinkHandler;
import org.schabi.newpipe.extractor.localization.Localization;
import org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;
import org.schabi.newpipe.extractor.stream.StreamInfoItemsCollector;
import org.schabi.newpipe.extractor.utils.Utils;

/**
 * Reads one of the user's own playlists (browse id "VL" + playlist id) with the sign-in headers of
 * ExtractorUtils, for the first page and the continuations alike. Removing an entry needs its
 * setVideoId, which a StreamInfoItem cannot carry, so each entry's setVideoId is kept here by
 * stream URL.
 */
public class PrivatePlaylistExtractor extends ListExtractor<StreamInfoItem> {

    private static final Map<String, String> SET_VIDEO_IDS = new ConcurrentHashMap<>();

    private JsonObject browseResponse;

    public PrivatePlaylistExtractor(final StreamingService service, final ListLinkHandler linkHandler) {
        super(service, linkHandler);
    }

    /**
     * The setVideoId of the loaded entry with this stream URL, or null if none was loaded.
     */
    public static String getSetVideoId(final String streamUrl) {
        return SET_VIDEO_IDS.get(streamUrl);
    }

    /**
     * Keeps the entry's setVideoId by its stream URL (Watch later's entries are kept here too).
     */
    public static void keepSetVideoId(final CustomYoutubeStreamInfoItemExtractor extractor) {
        try {
            final String setVideoId = extractor.getSetVideoId();
            if (setVideoId != null) SET_VIDEO_IDS.put(extractor.getUrl(), setVideoId);
        } catch (ParsingException ignored) {
            // An entry without a URL is reported by the collector.
        }
    }

    @Override
    public void onFetchPage(final Downloader downloader) throws IOException, ExtractionException {
        final Localization localization = getExtractorLocalization();
        final String playlistId = YoutubePrivatePlaylistLinkHandleFactory.getInstance().getId(getOriginalUrl());
        final byte[] body = JsonWriter.string(YoutubeParsingHelper.prepareDesktopJsonBuilder(localization,
                getExtractorContentCountry())
                .value("browseId", "VL" + playlistId)
                .done())
                .getBytes(StandardCharsets.UTF_8);
        browseResponse = ExtractorUtils.getJsonPostResponse("browse", body, localization);
    }

    @Override
    public String getName() {
        final String title = browseResponse.getObject("microformat")
                .getObject("microformatDataRenderer").getString("title");
        return Utils.isNullOrEmpty(title) ? App.getAppContext().getString(R.string.playlist) : title;
    }

    @Override
    public InfoItemsPage<StreamInfoItem> getInitialPage() throws IOException, ExtractionException {
        final StreamInfoItemsCollector collector = new StreamInfoItemsCollector(getServiceId());

        // The first section of the first tab whose leading item is the video list.
        final JsonObject videoList = browseResponse.getObject("contents")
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
                .map(section -> section.getObject("itemSectionRenderer").getArray("contents").getObject(0))
                .filter(first -> first.has("playlistVideoListRenderer"))
                .findFirst()
                .orElse(null);

        if (videoList == null) {
            return new InfoItemsPage<>(collector, null);
        }
        final JsonArray videos = videoList.getObject("playlistVideoListRenderer").getArray("contents");
        collectStreamsFrom(collector, videos);
        return new InfoItemsPage<>(collector, getNextPageFrom(videos));
    }

    @Override
    public InfoItemsPage<StreamInfoItem> getPage(final Page page) throws IOException, ExtractionException {
        if (page == null || Utils.isNullOrEmpty(page.getUrl())) {
            throw new IllegalArgumentException("Page doesn't contain an URL");
        }
        final StreamInfoItemsCollector collector = new StreamInfoItemsCollector(getServiceId());
        final JsonObject ajaxJson = ExtractorUtils.getJsonPostResponse("browse", page.getBody(),
                getExtractorLocalization());
        final JsonArray videos = ajaxJson.getArray("onResponseReceivedActions")
                .getObject(0)
                .getObject("appendContinuationItemsAction")
                .getArray("continuationItems");
        collectStreamsFrom(collector, videos);
        return new InfoItemsPage<>(collector, getNextPageFrom(videos));
    }

    /**
     * A Page only when the last element is a continuationItemRenderer.
     */
    private Page getNextPageFrom(final JsonArray videos) throws IOException, ExtractionException {
        if (Utils.isNullOrEmpty(videos)) {
            return null;
        }
        final JsonObject last = videos.getObject(videos.size() - 1);
        if (!last.has("continuationItemRenderer")) {
            return null;
        }
        final String token = last.getObject("continuationItemRenderer")
                .getObject("continuationEndpoint")
                .getObject("continuationCommand")
                .getString("token");
        final byte[] body = JsonWriter.string(YoutubeParsingHelper.prepareDesktopJsonBuilder(
                getExtractorLocalization(), getExtractorContentCountry())
                .value("continuation", token)
                .done())
                .getBytes(StandardCharsets.UTF_8);
        return new Page("https://www.youtube.com/youtubei/v1/browse?key=" + YoutubeParsingHelper.getKey()
                + "&prettyPrint=false", body);
    }

    private void collectStreamsFrom(final StreamInfoItemsCollector collector, final JsonArray videos) {
        for (final Object o : videos) {
            if (!(o instanceof JsonObject) || !((JsonObject) o).has("playlistVideoRenderer")) continue;
            final CustomYoutubeStreamInfoItemExtractor extractor =
                    new CustomYoutubeStreamInfoItemExtractor(((JsonObject) o).getObject("playlistVideoRenderer"), getTimeAgoParser());
            keepSetVideoId(extractor);
            collector.commit(extractor);
        }
    }
}
