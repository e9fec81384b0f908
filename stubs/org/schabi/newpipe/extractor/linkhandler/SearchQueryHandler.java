// Stands in for the extractor library's SearchQueryHandler: a search term with its filters.
package org.schabi.newpipe.extractor.linkhandler;

import java.util.List;

public class SearchQueryHandler extends ListLinkHandler {
    public SearchQueryHandler(final String url, final String searchString,
                              final List<String> contentFilters) {
        super(url, url, searchString, contentFilters);
    }

    public String getSearchString() {
        return getId();
    }
}
