/*
 * Builds the playlist info for the fragment. getInfo makes an extractor for the URL, fetches the
 * playlist, and fills in the name, items and next page from it; getMoreItems reads one later page
 * for the same URL. Both parse the playlist id from the URL through
 * YoutubePrivatePlaylistLinkHandleFactory.
 */
package com.telvovex.x.youtube.fragments.list.playlist;

import java.io.IOException;

import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.ListInfo;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.linkhandler.ListLinkHandler;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;
import org.schabi.newpipe.extractor.utils.ExtractorHelper;

/**
 * One of the signed-in user's own playlists, built from a PrivatePlaylistExtractor. getMoreItems
 * uses a fresh extractor, because getPage needs only the Page's body.
 */
public final class PrivatePlaylistInfo extends ListInfo<StreamInfoItem> {

    /**
     * Private, so instances come only from getInfo.
     */
    private PrivatePlaylistInfo(final int serviceId, final ListLinkHandler linkHandler, final String name) {
        super(serviceId, linkHandler, name);
    }

    public static PrivatePlaylistInfo getInfo(final StreamingService service, final String url)
            throws IOException, ExtractionException {
        final PrivatePlaylistExtractor extractor = new PrivatePlaylistExtractor(service,
                YoutubePrivatePlaylistLinkHandleFactory.getInstance().fromUrl(url));
        // The first page is read from the response that fetchPage stores.
        extractor.fetchPage();

        final PrivatePlaylistInfo info = new PrivatePlaylistInfo(extractor.getServiceId(),
                extractor.getLinkHandler(), extractor.getName());
        // Errors while extracting the first page are added to info's errors and an empty page is
        // returned instead of throwing, so handleResult can show the first of them.
        final ListExtractor.InfoItemsPage<StreamInfoItem> itemsPage = ExtractorHelper.getItemsPageOrLogError(info, extractor);
        info.setRelatedItems(itemsPage.getItems());
        info.setNextPage(itemsPage.getNextPage());
        return info;
    }

    public static ListExtractor.InfoItemsPage<StreamInfoItem> getMoreItems(final StreamingService service,
                                                                           final String url,
                                                                           final Page page)
            throws IOException, ExtractionException {
        // fetchPage is not called on this extractor; getPage is handed the page directly.
        return new PrivatePlaylistExtractor(service,
                YoutubePrivatePlaylistLinkHandleFactory.getInstance().fromUrl(url)).getPage(page);
    }
}
