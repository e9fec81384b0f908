// Stands in for the extractor library's ListExtractor (with the Extractor base folded in): the
// base of the app's list extractors. fetchPage() runs onFetchPage once with the installed
// Downloader; getPage(Page) needs no fetch first.
package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.linkhandler.ListLinkHandler;
import org.schabi.newpipe.extractor.localization.Localization;
import org.schabi.newpipe.extractor.localization.TimeAgoParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ListExtractor<R extends InfoItem> {
    private final StreamingService service;
    private final ListLinkHandler linkHandler;
    private boolean pageFetched;

    public ListExtractor(final StreamingService service, final ListLinkHandler linkHandler) {
        // A null service or link handler is accepted here, whereas the library's extractor rejects
        // either with an exception when it is built.
        this.service = service;
        this.linkHandler = linkHandler;
    }

    public abstract void onFetchPage(Downloader downloader) throws IOException, ExtractionException;

    public abstract String getName() throws ParsingException;

    public abstract InfoItemsPage<R> getInitialPage() throws IOException, ExtractionException;

    public abstract InfoItemsPage<R> getPage(Page page) throws IOException, ExtractionException;

    public void fetchPage() throws IOException, ExtractionException {
        if (!pageFetched) {
            onFetchPage(getDownloader());
            pageFetched = true;
        }
    }

    public int getServiceId() {
        return service.getServiceId();
    }

    public ListLinkHandler getLinkHandler() {
        return linkHandler;
    }

    public String getOriginalUrl() {
        return linkHandler.getOriginalUrl();
    }

    public Downloader getDownloader() {
        return NewPipe.getDownloader();
    }

    public Localization getExtractorLocalization() {
        return NewPipe.getPreferredLocalization();
    }

    public String getExtractorContentCountry() {
        return NewPipe.getPreferredContentCountry().getCountryCode();
    }

    /**
     * Built without the extractor's localization here, whereas the library asks the service for a
     * parser that fits it.
     */
    public TimeAgoParser getTimeAgoParser() {
        return new TimeAgoParser();
    }

    /** One batch of a list: its items, the page after it (null at the end) and item errors. */
    public static class InfoItemsPage<T extends InfoItem> {
        private final List<T> itemsList;
        private final Page nextPage;
        private final List<Throwable> errors;

        public InfoItemsPage(final InfoItemsCollector<T, ?> collector, final Page nextPage) {
            this(new ArrayList<>(collector.getItems()), nextPage,
                    new ArrayList<>(collector.getErrors()));
        }

        public InfoItemsPage(final List<T> itemsList, final Page nextPage,
                             final List<Throwable> errors) {
            this.itemsList = itemsList;
            this.nextPage = nextPage;
            this.errors = errors;
        }

        public static <T extends InfoItem> InfoItemsPage<T> emptyPage() {
            return new InfoItemsPage<>(new ArrayList<>(), null, Collections.emptyList());
        }

        public List<T> getItems() {
            return itemsList;
        }

        /**
         * This stub lacks hasNextPage(), which the library's page offers as
         * Page.isValid(nextPage).
         */
        public Page getNextPage() {
            return nextPage;
        }

        public List<Throwable> getErrors() {
            return errors;
        }
    }
}
