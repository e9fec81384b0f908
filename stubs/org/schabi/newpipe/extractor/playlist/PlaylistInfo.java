// Stands in for the extractor library's PlaylistInfo: a public playlist read from the site's
// "browse" answer for "VL" + the playlist id.
package org.schabi.newpipe.extractor.playlist;

import com.grack.nanojson.JsonObject;

import org.schabi.newpipe.extractor.ListExtractor.InfoItemsPage;
import org.schabi.newpipe.extractor.ListInfo;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.services.youtube.YoutubeItems;
import org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;
import org.schabi.newpipe.extractor.utils.Utils;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlaylistInfo extends ListInfo<StreamInfoItem> {
    private static final Pattern LIST_ID = Pattern.compile("[?&]list=([A-Za-z0-9_-]+)");

    private long streamCount = -1;
    private String uploaderName;

    private PlaylistInfo(final int serviceId, final String id, final String url,
                         final String name) {
        super(serviceId, id, url, name);
    }

    /**
     * The library's PlaylistInfo asks the given service for a playlist extractor for url, but this
     * stub reads only the list= id from url and always posts to the browse endpoint, using the
     * service just for its id.
     */
    public static PlaylistInfo getInfo(final StreamingService service, final String url)
            throws IOException, ExtractionException {
        final Matcher m = LIST_ID.matcher(url);
        if (!m.find()) {
            throw new ParsingException("Not a playlist url: " + url);
        }
        final String id = m.group(1);
        final JsonObject json = YoutubeItems.post("browse", "browseId", "VL" + id,
                "params", "wgYCCAA%3D");
        JsonObject primary = new JsonObject();
        JsonObject owner = new JsonObject();
        for (final Object o : json.getObject("sidebar").getObject("playlistSidebarRenderer")
                .getArray("items")) {
            if (o instanceof JsonObject && ((JsonObject) o).has("playlistSidebarPrimaryInfoRenderer")) {
                primary = ((JsonObject) o).getObject("playlistSidebarPrimaryInfoRenderer");
            } else if (o instanceof JsonObject) {
                final JsonObject candidate = ((JsonObject) o).getObject("playlistSidebarSecondaryInfoRenderer")
                        .getObject("videoOwner").getObject("videoOwnerRenderer");
                owner = candidate.isEmpty() ? owner : candidate;
            }
        }
        final JsonObject header = json.getObject("header").getObject("playlistHeaderRenderer");
        final JsonObject microformat = json.getObject("microformat").getObject("microformatDataRenderer");

        String name = YoutubeParsingHelper.getTextFromObject(primary.getObject("title"));
        if (Utils.isNullOrEmpty(name)) {
            name = microformat.getString("title");
        }
        if (Utils.isNullOrEmpty(name)) {
            name = YoutubeParsingHelper.getTextAtKey(header, "title");
        }
        if (Utils.isNullOrEmpty(name)) {
            throw new ParsingException("Could not get the playlist's name");
        }
        final PlaylistInfo info = new PlaylistInfo(service.getServiceId(), id,
                YoutubeItems.playlistUrl(id), name);

        String count = YoutubeParsingHelper.getTextFromObject(primary.getArray("stats").getObject(0));
        if (Utils.isNullOrEmpty(count)) {
            count = YoutubeParsingHelper.getTextFromObject(header.getObject("numVideosText"));
        }
        final String digits = count == null ? "" : Utils.removeNonDigitCharacters(count);
        info.streamCount = digits.isEmpty() ? -1 : Long.parseLong(digits);

        JsonObject ownerText = owner.getObject("title");
        if (ownerText.isEmpty()) {
            ownerText = header.getObject("ownerText");
        }
        info.uploaderName = YoutubeParsingHelper.getTextFromObject(ownerText);

        final YoutubeItems items = new YoutubeItems(service.getServiceId(), info.getUrl())
                .walk(YoutubeItems.tabContent(json, null));
        info.setRelatedItems(items.items(StreamInfoItem.class));
        info.setNextPage(items.nextPage(YoutubeParsingHelper.getApiUrl("browse")));
        info.addAllErrors(items.errors());
        return info;
    }

    public static InfoItemsPage<StreamInfoItem> getMoreItems(final StreamingService service,
                                                             final String url, final Page page)
            throws IOException, ExtractionException {
        return YoutubeItems.getMoreItems(StreamInfoItem.class, service.getServiceId(), page, url);
    }

    /** -1 when unknown. */
    public long getStreamCount() {
        return streamCount;
    }

    public String getUploaderName() {
        return uploaderName;
    }
}
