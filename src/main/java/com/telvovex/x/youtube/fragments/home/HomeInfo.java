/*
 * Builds the home feed as a list info object that holds its first page of stream items and the
 * page to request next. getInfo with a URL resolves the service and creates a HomePageExtractor
 * for the home link. It fetches that extractor and copies the name, items and next page into a new
 * HomeInfo. getMoreItems builds a fresh extractor for later pages without fetching the first page
 * again.
 */
package com.telvovex.x.youtube.fragments.home;

import java.io.IOException;

import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.ListInfo;
import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.linkhandler.ListLinkHandler;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;
import org.schabi.newpipe.extractor.utils.ExtractorHelper;

public final class HomeInfo extends ListInfo<StreamInfoItem> {
    private HomeInfo(final int serviceId,
                     final ListLinkHandler linkHandler,
                     final String name) {
        super(serviceId, linkHandler, name);
    }

    public static HomeInfo getInfo(final String url)
            throws IOException, ExtractionException {
        // The service is chosen from the URL itself before any network request is made.
        return getInfo(NewPipe.getServiceByUrl(url), url);
    }

    public static HomeInfo getInfo(final StreamingService service,
                                   final String url)
            throws IOException, ExtractionException {

        final HomePageExtractor extractor = new HomePageExtractor(service,
                YoutubeHomeLinkHandleFactory.getInstance().fromUrl(url)
        );

        // fetchPage must run before getInfo(extractor), because the extractor reads its name and
        // items from the response this call stores.
        extractor.fetchPage();
        return getInfo(extractor);
    }

    public static ListExtractor.InfoItemsPage<StreamInfoItem> getMoreItems(final StreamingService service,
                                                             final String url,
                                                             final Page page)
            throws IOException, ExtractionException {
        // No fetchPage is needed here: getPage posts the request body carried by the page and
        // never reads the first-page response.
        return new HomePageExtractor(service,
                YoutubeHomeLinkHandleFactory.getInstance().fromUrl(url)
        ).getPage(page);
    }

    public static HomeInfo getInfo(final HomePageExtractor extractor) throws ExtractionException {
        // getName throws when the response has no usable header title, so that failure ends the
        // whole call before any items are read.
        final HomeInfo homeInfo = new HomeInfo(extractor.getServiceId(),
                extractor.getLinkHandler(), extractor.getName());
        // A failure while reading items is recorded on homeInfo instead of propagating, so a feed
        // whose name was read still yields an info object.
        final ListExtractor.InfoItemsPage<StreamInfoItem> itemsPage =
                ExtractorHelper.getItemsPageOrLogError(homeInfo, extractor);

        homeInfo.setRelatedItems(itemsPage.getItems());
        homeInfo.setNextPage(itemsPage.getNextPage());

        return homeInfo;
    }
}
