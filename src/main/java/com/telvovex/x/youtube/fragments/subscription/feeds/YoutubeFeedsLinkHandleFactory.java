/*
 * Link handler factory for the subscriptions feed: it accepts any url, takes no id from it, and
 * always builds the same fixed feed url.
 */
package com.telvovex.x.youtube.fragments.subscription.feeds;

import java.util.List;

import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.linkhandler.ListLinkHandlerFactory;

public class YoutubeFeedsLinkHandleFactory extends ListLinkHandlerFactory {

    /**
     * One shared instance; the constructor is private.
     */
    private static final YoutubeFeedsLinkHandleFactory INSTANCE = new YoutubeFeedsLinkHandleFactory();

    private YoutubeFeedsLinkHandleFactory() {}

    public static YoutubeFeedsLinkHandleFactory getInstance() {
        return INSTANCE;
    }



    @Override
    public String getId(String url) throws ParsingException {
        // No id is read from the url, so the id passed on is null.
        return null;
    }


    @Override
    public String getUrl(String id, List<String> contentFilter, String sortFilter) throws ParsingException {
        // The id and filters are not used; every call gives the same url.
        return "https://www.youtube.com/feed/subscriptions/";
    }

    @Override
    public boolean onAcceptUrl(String url) {
        return true;
    }
}
