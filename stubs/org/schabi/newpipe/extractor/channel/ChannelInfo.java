// Stands in for the extractor library's ChannelInfo: a channel's header and its Videos tab, read
// from the site's "browse" answer for the channel id.
package org.schabi.newpipe.extractor.channel;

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
import java.net.URI;
import java.util.List;

public class ChannelInfo extends ListInfo<StreamInfoItem> {
    private ChannelInfo(final int serviceId, final String id, final String url,
                        final String name) {
        super(serviceId, id, url, name);
    }

    /** The id after /channel/; other forms (/@handle, /c/name, /user/name) the site resolves to it. */
    static String channelId(final String url) throws IOException, ExtractionException {
        try {
            final String[] segments = URI.create(url.trim()).getPath().split("/");
            for (int i = 0; i + 1 < segments.length; i++) {
                if (segments[i].equals("channel")) {
                    return segments[i + 1];
                }
            }
            if (segments.length > 0 && !segments[segments.length - 1].isEmpty()) {
                return YoutubeItems.post("navigation/resolve_url", "url", url).getObject("endpoint")
                        .getObject("browseEndpoint").getString("browseId");
            }
        } catch (final IllegalArgumentException | NullPointerException e) {
            throw new ParsingException("Not a channel url: " + url, e);
        }
        throw new ParsingException("Not a channel url: " + url);
    }

    private static void fillUploader(final List<StreamInfoItem> items, final String name,
                                     final String url) {
        for (final StreamInfoItem item : items) {
            if (item.getUploaderUrl() == null) {
                item.setUploaderUrl(url);
                if (item.getUploaderName() == null) {
                    item.setUploaderName(name);
                }
            }
        }
    }

    /**
     * Sends its own browse request rather than doing what the library's ChannelInfo.getInfo does,
     * which is to build a channel extractor for the url, fetch its page and read the info from it.
     */
    public static ChannelInfo getInfo(final StreamingService service, final String url)
            throws IOException, ExtractionException {
        final String id = channelId(url);
        final JsonObject json = YoutubeItems.post("browse", "browseId", id,
                "params", "EgZ2aWRlb3M%3D");
        final JsonObject header = json.getObject("header").getObject("c4TabbedHeaderRenderer");
        final JsonObject metadata = json.getObject("metadata").getObject("channelMetadataRenderer");
        String name = metadata.getString("title");
        if (Utils.isNullOrEmpty(name)) {
            name = YoutubeParsingHelper.getTextAtKey(header, "title");
        }
        if (Utils.isNullOrEmpty(name)) {
            throw new ParsingException("Could not get the channel's name");
        }
        final String channelUrl = YoutubeItems.channelUrl(id);
        final ChannelInfo info = new ChannelInfo(service.getServiceId(), id, channelUrl, name);

        final YoutubeItems items = new YoutubeItems(service.getServiceId(), channelUrl)
                .walk(YoutubeItems.tabContent(json, "Videos"));
        final List<StreamInfoItem> videos = items.items(StreamInfoItem.class);
        fillUploader(videos, name, channelUrl);
        info.setRelatedItems(videos);
        info.setNextPage(items.nextPage(YoutubeParsingHelper.getApiUrl("browse")));
        info.addAllErrors(items.errors());
        return info;
    }

    public static InfoItemsPage<StreamInfoItem> getMoreItems(final StreamingService service,
                                                             final String url, final Page page)
            throws IOException, ExtractionException {
        final InfoItemsPage<StreamInfoItem> more = YoutubeItems.getMoreItems(StreamInfoItem.class,
                service.getServiceId(), page, url);
        fillUploader(more.getItems(), null, YoutubeItems.channelUrl(channelId(url)));
        return more;
    }
}
