/*
 * Builds a HistoryInfo for the watch history feed from a HistoryExtractor. The URL-based getInfo
 * overloads resolve the service and create an extractor whose link handler comes from
 * YoutubeHistoryLinkHandleFactory. They then fetch the first page and pass the extractor to
 * getInfo(HistoryExtractor), which reads the name and the first items. getMoreItems builds a fresh
 * extractor and does not fetch, because HistoryExtractor.getPage needs only the Page.
 */
package com.telvovex.x.youtube.fragments.library.history;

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

public final class HistoryInfo extends ListInfo<StreamInfoItem> {

    private HistoryInfo(final int serviceId, final ListLinkHandler linkHandler, final String name) {
        super(serviceId, linkHandler, name);
    }

    public static HistoryInfo getInfo(final String url)
            throws IOException, ExtractionException {
        // The service is found from the URL itself before the two-argument overload runs.
        return getInfo(NewPipe.getServiceByUrl(url), url);
    }

    public static HistoryInfo getInfo(final StreamingService service,
                                      final String url)
            throws IOException, ExtractionException {
        final HistoryExtractor extractor = new HistoryExtractor(
                service,
                YoutubeHistoryLinkHandleFactory.getInstance().fromUrl(url));
        // fetchPage must come first, because the name and the first items are read from the
        // fetched browse reply.
        extractor.fetchPage();
        return getInfo(extractor);
    }

    public static ListExtractor.InfoItemsPage<StreamInfoItem> getMoreItems(final StreamingService service,
                                                             final String url,
                                                             final Page page)
            throws IOException, ExtractionException {
        final HistoryExtractor extractor = new HistoryExtractor(
                service,
                YoutubeHistoryLinkHandleFactory.getInstance().fromUrl(url));
        return extractor.getPage(page);
    }

    public static HistoryInfo getInfo(final HistoryExtractor extractor) throws ExtractionException {
        // getName throws when the title is missing, so no info is built without a name.
        final HistoryInfo info = new HistoryInfo(extractor.getServiceId(),
                extractor.getLinkHandler(),
                extractor.getName());

        // Errors while reading the first page are recorded on info, and an empty page comes back
        // instead, so a failed item load still yields an info object.
        final ListExtractor.InfoItemsPage<StreamInfoItem> itemsPage = ExtractorHelper.getItemsPageOrLogError(
                info, extractor);
        info.setRelatedItems(itemsPage.getItems());
        info.setNextPage(itemsPage.getNextPage());
        return info;
    }
}
