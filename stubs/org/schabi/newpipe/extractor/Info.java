// Stands in for the extractor library's Info: what every loaded page has in common.
package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.exceptions.ExtractionException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Unlike the library's Info, this stub keeps no original url apart from the url.
 */
public abstract class Info implements Serializable {
    private final int serviceId;
    private final String id;
    private final String url;
    private final String name;
    private final List<Throwable> errors = new ArrayList<>();

    public Info(final int serviceId, final String id, final String url, final String name) {
        this.serviceId = serviceId;
        this.id = id;
        this.url = url;
        this.name = name;
    }

    public void addError(final Throwable throwable) {
        errors.add(throwable);
    }

    public void addAllErrors(final Collection<Throwable> throwables) {
        errors.addAll(throwables);
    }

    public List<Throwable> getErrors() {
        return errors;
    }

    public int getServiceId() {
        return serviceId;
    }

    public StreamingService getService() {
        try {
            return NewPipe.getService(serviceId);
        } catch (final ExtractionException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
