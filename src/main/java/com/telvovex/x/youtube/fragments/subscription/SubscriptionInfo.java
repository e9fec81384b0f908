/*
 * Loads a list of subscribed channels as ChannelInfoItem entries. The url entry points resolve the
 * service, wrap the url with the subscription link handler and fetch the first page. They then
 * hand the extractor to getInfo(extractor), which copies its name, items and next page into a new
 * SubscriptionInfo. getMoreItems instead asks a fresh extractor for one given page.
 */
package com.telvovex.x.youtube.fragments.subscription;

import java.io.IOException;

import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.ListInfo;
import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.channel.ChannelInfoItem;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.linkhandler.ListLinkHandler;
import org.schabi.newpipe.extractor.utils.ExtractorHelper;

public final class SubscriptionInfo extends ListInfo<ChannelInfoItem> {
    private SubscriptionInfo(final int serviceId, final ListLinkHandler linkHandler,
                        final String name) {
        super(serviceId, linkHandler, name);
    }

    public static SubscriptionInfo getInfo(final String url) throws IOException, ExtractionException {
        // NewPipe.getServiceByUrl throws ExtractionException when no service accepts the url.
        return getInfo(NewPipe.getServiceByUrl(url), url);
    }

    public static SubscriptionInfo getInfo(final StreamingService service, final String url)
            throws IOException, ExtractionException {
        final SubscriptionExtractor extractor =
                new SubscriptionExtractor(service, YoutubeSubscriptionLinkHandleFactory.getInstance().fromUrl(url));
        // The page must be fetched before getInfo(extractor) reads the name and items from the
        // extractor.
        extractor.fetchPage();
        return getInfo(extractor);
    }

    public static ListExtractor.InfoItemsPage<ChannelInfoItem> getMoreItems(final StreamingService service,
                                                                     final String url,
                                                                     final Page page)
            throws ExtractionException {
        final SubscriptionExtractor extractor =
                new SubscriptionExtractor(service, YoutubeSubscriptionLinkHandleFactory.getInstance().fromUrl(url));
        // No fetchPage happens here; the Page is handed straight to the new extractor.
        return extractor.getPage(page);
    }

    /**
     * Get more info from a {@link SubscriptionExtractor}.
     *
     * @param extractor a {@link SubscriptionExtractor}
     * @return a {@link SubscriptionInfo} with the loaded data
     */
    public static SubscriptionInfo getInfo(final SubscriptionExtractor extractor)
            throws ExtractionException {
        final SubscriptionInfo info = new SubscriptionInfo(extractor.getServiceId(),
                extractor.getLinkHandler(),
                extractor.getName());

        // If reading the items fails, the error is recorded on info instead of thrown, so the
        // returned info can hold an empty item list.
        final ListExtractor.InfoItemsPage<ChannelInfoItem> itemsPage = ExtractorHelper.getItemsPageOrLogError(info, extractor);
        info.setRelatedItems(itemsPage.getItems());
        info.setNextPage(itemsPage.getNextPage());
        return info;
    }

}
