// Stands in for the extractor library's MediaFormat: the container formats streams come in.
package org.schabi.newpipe.extractor;

public enum MediaFormat {
    MPEG_4("MPEG-4", "mp4"),
    v3GPP("3GPP", "3gp"),
    WEBM("WebM", "webm"),
    M4A("m4a", "m4a"),
    WEBMA("WebM", "webm"),
    WEBMA_OPUS("WebM Opus", "webm");

    public final String name;
    public final String suffix;

    MediaFormat(final String name, final String suffix) {
        this.name = name;
        this.suffix = suffix;
    }

    public String getName() {
        return name;
    }

    public String getSuffix() {
        return suffix;
    }
}
