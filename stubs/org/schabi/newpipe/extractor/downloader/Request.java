// Stands in for the extractor library's Request: what a Downloader is asked to send.
package org.schabi.newpipe.extractor.downloader;

import org.schabi.newpipe.extractor.localization.Localization;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Request {
    private final String httpMethod;
    private final String url;
    private final Map<String, List<String>> headers;
    private final byte[] dataToSend;

    /** When a localization is given and no Accept-Language header, one is added from it. */
    public Request(final String httpMethod, final String url, final Map<String, List<String>> headers,
                   final byte[] dataToSend, final Localization localization) {
        this.httpMethod = httpMethod;
        this.url = url;
        this.headers = new LinkedHashMap<>();
        if (headers != null) {
            this.headers.putAll(headers);
        }
        if (localization != null && !this.headers.containsKey("Accept-Language")) {
            this.headers.put("Accept-Language",
                    Collections.singletonList(localization.getLocalizationCode()));
        }
        this.dataToSend = dataToSend;
    }

    public String httpMethod() {
        return httpMethod;
    }

    public String url() {
        return url;
    }

    public Map<String, List<String>> headers() {
        return headers;
    }

    public byte[] dataToSend() {
        return dataToSend;
    }
}
