// Stands in for the extractor library's ListLinkHandler: the url given (originalUrl), the
// canonical url, the id, and the filters.
package org.schabi.newpipe.extractor.linkhandler;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class ListLinkHandler implements Serializable {
    private final String originalUrl;
    private final String url;
    private final String id;
    private final List<String> contentFilters;

    /**
     * This stub takes and keeps no sort filter, unlike the library's ListLinkHandler, whose
     * constructor also takes one and returns it from getSortFilter().
     */
    public ListLinkHandler(final String originalUrl, final String url, final String id,
                           final List<String> contentFilters) {
        this.originalUrl = originalUrl;
        this.url = url;
        this.id = id;
        this.contentFilters = contentFilters == null ? Collections.emptyList() : contentFilters;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public List<String> getContentFilters() {
        return contentFilters;
    }
}
