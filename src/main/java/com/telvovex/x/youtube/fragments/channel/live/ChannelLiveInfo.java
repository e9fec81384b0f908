/*
 * Builds the list-info object for a channel's live streams from ChannelLiveExtractor. For a first
 * load, getInfo resolves the service, creates and fetches an extractor, then copies its name,
 * first items and next page into a new ChannelLiveInfo. getMoreItems skips the fetch and asks a
 * fresh extractor for the requested page directly, because the page carries its own request body.
 */
package com.telvovex.x.youtube.fragments.channel.live;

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

public final class ChannelLiveInfo extends ListInfo<StreamInfoItem> {

    /**
     * Private, so instances come only from the static getInfo methods, which fill in the items and
     * the next page after construction.
     */
    private ChannelLiveInfo(final int serviceId,
                            final ListLinkHandler linkHandler,
                            final String name) {
        super(serviceId, linkHandler, name);
    }

    public static ChannelLiveInfo getInfo(final String url)
            throws IOException, ExtractionException {
        // Picks the streaming service from the URL's form before delegating.
        return getInfo(NewPipe.getServiceByUrl(url), url);
    }

    public static ChannelLiveInfo getInfo(final StreamingService service,
                                          final String url) throws IOException, ExtractionException {
        // The link handler comes from the home link-handler factory; fetchPage must run before
        // getInfo(extractor), because the name and the first page read the fetched response.
        final ChannelLiveExtractor extractor = new ChannelLiveExtractor(service,
                YoutubeHomeLinkHandleFactory.getInstance().fromUrl(url));
        extractor.fetchPage();
        return getInfo(extractor);
    }

    public static ListExtractor.InfoItemsPage<StreamInfoItem> getMoreItems(final StreamingService service,
                                                                           final String url,
                                                                           final Page page)
            throws IOException, ExtractionException {
        // No fetch happens here: getPage posts the body stored in the page, so the extractor's own
        // response is never needed.
        return new ChannelLiveExtractor(service, YoutubeHomeLinkHandleFactory.getInstance().fromUrl(url)).getPage(page);
    }

    /**
     * Get ChannelLiveInfo from ChannelLiveExtractor
     *
     * @param channelLiveExtractor an extractor where the info will be gathered
     * @return ChannelLiveInfo object with the key data
     * @throws ExtractionException if an error occurs while extracting.
     */
    public static ChannelLiveInfo getInfo(final ChannelLiveExtractor channelLiveExtractor)
            throws ExtractionException {

        // getName throws when no title is found, so a missing header fails the whole load rather
        // than producing an unnamed info.
        final ChannelLiveInfo channelInfo =
                new ChannelLiveInfo(channelLiveExtractor.getServiceId(),
                        channelLiveExtractor.getLinkHandler(),
                        channelLiveExtractor.getName());

        // Errors while reading the first page are recorded on the info rather than thrown, so a
        // named info can still be returned with fewer items.
        final ListExtractor.InfoItemsPage<StreamInfoItem> itemsPage =
                ExtractorHelper.getItemsPageOrLogError(channelInfo, channelLiveExtractor);

        channelInfo.setRelatedItems(itemsPage.getItems());
        channelInfo.setNextPage(itemsPage.getNextPage());
        return channelInfo;
    }
}
