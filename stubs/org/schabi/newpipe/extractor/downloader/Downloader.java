// Stands in for the extractor library's Downloader: the app supplies execute(); the rest are
// shorthands built on it.
package org.schabi.newpipe.extractor.downloader;

import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.exceptions.ReCaptchaException;
import org.schabi.newpipe.extractor.localization.Localization;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public abstract class Downloader {
    public abstract Response execute(Request request) throws IOException, ReCaptchaException;

    public Response get(final String url) throws IOException, ReCaptchaException {
        return get(url, null, NewPipe.getPreferredLocalization());
    }

    public Response get(final String url, final Map<String, List<String>> headers)
            throws IOException, ReCaptchaException {
        return get(url, headers, NewPipe.getPreferredLocalization());
    }

    public Response get(final String url, final Map<String, List<String>> headers,
                        final Localization localization) throws IOException, ReCaptchaException {
        return execute(new Request("GET", url, headers, null, localization));
    }

    public Response head(final String url) throws IOException, ReCaptchaException {
        return execute(new Request("HEAD", url, null, null, null));
    }

    public Response post(final String url, final Map<String, List<String>> headers,
                         final byte[] dataToSend) throws IOException, ReCaptchaException {
        return post(url, headers, dataToSend, NewPipe.getPreferredLocalization());
    }

    public Response post(final String url, final Map<String, List<String>> headers,
                         final byte[] dataToSend, final Localization localization)
            throws IOException, ReCaptchaException {
        return execute(new Request("POST", url, headers, dataToSend, localization));
    }

    /** Content-Length of a HEAD answer; IOException when the site gives none. */
    public long getContentLength(final String url) throws IOException {
        try {
            final String length = head(url).getHeader("Content-Length");
            if (length == null) {
                throw new IOException("No Content-Length for " + url);
            }
            return Long.parseLong(length.trim());
        } catch (final ReCaptchaException | NumberFormatException e) {
            throw new IOException("Could not get the content length of " + url, e);
        }
    }
}
