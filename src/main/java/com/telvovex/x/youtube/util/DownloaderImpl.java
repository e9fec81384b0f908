/*
 * Turns each extractor request into an OkHttp call and the reply back into an extractor Response.
 * Headers are set in order: a fixed browser User-Agent first, then the extractor's own headers
 * over it, then the session headers, so a later step wins for the same name.
 */
package com.telvovex.x.youtube.util;

import com.telvovex.x.youtube.retrofit.Retrofit2;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.downloader.Request;
import org.schabi.newpipe.extractor.downloader.Response;

/**
 * The extractor's downloader. Every request goes through the app's shared OkHttp client, and a
 * signed-in user's cookie and authorization headers are added to it.
 */
public final class DownloaderImpl extends Downloader {

    private static final String USER_AGENT =
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:109.0) Gecko/20100101 Firefox/115.0";

    @Override
    public Response execute(final Request request) throws IOException {
        final String url = request.url();
        final byte[] dataToSend = request.dataToSend();
        // Requests without data, such as GETs, keep a null body.
        final RequestBody body = dataToSend == null ? null : RequestBody.create(null, dataToSend);

        final okhttp3.Request.Builder builder = new okhttp3.Request.Builder()
                .method(request.httpMethod(), body)
                .url(url)
                .header("User-Agent", USER_AGENT);

        for (final Map.Entry<String, List<String>> header : request.headers().entrySet()) {
            // Removing first makes an extractor header, such as User-Agent, replace the default
            // instead of being sent twice; each of its values is then added as its own header
            // line.
            builder.removeHeader(header.getKey());
            for (final String value : header.getValue()) {
                builder.addHeader(header.getKey(), value);
            }
        }

        // Added last, so the account's cookie replaces any cookie the extractor set.
        if (AppUtils.isLoggedIn()) {
            final String cookie = AppUtils.getCookies();
            builder.header("cookie", cookie);
            // isLoggedIn has just found a SAPISID in this cookie, so the authorization is never
            // empty here.
            builder.header("authorization", AppUtils.getAuthorization(cookie));
            builder.header("x-origin", "https://www.youtube.com");
        }

        // The body is read whole into a string before try-with-resources closes the response; the
        // returned URL is the final one after any redirects.
        try (okhttp3.Response response = Retrofit2.client().newCall(builder.build()).execute()) {
            final ResponseBody responseBody = response.body();
            final String bodyString = responseBody == null ? null : responseBody.string();
            return new Response(response.code(), response.message(), response.headers().toMultimap(),
                    bodyString, response.request().url().toString());
        }
    }
}
