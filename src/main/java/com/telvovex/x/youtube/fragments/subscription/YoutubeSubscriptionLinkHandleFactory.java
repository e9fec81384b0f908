/*
 * Link handler factory that takes no id from a url and always builds the same fixed subscriptions
 * feed url.
 */
package com.telvovex.x.youtube.fragments.subscription;

import java.util.List;

import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.linkhandler.ListLinkHandlerFactory;

public class YoutubeSubscriptionLinkHandleFactory extends ListLinkHandlerFactory {

    /**
     * One shared instance, reached through getInstance; the constructor is private.
     */
    private static final YoutubeSubscriptionLinkHandleFactory INSTANCE = new YoutubeSubscriptionLinkHandleFactory();

    private YoutubeSubscriptionLinkHandleFactory() {}

    public static YoutubeSubscriptionLinkHandleFactory getInstance() {
        return INSTANCE;
    }



    @Override
    public String getId(String url) throws ParsingException {
        // No id is taken from the url, so the id passed on is null.
        return null;
    }


    @Override
    public String getUrl(String id, List<String> contentFilter, String sortFilter) throws ParsingException {
        // The id and filters are not used; every call gives the same url.
        return "https://www.youtube.com/feed/subscriptions/";
    }

    @Override
    public boolean onAcceptUrl(String url) {
        // Any url is accepted, including ones from other sites.
        return true;
    }
}
