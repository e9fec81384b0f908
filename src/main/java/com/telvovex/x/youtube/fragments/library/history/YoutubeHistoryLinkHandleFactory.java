/*
 * Singleton link handler factory for the watch history feed, which HistoryInfo uses to build its
 * link handlers. getUrl always returns the fixed history URL, whatever id or filters are passed.
 * getId gives null, and onAcceptUrl accepts any URL.
 */
package com.telvovex.x.youtube.fragments.library.history;

import java.util.List;

import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.linkhandler.ListLinkHandlerFactory;

public class YoutubeHistoryLinkHandleFactory extends ListLinkHandlerFactory {
    private static final YoutubeHistoryLinkHandleFactory INSTANCE = new YoutubeHistoryLinkHandleFactory();

    private YoutubeHistoryLinkHandleFactory() { }

    public static YoutubeHistoryLinkHandleFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public String getUrl(final String id,
                         final List<String> contentFilters,
                         final String sortFilters) throws ParsingException {
        return "https://www.youtube.com/feed/history/";
    }

    @Override
    public String getId(final String url) throws ParsingException {
        return null;
    }

    @Override
    public boolean onAcceptUrl(String url) {
        // Because every URL is accepted, fromUrl never rejects its input here.
        return true;
    }
}
