// Stands in for the extractor library's StreamingService: the one video site, its link types,
// search query handlers and suggestions.
package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.linkhandler.SearchQueryHandlerFactory;
import org.schabi.newpipe.extractor.suggestion.SuggestionExtractor;

import java.net.URI;
import java.util.Locale;

public class StreamingService {
    public enum LinkType { NONE, STREAM, CHANNEL, PLAYLIST }

    private final int serviceId;

    StreamingService(final int serviceId) {
        this.serviceId = serviceId;
    }

    public int getServiceId() {
        return serviceId;
    }

    public SearchQueryHandlerFactory getSearchQHFactory() {
        return SearchQueryHandlerFactory.getInstance();
    }

    public SuggestionExtractor getSuggestionExtractor() {
        return new SuggestionExtractor();
    }

    /** STREAM for watch/shorts/youtu.be links, CHANNEL for channel links, PLAYLIST for list links. */
    public LinkType getLinkTypeByUrl(final String url) {
        if (!accepts(url)) {
            return LinkType.NONE;
        }
        final URI uri = URI.create(url.trim());
        final String host = uri.getHost().toLowerCase(Locale.ROOT);
        final String path = uri.getPath() == null ? "" : uri.getPath();
        final String query = uri.getRawQuery() == null ? "" : uri.getRawQuery();
        // A /watch path counts as a video here even without a v= parameter, which the library's
        // handler requires.
        if (host.equals("youtu.be") || path.startsWith("/watch") || path.startsWith("/shorts/")
                || path.startsWith("/embed/")) {
            return LinkType.STREAM;
        } else if (path.startsWith("/channel/") || path.startsWith("/@") || path.startsWith("/c/")
                || path.startsWith("/user/")) {
            return LinkType.CHANNEL;
        } else if (path.startsWith("/playlist") && query.contains("list=")) {
            return LinkType.PLAYLIST;
        }
        return LinkType.NONE;
    }

    boolean accepts(final String url) {
        if (url == null) {
            return false;
        }
        try {
            final URI uri = URI.create(url.trim());
            final String scheme = uri.getScheme();
            final String host = uri.getHost();
            if (host == null || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
                return false;
            }
            final String h = host.toLowerCase(Locale.ROOT);
            // The library's handlers also accept other hosts, such as youtube-nocookie.com.
            return h.equals("youtube.com") || h.endsWith(".youtube.com") || h.equals("youtu.be");
        } catch (final IllegalArgumentException e) {
            return false;
        }
    }
}
