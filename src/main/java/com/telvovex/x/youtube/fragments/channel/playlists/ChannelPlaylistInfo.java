/*
 * Builds a ListInfo describing a channel's playlists from ChannelPlaylistExtractor. getInfo
 * creates an extractor through YoutubeSubscriptionLinkHandleFactory, fetches the channel page,
 * then copies the name, the first items and the next page into a new info object. getMoreItems
 * serves later pages from a fresh, unfetched extractor, since getPage depends only on the Page
 * body.
 */
package com.telvovex.x.youtube.fragments.channel.playlists;

import com.telvovex.x.youtube.fragments.subscription.YoutubeSubscriptionLinkHandleFactory;

import java.io.IOException;

import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.ListInfo;
import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.linkhandler.ListLinkHandler;
import org.schabi.newpipe.extractor.playlist.PlaylistInfoItem;
import org.schabi.newpipe.extractor.utils.ExtractorHelper;

public final class ChannelPlaylistInfo extends ListInfo<PlaylistInfoItem> {

    /**
     * Private, so instances are only produced by the getInfo factories.
     */
    private ChannelPlaylistInfo(final int serviceId, final ListLinkHandler linkHandler, final String name) {
        super(serviceId, linkHandler, name);
    }

    public static ChannelPlaylistInfo getInfo(final String url) throws IOException, ExtractionException {
        // The streaming service is resolved from the URL itself.
        return getInfo(NewPipe.getServiceByUrl(url), url);
    }

    public static ChannelPlaylistInfo getInfo(final StreamingService service, final String url)
            throws IOException, ExtractionException {

        final ChannelPlaylistExtractor extractor
                = new ChannelPlaylistExtractor(service, YoutubeSubscriptionLinkHandleFactory.getInstance().fromUrl(url));
        // Must precede getInfo(extractor), since the name and the first page are read from the
        // response this stores.
        extractor.fetchPage();

        return getInfo(extractor);
    }

    public static ListExtractor.InfoItemsPage<PlaylistInfoItem> getMoreItems(final StreamingService service, final String url, final Page page)
            throws ExtractionException, IOException {
        return new ChannelPlaylistExtractor(service,YoutubeSubscriptionLinkHandleFactory.getInstance().fromUrl(url)).getPage(page);
    }

    public static ChannelPlaylistInfo getInfo(final ChannelPlaylistExtractor extractor)
            throws ExtractionException {

        // getName throws when no title is found, so no info object is created in that case.
        final ChannelPlaylistInfo info = new ChannelPlaylistInfo(extractor.getServiceId(),
                extractor.getLinkHandler(),
                extractor.getName());

        // Errors while reading the items are recorded on info by the helper rather than thrown, so
        // the info still comes back with its name when the list fails.
        final ListExtractor.InfoItemsPage<PlaylistInfoItem> initialPage = ExtractorHelper.getItemsPageOrLogError(info, extractor);
        info.setRelatedItems(initialPage.getItems());
        info.setNextPage(initialPage.getNextPage());

        return info;
    }

}
