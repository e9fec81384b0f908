// Stands in for the extractor library's ChannelInfoItemsCollector.
package org.schabi.newpipe.extractor.channel;

import org.schabi.newpipe.extractor.InfoItemsCollector;
import org.schabi.newpipe.extractor.exceptions.ParsingException;

public class ChannelInfoItemsCollector extends InfoItemsCollector<ChannelInfoItem, ChannelInfoItemExtractor> {
    public ChannelInfoItemsCollector(final int serviceId) {
        super(serviceId);
    }

    @Override
    public ChannelInfoItem extract(final ChannelInfoItemExtractor extractor) throws ParsingException {
        // The library's collector also reads description, stream count and verification, which
        // this stub does not.
        final ChannelInfoItem item = new ChannelInfoItem(getServiceId(), extractor.getUrl(),
                extractor.getName());
        item.setThumbnailUrl(optional(extractor::getThumbnailUrl, null));
        item.setSubscriberCount(optional(extractor::getSubscriberCount, -1L));
        return item;
    }
}
