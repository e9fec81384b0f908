/*
 * Builds WatchLaterInfo objects from a WatchLaterExtractor. The URL overloads create and fetch an
 * extractor, then getInfo(extractor) reads its name and first page into the info. getMoreItems
 * creates a fresh extractor for each call without fetching, which works because getPage needs only
 * the Page's body and not the first browse response.
 */
package com.telvovex.x.youtube.fragments.library.watchlater;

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

public final class WatchLaterInfo extends ListInfo<StreamInfoItem> {

    private WatchLaterInfo(final int serviceId,
                                 final ListLinkHandler listUrlIdHandler,
                                 final String name) {
        super(serviceId, listUrlIdHandler, name);
    }

    public static WatchLaterInfo getInfo(final String url)
            throws IOException, ExtractionException {
        // The service is resolved from the URL before delegating to the service-based overload.
        return getInfo(NewPipe.getServiceByUrl(url), url);
    }

    public static WatchLaterInfo getInfo(
            final StreamingService service, final String url) throws IOException, ExtractionException {
        final WatchLaterExtractor extractor =
                new WatchLaterExtractor(service, YoutubeWatchLaterLinkHandleFactory.getInstance().fromUrl(url));
        // fetchPage must run before getInfo(extractor), because getInitialPage reads the browse
        // response that onFetchPage stores.
        extractor.fetchPage();
        return getInfo(extractor);
    }

    /**
     * Get more WatchLaterInfo items
     */
    public static ListExtractor.InfoItemsPage<StreamInfoItem> getMoreItems(
            final StreamingService service,
            final String url,
            final Page page) throws IOException, ExtractionException {
        return new WatchLaterExtractor(service, YoutubeWatchLaterLinkHandleFactory.getInstance().fromUrl(url)).getPage(page);
    }

    public static WatchLaterInfo getInfo(final WatchLaterExtractor extractor) throws ExtractionException {
        final WatchLaterInfo watchLaterInfo = new WatchLaterInfo(
                extractor.getServiceId(),
                extractor.getLinkHandler(),
                extractor.getName()
        );

        final ListExtractor.InfoItemsPage<StreamInfoItem> itemsPage =
                ExtractorHelper.getItemsPageOrLogError(watchLaterInfo, extractor);
        watchLaterInfo.setRelatedItems(itemsPage.getItems());
        // Stores the continuation so callers can pass it to getMoreItems.
        watchLaterInfo.setNextPage(itemsPage.getNextPage());
        return watchLaterInfo;
    }
}
