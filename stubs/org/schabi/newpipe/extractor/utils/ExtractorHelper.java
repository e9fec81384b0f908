// Stands in for the extractor library's utils.ExtractorHelper (not the app's util.ExtractorHelper).
package org.schabi.newpipe.extractor.utils;

import org.schabi.newpipe.extractor.Info;
import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.ListExtractor.InfoItemsPage;

public final class ExtractorHelper {
    private ExtractorHelper() {
    }

    /**
     * The extractor's first page, its item errors added to info. Any failure is added to info
     * instead of thrown, and an empty page without a next page is returned.
     */
    public static <T extends InfoItem> InfoItemsPage<T> getItemsPageOrLogError(
            final Info info, final ListExtractor<T> extractor) {
        try {
            final InfoItemsPage<T> page = extractor.getInitialPage();
            info.addAllErrors(page.getErrors());
            return page;
        } catch (final Exception e) {
            info.addError(e);
            return InfoItemsPage.emptyPage();
        }
    }
}
