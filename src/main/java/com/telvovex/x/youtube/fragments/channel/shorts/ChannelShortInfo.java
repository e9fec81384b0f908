/*
 * Builds the list info for a channel's Shorts from the app's own Shorts extractor. The URL-based
 * getInfo overloads get a link handler, create a ChannelShortsExtractor, fetch it and pass it to
 * getInfo(extractor). That method names the info from the extractor and fills it with the first
 * page of items and the Page for the next request. getMoreItems builds a fresh extractor and does
 * not fetch it, because getPage needs only the body that the given Page already carries.
 */
package com.telvovex.x.youtube.fragments.channel.shorts;

import com.telvovex.x.youtube.fragments.home.YoutubeHomeLinkHandleFactory;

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

public final class ChannelShortInfo extends ListInfo<StreamInfoItem> {

    private ChannelShortInfo(final int serviceId, final ListLinkHandler listUrlHandler, final String name) {
        super(serviceId, listUrlHandler, name);
    }

    public static ChannelShortInfo getInfo(final String url) throws IOException, ExtractionException {
        // Picks the streaming service that claims this URL, then runs the full fetch path of the
        // overload below.
        return getInfo(NewPipe.getServiceByUrl(url), url);
    }

    public static ChannelShortInfo getInfo(final StreamingService service,
                                                   final String url)
            throws IOException, ExtractionException {
        final ListLinkHandler handler = YoutubeHomeLinkHandleFactory.getInstance().fromUrl(url);
        final ChannelShortsExtractor extractor = new ChannelShortsExtractor(service, handler);
        // Must run before getInfo(extractor), because getName and getInitialPage both read the
        // browse response that this fetch stores.
        extractor.fetchPage();

        return getInfo(extractor);
    }

    public static ListExtractor.InfoItemsPage<StreamInfoItem> getMoreItems(final StreamingService service,
                                                                           final String url,
                                                                           final Page nextPage) throws IOException, ExtractionException {
        final ListLinkHandler handler = YoutubeHomeLinkHandleFactory.getInstance().fromUrl(url);
        return new ChannelShortsExtractor(service, handler).getPage(nextPage);
    }

    public static ChannelShortInfo getInfo(final ChannelShortsExtractor extractor)
            throws ExtractionException {

        // getName throws when neither header renderer yields a title, so a response without one
        // fails here before any items are read.
        final ChannelShortInfo channelInfo = new ChannelShortInfo(extractor.getServiceId(), extractor.getLinkHandler(), extractor.getName());

        // Initial page fetch
        final ListExtractor.InfoItemsPage<StreamInfoItem> itemsPage = ExtractorHelper.getItemsPageOrLogError(channelInfo, extractor);

        channelInfo.setRelatedItems(itemsPage.getItems());
        channelInfo.setNextPage(itemsPage.getNextPage());

        return channelInfo;
    }
}
