// Stands in for the extractor library's StreamInfoItemsCollector. url and name are required;
// a failing optional getter leaves its default and is recorded as an error.
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.InfoItemsCollector;
import org.schabi.newpipe.extractor.exceptions.ParsingException;

public class StreamInfoItemsCollector extends InfoItemsCollector<StreamInfoItem, StreamInfoItemExtractor> {
    public StreamInfoItemsCollector(final int serviceId) {
        super(serviceId);
    }

    @Override
    public StreamInfoItem extract(final StreamInfoItemExtractor extractor) throws ParsingException {
        if (extractor.isAd()) {
            throw new ParsingException("Ad entry skipped");
        }
        final StreamInfoItem item = new StreamInfoItem(getServiceId(), extractor.getUrl(),
                extractor.getName(), extractor.getStreamType());
        item.setDuration(optional(extractor::getDuration, -1L));
        item.setUploaderName(optional(extractor::getUploaderName, null));
        item.setUploaderUrl(optional(extractor::getUploaderUrl, null));
        item.setTextualUploadDate(optional(extractor::getTextualUploadDate, null));
        item.setViewCount(optional(extractor::getViewCount, -1L));
        item.setThumbnailUrl(optional(extractor::getThumbnailUrl, null));
        return item;
    }
}
