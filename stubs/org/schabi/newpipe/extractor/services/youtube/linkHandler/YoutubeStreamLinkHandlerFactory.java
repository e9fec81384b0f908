// Stands in for the extractor library's YoutubeStreamLinkHandlerFactory: video id <-> watch url.
package org.schabi.newpipe.extractor.services.youtube.linkHandler;

import org.schabi.newpipe.extractor.exceptions.ParsingException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class YoutubeStreamLinkHandlerFactory {
    private static final YoutubeStreamLinkHandlerFactory INSTANCE = new YoutubeStreamLinkHandlerFactory();
    private static final Pattern ID = Pattern.compile(
            "(?:[?&]v=|youtu\\.be/|/shorts/|/embed/|/live/)([A-Za-z0-9_-]{11})");

    private YoutubeStreamLinkHandlerFactory() {
    }

    public static YoutubeStreamLinkHandlerFactory getInstance() {
        return INSTANCE;
    }

    public String getUrl(final String id) {
        return "https://www.youtube.com/watch?v=" + id;
    }

    /** The 11-character video id of a watch, shorts, embed, live or youtu.be url. */
    public String getId(final String url) throws ParsingException {
        final Matcher m = ID.matcher(url == null ? "" : url);
        if (!m.find()) {
            throw new ParsingException("Not a video url: " + url);
        }
        return m.group(1);
    }
}
