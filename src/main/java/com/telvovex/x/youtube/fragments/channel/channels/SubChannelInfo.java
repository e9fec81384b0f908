/*
 * Builds the list info for a channel's sub-channels by driving SubChannelExtractor. The URL-based
 * entry points resolve the link with the subscription link-handler factory. getInfo fetches the
 * first page and copies the name, items and next-page cursor into a new info, while getMoreItems
 * builds an unfetched extractor only to call getPage.
 */
package com.telvovex.x.youtube.fragments.channel.channels;

import com.telvovex.x.youtube.fragments.subscription.YoutubeSubscriptionLinkHandleFactory;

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

public final class SubChannelInfo extends ListInfo<ChannelInfoItem> {
    private SubChannelInfo(final int serviceId,
                        final ListLinkHandler linkHandler,
                        final String name) {
        super(serviceId, linkHandler, name);
    }

    public static SubChannelInfo getInfo(final String url)
            throws IOException, ExtractionException {
        // The streaming service is looked up from the URL in NewPipe's service registry.
        return getInfo(NewPipe.getServiceByUrl(url), url);
    }

    public static SubChannelInfo getInfo(final StreamingService service,
                                      final String url)
            throws IOException, ExtractionException {
        final SubChannelExtractor extractor = new SubChannelExtractor(service,
                (YoutubeSubscriptionLinkHandleFactory.getInstance()).fromUrl(url));

        // fetchPage must come before getInfo(extractor), because getName and the initial page read
        // the browse reply it stores.
        extractor.fetchPage();
        return getInfo(extractor);
    }

    public static ListExtractor.InfoItemsPage<ChannelInfoItem> getMoreItems(final StreamingService service,
                                                                            final String url,
                                                                            final Page page)
            throws ExtractionException, IOException {
        // No fetch is needed here, since getPage posts the page's own body and never reads the
        // stored browse reply.
        return new SubChannelExtractor(service, (YoutubeSubscriptionLinkHandleFactory.getInstance()).fromUrl(url)).getPage(page);
    }


    public static SubChannelInfo getInfo(final SubChannelExtractor extractor)
            throws ExtractionException {
        // The name may be null when the reply has neither known header kind.
        final SubChannelInfo info = new SubChannelInfo(extractor.getServiceId(), extractor.getLinkHandler(), extractor.getName());

        // If item extraction fails, the helper records the error on info and returns an empty
        // page, so info is still returned with no items and no next page.
        final ListExtractor.InfoItemsPage<ChannelInfoItem> itemsPage = ExtractorHelper.getItemsPageOrLogError(info, extractor);
        info.setRelatedItems(itemsPage.getItems());
        info.setNextPage(itemsPage.getNextPage());

        return info;
    }

}
