// Stands in for the extractor library's InfoItemsCollector: turns item extractors into items,
// keeping failures as errors instead of throwing.
package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.exceptions.ParsingException;

import java.util.ArrayList;
import java.util.List;

public abstract class InfoItemsCollector<I extends InfoItem, E extends InfoItemExtractor> {
    private final List<I> itemList = new ArrayList<>();
    private final List<Throwable> errors = new ArrayList<>();
    private final int serviceId;

    protected InfoItemsCollector(final int serviceId) {
        this.serviceId = serviceId;
    }

    public abstract I extract(E extractor) throws ParsingException;

    /** Adds the extracted item; a failure is recorded in getErrors() and the entry skipped. */
    public void commit(final E extractor) {
        try {
            addItem(extract(extractor));
        } catch (final Exception e) {
            addError(e);
        }
    }

    protected void addItem(final I item) {
        itemList.add(item);
    }

    protected void addError(final Throwable error) {
        errors.add(error);
    }

    public List<I> getItems() {
        return itemList;
    }

    public List<Throwable> getErrors() {
        return errors;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void reset() {
        itemList.clear();
        errors.clear();
    }

    /** A getter of an optional field, run by {@link #optional}. */
    protected interface Getter<T> {
        T get() throws Exception;
    }

    /** The getter's value, or fallback with the failure recorded. */
    protected <T> T optional(final Getter<T> getter, final T fallback) {
        try {
            return getter.get();
        } catch (final Exception e) {
            addError(e);
            return fallback;
        }
    }
}
