// Stands in for the extractor library's ListInfo: an Info with a list of items and a next page.
package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.linkhandler.ListLinkHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class ListInfo<T extends InfoItem> extends Info {
    private List<T> relatedItems = new ArrayList<>();
    private Page nextPage;

    public ListInfo(final int serviceId, final ListLinkHandler linkHandler, final String name) {
        // The link handler's content and sort filters are dropped here, while the library's
        // ListInfo keeps them.
        super(serviceId, linkHandler.getId(), linkHandler.getUrl(), name);
    }

    protected ListInfo(final int serviceId, final String id, final String url, final String name) {
        super(serviceId, id, url, name);
    }

    public List<T> getRelatedItems() {
        return relatedItems;
    }

    public void setRelatedItems(final List<T> relatedItems) {
        this.relatedItems = relatedItems;
    }

    public Page getNextPage() {
        return nextPage;
    }

    public void setNextPage(final Page page) {
        this.nextPage = page;
    }
}
