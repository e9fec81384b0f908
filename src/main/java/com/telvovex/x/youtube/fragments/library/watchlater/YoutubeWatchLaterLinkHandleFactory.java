/*
 * Link handler factory for the Watch Later list: it accepts every URL, maps any id and any filters
 * to the fixed playlist URL with list=WL, and reports a null id.
 */
package com.telvovex.x.youtube.fragments.library.watchlater;

import java.util.List;

import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.linkhandler.ListLinkHandlerFactory;

public class YoutubeWatchLaterLinkHandleFactory extends ListLinkHandlerFactory {
    /**
     * Single shared instance; the private constructor makes getInstance the only way to obtain it.
     */
    private static final YoutubeWatchLaterLinkHandleFactory INSTANCE = new YoutubeWatchLaterLinkHandleFactory();

    private YoutubeWatchLaterLinkHandleFactory() {
    }

    public static YoutubeWatchLaterLinkHandleFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public String getId(String url) throws ParsingException {
        return null;
    }

    @Override
    public String getUrl(String id, List<String> contentFilters, String sortFilter) throws ParsingException {
        return "https://www.youtube.com/playlist?list=WL";
    }

    @Override
    public boolean onAcceptUrl(String url) {
        return true;
    }
}
