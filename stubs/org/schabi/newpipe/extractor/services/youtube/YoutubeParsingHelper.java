// Stands in for the extractor library's YoutubeParsingHelper: the request context, the JSON POST
// to the site's API, and text/thumbnail helpers. No page scraping: the key is a fixed constant.
package org.schabi.newpipe.extractor.services.youtube;

import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonBuilder;
import com.grack.nanojson.JsonObject;

import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.downloader.Response;
import org.schabi.newpipe.extractor.exceptions.ContentNotAvailableException;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.localization.Localization;
import org.schabi.newpipe.extractor.utils.JsonUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class YoutubeParsingHelper {
    private static final String KEY = "AIzaSyStandInKey0000000000000000000000";
    private static final String CLIENT_VERSION = "2.20230801.00.00";

    private YoutubeParsingHelper() {
    }

    public static String getKey() {
        return KEY;
    }

    /** https://www.youtube.com/youtubei/v1/endpoint?key=…&prettyPrint=false */
    public static String getApiUrl(final String endpoint) {
        return "https://www.youtube.com/youtubei/v1/" + endpoint + "?key=" + KEY + "&prettyPrint=false";
    }

    /**
     * A builder at the root of a request body whose "context" (web client with the language and
     * country) is already complete; callers add their own top-level keys.
     */
    public static JsonBuilder<JsonObject> prepareDesktopJsonBuilder(final Localization localization,
                                                                   final String contentCountry) {
        final Localization loc = localization == null ? Localization.DEFAULT : localization;
        return JsonObject.builder()
                .object("context")
                    .object("client")
                        .value("hl", loc.getLocalizationCode())
                        .value("gl", contentCountry == null ? "" : contentCountry)
                        .value("clientName", "WEB")
                        .value("clientVersion", CLIENT_VERSION)
                        .value("originalUrl", "https://www.youtube.com")
                        .value("platform", "DESKTOP")
                    .end()
                    .object("request")
                        .array("internalExperimentFlags").end()
                        .value("useSsl", true)
                    .end()
                    .object("user")
                        .value("lockedSafetyMode", false)
                    .end()
                .end();
    }

    /** POSTs a JSON body to the endpoint through the installed Downloader; the answer as JSON. */
    public static JsonObject getJsonPostResponse(final String endpoint, final byte[] body,
                                                 final Localization localization)
            throws IOException, ExtractionException {
        return postJson(getApiUrl(endpoint), body, localization);
    }

    /** POSTs a JSON body to a full url; the answer as JSON. */
    public static JsonObject postJson(final String url, final byte[] body,
                                      final Localization localization)
            throws IOException, ExtractionException {
        final Downloader downloader = NewPipe.getDownloader();
        if (downloader == null) {
            throw new ExtractionException("No Downloader installed (NewPipe.init)");
        }
        final Map<String, List<String>> headers = new HashMap<>();
        headers.put("Content-Type", Collections.singletonList("application/json"));
        return JsonUtils.toJsonObject(getValidJsonResponseBody(
                downloader.post(url, headers, body, localization)));
    }

    /** The body of a JSON answer; throws for 404 and other errors, HTML or an empty body. */
    public static String getValidJsonResponseBody(final Response response) throws ParsingException {
        if (response.responseCode() == 404) {
            throw new ContentNotAvailableException("Not found (404): " + response.latestUrl());
        }
        if (response.responseCode() >= 400) {
            throw new ParsingException("HTTP error " + response.responseCode() + " for "
                    + response.latestUrl());
        }
        final String contentType = response.getHeader("Content-Type");
        if (contentType != null && contentType.toLowerCase().contains("text/html")) {
            throw new ParsingException("Got HTML instead of JSON from " + response.latestUrl());
        }
        final String body = response.responseBody();
        if (body.trim().isEmpty()) {
            throw new ParsingException("Empty answer from " + response.latestUrl());
        }
        return body;
    }

    /** Text of {"simpleText"} or the joined {"runs":[{"text"}]}; null when neither. */
    public static String getTextFromObject(final JsonObject textObject) {
        if (textObject == null || textObject.isEmpty()) {
            return null;
        }
        if (textObject.has("simpleText")) {
            return textObject.getString("simpleText");
        }
        final JsonArray runs = textObject.getArray("runs");
        if (runs.isEmpty()) {
            return textObject.getString("content");
        }
        final StringBuilder sb = new StringBuilder();
        for (final Object run : runs) {
            if (run instanceof JsonObject) {
                sb.append(((JsonObject) run).getString("text", ""));
            }
        }
        return sb.toString();
    }

    /** The value at key, either a plain string or a text object. */
    public static String getTextAtKey(final JsonObject obj, final String key) {
        final Object value = obj.get(key);
        if (value instanceof String) {
            return (String) value;
        }
        return getTextFromObject(obj.getObject(key));
    }

    /** thumbnail.thumbnails[0].url of a renderer, made absolute. */
    public static String getThumbnailUrlFromInfoItem(final JsonObject infoItem) throws ParsingException {
        final String url = infoItem.getObject("thumbnail").getArray("thumbnails").getObject(0)
                .getString("url");
        if (url == null) {
            throw new ParsingException("Could not get thumbnail url");
        }
        return fixThumbnailUrl(url);
    }

    /** "//host/x" gives "https://host/x"; a url without a scheme gets "https://". */
    public static String fixThumbnailUrl(final String thumbnailUrl) {
        if (thumbnailUrl.startsWith("//")) {
            return "https:" + thumbnailUrl;
        } else if (thumbnailUrl.startsWith("http://") || thumbnailUrl.startsWith("https://")) {
            return thumbnailUrl;
        }
        return "https://" + thumbnailUrl;
    }
}
