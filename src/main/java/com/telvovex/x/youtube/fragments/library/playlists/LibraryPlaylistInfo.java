/*
 * Builds a ListInfo for the library playlists from a LibraryPlaylistExtractor. It resolves the
 * service, creates the extractor for the library link, fetches, and then copies the extractor's
 * name and first page into the info. Later pages skip the info object and go straight to the
 * extractor's getPage.
 */
package com.telvovex.x.youtube.fragments.library.playlists;

import com.telvovex.x.youtube.fragments.library.YoutubeLibraryLinkHandleFactory;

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

public final class LibraryPlaylistInfo extends ListInfo<PlaylistInfoItem> {

    private LibraryPlaylistInfo(final int serviceId, final ListLinkHandler linkHandler, final String name) {
        super(serviceId, linkHandler, name);
    }

    public static LibraryPlaylistInfo getInfo(final String url) throws IOException, ExtractionException {
        // Resolves the streaming service from the URL itself before delegating.
        return getInfo(NewPipe.getServiceByUrl(url), url);
    }

    public static LibraryPlaylistInfo getInfo(final StreamingService service, final String url)
            throws IOException, ExtractionException {
        final LibraryPlaylistExtractor extractor = new LibraryPlaylistExtractor(service, YoutubeLibraryLinkHandleFactory.getInstance().fromUrl(url));
        // Fetching here is required, because the first page is read from the response that
        // fetchPage stores.
        extractor.fetchPage();
        return getInfo(extractor);

    }

    public static ListExtractor.InfoItemsPage<PlaylistInfoItem> getMoreItems(final StreamingService service, final String url, final Page page)
            throws ExtractionException, IOException {
        // A fresh, unfetched extractor is enough here, since getPage works only from the request
        // body held in the Page.
        return new LibraryPlaylistExtractor(service, YoutubeLibraryLinkHandleFactory.getInstance().fromUrl(url)).getPage(page);
    }

    public static LibraryPlaylistInfo getInfo(final LibraryPlaylistExtractor extractor) throws ExtractionException {

        final LibraryPlaylistInfo info = new LibraryPlaylistInfo(extractor.getServiceId(), extractor.getLinkHandler(),
                extractor.getName());
        // If reading the first page fails, the error is recorded on info and an empty page is used
        // in its place, so an info object is still returned.
        final ListExtractor.InfoItemsPage<PlaylistInfoItem> first = ExtractorHelper.getItemsPageOrLogError(info, extractor);
        info.setRelatedItems(first.getItems());
        info.setNextPage(first.getNextPage());
        return info;

    }
}
