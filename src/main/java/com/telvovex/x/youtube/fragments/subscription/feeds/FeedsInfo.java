/*
 * Builds the subscriptions feed as StreamInfoItem lists on top of FeedsExtractor. getInfo with a
 * url resolves the service, makes an extractor from the feeds link handler and fetches the first
 * response. It then passes the extractor to getInfo(extractor), which copies the name, first items
 * and next page into a new FeedsInfo. getMoreItems loads a later page from a Page.
 */
package com.telvovex.x.youtube.fragments.subscription.feeds;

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

public final class FeedsInfo extends ListInfo<StreamInfoItem> {
    private FeedsInfo(final int serviceId, final ListLinkHandler linkHandler,
                         final String name) {
        super(serviceId, linkHandler, name);
    }

    public static FeedsInfo getInfo(final String url) throws IOException, ExtractionException {
        // NewPipe.getServiceByUrl throws ExtractionException when no service accepts the url.
        return getInfo(NewPipe.getServiceByUrl(url), url);
    }

    public static FeedsInfo getInfo(final StreamingService service, final String url)
            throws IOException, ExtractionException {
        final FeedsExtractor extractor =
                new FeedsExtractor(service, YoutubeFeedsLinkHandleFactory.getInstance().fromUrl(url));
        // Must run before getInfo(extractor), because getName and getInitialPage read the fetched
        // response.
        extractor.fetchPage();
        return getInfo(extractor);
    }

    public static ListExtractor.InfoItemsPage<StreamInfoItem> getMoreItems(final StreamingService service,
                                                                        final String url,
                                                                        final Page page)
            throws IOException, ExtractionException {
        final FeedsExtractor extractor =
                new FeedsExtractor(service, YoutubeFeedsLinkHandleFactory.getInstance().fromUrl(url));
        // No fetch is needed, because FeedsExtractor.getPage posts the body stored in the page.
        return extractor.getPage(page);
    }

    /**
     * Get more info from a {@link FeedsExtractor}.
     *
     * @param extractor a {@link FeedsExtractor}
     * @return a {@link FeedsInfo} with the loaded data
     */
    public static FeedsInfo getInfo(final FeedsExtractor extractor)
            throws ExtractionException {
        // getName throws ParsingException when the header has no title, which ends getInfo before
        // any items load.
        final FeedsInfo info = new FeedsInfo(extractor.getServiceId(),
                extractor.getLinkHandler(),
                extractor.getName());

        // If reading the items fails, the error is recorded on info instead of thrown, leaving an
        // empty item list.
        final ListExtractor.InfoItemsPage<StreamInfoItem> itemsPage = ExtractorHelper.getItemsPageOrLogError(info, extractor);
        info.setRelatedItems(itemsPage.getItems());
        info.setNextPage(itemsPage.getNextPage());
        return info;
    }

}
