// Stands in for the extractor library's PlaylistInfoItemsCollector.
package org.schabi.newpipe.extractor.playlist;

import org.schabi.newpipe.extractor.InfoItemsCollector;
import org.schabi.newpipe.extractor.exceptions.ParsingException;

public class PlaylistInfoItemsCollector extends InfoItemsCollector<PlaylistInfoItem, PlaylistInfoItemExtractor> {
    public PlaylistInfoItemsCollector(final int serviceId) {
        super(serviceId);
    }

    @Override
    public PlaylistInfoItem extract(final PlaylistInfoItemExtractor extractor) throws ParsingException {
        final PlaylistInfoItem item = new PlaylistInfoItem(getServiceId(), extractor.getUrl(),
                extractor.getName());
        item.setThumbnailUrl(optional(extractor::getThumbnailUrl, null));
        item.setUploaderName(optional(extractor::getUploaderName, null));
        item.setStreamCount(optional(extractor::getStreamCount, -1L));
        return item;
    }
}
