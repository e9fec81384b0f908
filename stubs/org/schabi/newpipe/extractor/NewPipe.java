// Stands in for the extractor library's NewPipe facade: keeps the app's Downloader and the
// preferred localization and content country; one service (id 0, the video site).
package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.localization.ContentCountry;
import org.schabi.newpipe.extractor.localization.Localization;

public final class NewPipe {
    /**
     * Only this one service exists in the stub, while the library's facade looks ids up among
     * several sites.
     */
    private static final StreamingService SERVICE = new StreamingService(0);

    private static Downloader downloader;
    private static Localization preferredLocalization = Localization.DEFAULT;
    private static ContentCountry preferredContentCountry = ContentCountry.DEFAULT;

    private NewPipe() {
    }

    public static void init(final Downloader d) {
        init(d, Localization.DEFAULT);
    }

    public static void init(final Downloader d, final Localization l) {
        init(d, l, l.getCountryCode().isEmpty()
                ? ContentCountry.DEFAULT : new ContentCountry(l.getCountryCode()));
    }

    public static void init(final Downloader d, final Localization l, final ContentCountry c) {
        downloader = d;
        preferredLocalization = l == null ? Localization.DEFAULT : l;
        preferredContentCountry = c == null ? ContentCountry.DEFAULT : c;
    }

    public static Downloader getDownloader() {
        return downloader;
    }

    public static Localization getPreferredLocalization() {
        return preferredLocalization;
    }

    public static ContentCountry getPreferredContentCountry() {
        return preferredContentCountry;
    }

    public static StreamingService getService(final int serviceId) throws ExtractionException {
        if (serviceId != SERVICE.getServiceId()) {
            throw new ExtractionException("There is no service with the id " + serviceId);
        }
        return SERVICE;
    }

    /** The service for a link of the site; ExtractionException for anything else (e.g. "#tag"). */
    public static StreamingService getServiceByUrl(final String url) throws ExtractionException {
        if (!SERVICE.accepts(url)) {
            throw new ExtractionException("No service can handle the url = \"" + url + "\"");
        }
        return SERVICE;
    }
}
