package com.telvovex.x.youtube.retrofit;

import com.grack.nanojson.JsonBuilder;
import com.grack.nanojson.JsonObject;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.downloader.Response;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.localization.Localization;
import org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper;
import org.schabi.newpipe.extractor.utils.JsonUtils;

/**
 * Site calls for the app's own extractors. They go through the installed Downloader, which sends
 * through Retrofit2.client(), so a signed-in user's cookie and authorization are added there.
 */
public class ExtractorUtils {

    /**
     * POSTs a JSON body to youtubei/v1/{endpoint} and parses the answer.
     */
    public static JsonObject getJsonPostResponse(final String endpoint, final byte[] body,
                                                 final Localization localization)
            throws IOException, ExtractionException {
        final Map<String, List<String>> headers = new HashMap<>();
        headers.put("Content-Type", Collections.singletonList("application/json"));
        final Response response = NewPipe.getDownloader().post("https://www.youtube.com/youtubei/v1/"
                + endpoint + "?key=" + YoutubeParsingHelper.getKey() + "&prettyPrint=false",
                headers, body, localization);
        return JsonUtils.toJsonObject(YoutubeParsingHelper.getValidJsonResponseBody(response));
    }

    /**
     * The library's desktop body, plus context.client.visitorData when visitorData is not null.
     */
    public static JsonBuilder<JsonObject> prepareDesktopJsonBuilder(final Localization localization,
                                                                    final String contentCountry,
                                                                    final String visitorData)
            throws IOException, ExtractionException {
        final JsonBuilder<JsonObject> builder =
                YoutubeParsingHelper.prepareDesktopJsonBuilder(localization, contentCountry);
        if (visitorData != null) {
            builder.done().getObject("context").getObject("client").put("visitorData", visitorData);
        }
        return builder;
    }
}
