// Stands in for the extractor library's ListLinkHandlerFactory: subclasses say which urls they
// accept and how ids and urls map; fromUrl keeps the url it was given as the original url.
package org.schabi.newpipe.extractor.linkhandler;

import org.schabi.newpipe.extractor.exceptions.ParsingException;

import java.util.ArrayList;
import java.util.List;

public abstract class ListLinkHandlerFactory {
    public abstract String getId(String url) throws ParsingException;

    public abstract String getUrl(String id, List<String> contentFilter, String sortFilter)
            throws ParsingException;

    public abstract boolean onAcceptUrl(String url) throws ParsingException;

    public ListLinkHandler fromUrl(final String url) throws ParsingException {
        if (url == null) {
            throw new IllegalArgumentException("url may not be null");
        }
        if (!onAcceptUrl(url)) {
            throw new ParsingException("Malformed url not accepted: " + url);
        }
        final String id = getId(url);
        return new ListLinkHandler(url, getUrl(id, new ArrayList<>(), ""), id,
                new ArrayList<>());
    }
}
