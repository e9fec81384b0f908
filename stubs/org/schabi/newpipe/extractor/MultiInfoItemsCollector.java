// Stands in for the extractor library's MultiInfoItemsCollector: collects videos, channels,
// playlists and comments into one list.
package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.channel.ChannelInfoItemExtractor;
import org.schabi.newpipe.extractor.channel.ChannelInfoItemsCollector;
import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.playlist.PlaylistInfoItemExtractor;
import org.schabi.newpipe.extractor.playlist.PlaylistInfoItemsCollector;
import org.schabi.newpipe.extractor.stream.StreamInfoItemExtractor;
import org.schabi.newpipe.extractor.stream.StreamInfoItemsCollector;

public class MultiInfoItemsCollector extends InfoItemsCollector<InfoItem, InfoItemExtractor> {
    private final StreamInfoItemsCollector streams;
    private final ChannelInfoItemsCollector channels;
    private final PlaylistInfoItemsCollector playlists;

    public MultiInfoItemsCollector(final int serviceId) {
        super(serviceId);
        streams = new StreamInfoItemsCollector(serviceId);
        channels = new ChannelInfoItemsCollector(serviceId);
        playlists = new PlaylistInfoItemsCollector(serviceId);
    }

    @Override
    public InfoItem extract(final InfoItemExtractor extractor) throws ParsingException {
        if (extractor instanceof StreamInfoItemExtractor) {
            return streams.extract((StreamInfoItemExtractor) extractor);
        } else if (extractor instanceof ChannelInfoItemExtractor) {
            return channels.extract((ChannelInfoItemExtractor) extractor);
        } else if (extractor instanceof PlaylistInfoItemExtractor) {
            return playlists.extract((PlaylistInfoItemExtractor) extractor);
        }
        throw new ParsingException("Unknown item extractor: " + extractor);
    }

    /** Adds an item built elsewhere (comments). */
    @Override
    public void addItem(final InfoItem item) {
        // Made public in this stub so that items built without an extractor can be added; the
        // library's collector keeps addItem protected.
        super.addItem(item);
    }
}
