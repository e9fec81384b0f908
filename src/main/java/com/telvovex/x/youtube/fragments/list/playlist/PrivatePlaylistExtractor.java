package com.telvovex.x.youtube.fragments.list.playlist;

import com.telvovex.x.youtube.App;
import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.extractors.stream.CustomYoutubeStreamInfoItemExtractor;
import com.telvovex.x.youtube.fragments.library.watchlater.WatchLaterExtractor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.linkhandler.ListLinkHandler;
import org.schabi.newpipe.extractor.utils.Utils;

/**
 * Reads one of the user's own playlists (browse id "VL" + playlist id) the way Watch later is read,
 * which has the same shape. Removing an entry needs its setVideoId, which a StreamInfoItem cannot
 * carry, so each entry's setVideoId is kept here by stream URL.
 */
public class PrivatePlaylistExtractor extends WatchLaterExtractor {

    private static final Map<String, String> SET_VIDEO_IDS = new ConcurrentHashMap<>();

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
    protected String getBrowseId() throws ExtractionException {
        return "VL" + YoutubePrivatePlaylistLinkHandleFactory.getInstance().getId(getOriginalUrl());
    }

    @Override
    public String getName() {
        final String title = browseResponse.getObject("microformat")
                .getObject("microformatDataRenderer").getString("title");
        return Utils.isNullOrEmpty(title) ? App.getAppContext().getString(R.string.playlist) : title;
    }
}
