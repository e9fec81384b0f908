// Stands in for the extractor library's KioskInfo: the trending list, read from the site's
// "browse" answer for FEtrending.
package org.schabi.newpipe.extractor.kiosk;

import com.grack.nanojson.JsonObject;

import org.schabi.newpipe.extractor.ListExtractor.InfoItemsPage;
import org.schabi.newpipe.extractor.ListInfo;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.services.youtube.YoutubeItems;
import org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;
import org.schabi.newpipe.extractor.utils.Utils;

import java.io.IOException;

public class KioskInfo extends ListInfo<StreamInfoItem> {
    private KioskInfo(final int serviceId, final String id, final String url,
                      final String name) {
        super(serviceId, id, url, name);
    }

    /**
     * The library's KioskInfo picks the kiosk extractor that matches url through the service's
     * kiosk list, but this stub always posts the FEtrending browse id and uses url only as the
     * info's url and the items' page url.
     */
    public static KioskInfo getInfo(final StreamingService service, final String url)
            throws IOException, ExtractionException {
        final JsonObject json = YoutubeItems.post("browse", "browseId", "FEtrending");
        final JsonObject header = json.getObject("header");
        String name = YoutubeParsingHelper.getTextAtKey(header.getObject("feedTabbedHeaderRenderer"), "title");
        if (Utils.isNullOrEmpty(name)) {
            name = YoutubeParsingHelper.getTextAtKey(header.getObject("c4TabbedHeaderRenderer"), "title");
        }
        if (Utils.isNullOrEmpty(name)) {
            name = YoutubeParsingHelper.getTextAtKey(header.getObject("pageHeaderRenderer"), "pageTitle");
        }
        final KioskInfo info = new KioskInfo(service.getServiceId(), "Trending", url,
                Utils.isNullOrEmpty(name) ? "Trending" : name);
        final YoutubeItems items = new YoutubeItems(service.getServiceId(), url)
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
}
