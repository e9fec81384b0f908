/*
 * Maps the home feed to the fixed YouTube front-page URL for the list extractors, and shares one
 * instance of itself.
 */
package com.telvovex.x.youtube.fragments.home;

import java.util.List;

import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.linkhandler.ListLinkHandlerFactory;

public class YoutubeHomeLinkHandleFactory extends ListLinkHandlerFactory {
    private static final YoutubeHomeLinkHandleFactory INSTANCE = new YoutubeHomeLinkHandleFactory();

    private YoutubeHomeLinkHandleFactory() {
    }

    public static YoutubeHomeLinkHandleFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public String getId(String url) throws ParsingException {
        // No id is read from the URL; every URL gives none.
        return null;
    }

    @Override
    public String getUrl(String id, List<String> contentFilters, String sortFilter) throws ParsingException {
        // Every id and filter combination maps to the same front-page URL.
        return "https://www.youtube.com/";
    }

    @Override
    public boolean onAcceptUrl(String url) {
        // Accepts any URL, so fromUrl succeeds for whatever URL HomeInfo passes in.
        return true;
    }
}
