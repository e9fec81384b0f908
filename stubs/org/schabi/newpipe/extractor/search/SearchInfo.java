// Stands in for the extractor library's SearchInfo: results of the site's "search" endpoint.
package org.schabi.newpipe.extractor.search;

import com.grack.nanojson.JsonObject;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.ListExtractor.InfoItemsPage;
import org.schabi.newpipe.extractor.ListInfo;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.linkhandler.SearchQueryHandler;
import org.schabi.newpipe.extractor.linkhandler.SearchQueryHandlerFactory;
import org.schabi.newpipe.extractor.services.youtube.YoutubeItems;
import org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper;

import java.io.IOException;

public class SearchInfo extends ListInfo<InfoItem> {
    public SearchInfo(final int serviceId, final SearchQueryHandler qh, final String searchString) {
        super(serviceId, qh, searchString);
    }

    /**
     * The library's SearchInfo gets a search extractor for qh from the given service, but this
     * stub always posts to the search endpoint and uses the service just for its id.
     */
    public static SearchInfo getInfo(final StreamingService service, final SearchQueryHandler qh)
            throws ExtractionException, IOException {
        final JsonObject json = YoutubeItems.post("search", "query", qh.getSearchString(),
                "params", SearchQueryHandlerFactory.getSearchParams(qh.getContentFilters()));
        final SearchInfo info = new SearchInfo(service.getServiceId(), qh, qh.getSearchString());
        final YoutubeItems items = new YoutubeItems(service.getServiceId(), qh.getUrl())
                .walk(json.getObject("contents").getObject("twoColumnSearchResultsRenderer")
                        .getObject("primaryContents"))
                .walkContinuation(json);
        info.setRelatedItems(items.items(InfoItem.class));
        info.setNextPage(items.nextPage(YoutubeParsingHelper.getApiUrl("search")));
        info.addAllErrors(items.errors());
        return info;
    }

    public static InfoItemsPage<InfoItem> getMoreItems(final StreamingService service,
                                                       final SearchQueryHandler qh, final Page page)
            throws IOException, ExtractionException {
        return YoutubeItems.getMoreItems(InfoItem.class, service.getServiceId(), page, qh.getUrl());
    }
}
