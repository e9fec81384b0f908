// Stands in for the extractor library's Downloader: the app supplies execute(); the rest are
// shorthands built on it.
package org.schabi.newpipe.extractor.downloader;

import org.schabi.newpipe.extractor.exceptions.ReCaptchaException;
import org.schabi.newpipe.extractor.localization.Localization;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public abstract class Downloader {
    public abstract Response execute(Request request) throws IOException, ReCaptchaException;

    public Response get(final String url, final Map<String, List<String>> headers,
                        final Localization localization) throws IOException, ReCaptchaException {
        return execute(new Request("GET", url, headers, null, localization));
    }

    public Response head(final String url) throws IOException, ReCaptchaException {
        return execute(new Request("HEAD", url, null, null, null));
    }

    public Response post(final String url, final Map<String, List<String>> headers,
                         final byte[] dataToSend, final Localization localization)
            throws IOException, ReCaptchaException {
        return execute(new Request("POST", url, headers, dataToSend, localization));
    }
}
