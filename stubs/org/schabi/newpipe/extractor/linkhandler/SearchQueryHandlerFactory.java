// Stands in for the extractor library's SearchQueryHandlerFactory: builds a search handler from
// a term and a content filter ("all", "videos", "channels" or "playlists").
package org.schabi.newpipe.extractor.linkhandler;

import org.schabi.newpipe.extractor.exceptions.ParsingException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public final class SearchQueryHandlerFactory {
    private static final SearchQueryHandlerFactory INSTANCE = new SearchQueryHandlerFactory();

    private SearchQueryHandlerFactory() {
    }

    public static SearchQueryHandlerFactory getInstance() {
        return INSTANCE;
    }

    /** The search endpoint's params for the first content filter; null for "all" or none. */
    public static String getSearchParams(final List<String> contentFilters) {
        if (contentFilters == null || contentFilters.isEmpty()) {
            return null;
        }
        switch (contentFilters.get(0)) {
            case "videos": return "EgIQAQ%3D%3D";
            case "channels": return "EgIQAg%3D%3D";
            case "playlists": return "EgIQAw%3D%3D";
            default: return null;
        }
    }

    public SearchQueryHandler fromQuery(final String query, final List<String> contentFilter,
                                        final String sortFilter) throws ParsingException {
        try {
            final String params = getSearchParams(contentFilter);
            final String url = "https://www.youtube.com/results?search_query="
                    + URLEncoder.encode(query, "UTF-8") + (params == null ? "" : "&sp=" + params);
            return new SearchQueryHandler(url, query,
                    contentFilter == null ? new ArrayList<>() : contentFilter);
        } catch (final UnsupportedEncodingException e) {
            throw new ParsingException("Could not encode query", e);
        }
    }
}
