/*
 * Maps between a playlist URL and its list id, with a single shared instance serving both the
 * extractor and the info.
 */
package com.telvovex.x.youtube.fragments.list.playlist;

import java.util.List;

import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.linkhandler.ListLinkHandlerFactory;
import org.schabi.newpipe.extractor.utils.Parser;

/**
 * Link handler for one of the user's own playlists: the id is the list parameter of
 * https://www.youtube.com/playlist?list=ID.
 */
public class YoutubePrivatePlaylistLinkHandleFactory extends ListLinkHandlerFactory {

    private static final YoutubePrivatePlaylistLinkHandleFactory INSTANCE = new YoutubePrivatePlaylistLinkHandleFactory();

    private YoutubePrivatePlaylistLinkHandleFactory() {
    }

    public static YoutubePrivatePlaylistLinkHandleFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public String getId(String url) throws ParsingException {
        // Takes the text after list= up to the next & or #: for ...?list=PLx&index=2 it gives PLx;
        // a URL without list= makes the parser throw.
        return Parser.matchGroup1("[?&]list=([^&#]+)", url);
    }

    @Override
    public String getUrl(String id, List<String> contentFilters, String sortFilter) throws ParsingException {
        // Filters and sort are ignored; only the id makes the URL.
        return "https://www.youtube.com/playlist?list=" + id;
    }

    @Override
    public boolean onAcceptUrl(String url) {
        return url.contains("list=");
    }
}
