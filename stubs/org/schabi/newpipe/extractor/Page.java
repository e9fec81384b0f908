// Stands in for the extractor library's Page: where the next batch of a list is fetched from.
// Here the url is the endpoint and the body the full continuation request.
package org.schabi.newpipe.extractor;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class Page implements Serializable {
    private final String url;
    private final List<String> ids;
    private final byte[] body;

    public Page(final String url, final String id, final List<String> ids,
                final Map<String, String> cookies, final byte[] body) {
        this.url = url;
        this.ids = ids;
        this.body = body;
    }

    public Page(final String url, final byte[] body) {
        this(url, null, null, null, body);
    }

    public String getUrl() {
        return url;
    }

    public byte[] getBody() {
        return body;
    }

    /** False for null; otherwise true when it has a url or ids. */
    public static boolean isValid(final Page page) {
        return page != null && ((page.url != null && !page.url.isEmpty())
                || (page.ids != null && !page.ids.isEmpty()));
    }
}
