package com.telvovex.x.youtube.retrofit;

import com.telvovex.x.youtube.util.AppUtils;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The one HTTP client and REST API all site traffic goes through: Retrofit calls here and the
 * extractor's Downloader.
 */
public class Retrofit2 {

    private static final String[] SITE_HOSTS = {"youtube.com", "ytimg.com", "ggpht.com",
            "googleusercontent.com", "googlevideo.com", "suggestqueries.google.com"};

    private static OkHttpClient client;
    private static RestApi restApi;

    /**
     * Signed in, requests to the site carry the account's cookie and authorization. When the
     * system property site.url is set, requests for the site's hosts go to that base URL instead,
     * with the same path and query.
     */
    public static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request.Builder builder = chain.request().newBuilder();
                HttpUrl url = chain.request().url();
                // RestApi's paths carry a placeholder key; the API is called without one.
                if ("YOUR_API_KEY".equals(url.queryParameter("key"))) {
                    url = url.newBuilder().removeAllQueryParameters("key").build();
                }
                if (isHost(url.host(), "youtube.com") && AppUtils.isLoggedIn()) {
                    String cookie = AppUtils.getCookies();
                    builder.header("x-origin", "https://www.youtube.com")
                            .header("cookie", cookie)
                            .header("authorization", AppUtils.getAuthorization(cookie));
                }
                String siteUrl = System.getProperty("site.url");
                if (siteUrl != null && !siteUrl.isEmpty()) {
                    for (String host : SITE_HOSTS) {
                        if (isHost(url.host(), host)) {
                            HttpUrl site = HttpUrl.get(siteUrl);
                            url = url.newBuilder().scheme(site.scheme()).host(site.host()).port(site.port()).build();
                            break;
                        }
                    }
                }
                return chain.proceed(builder.url(url).build());
            }).build();
        }
        return client;
    }

    private static boolean isHost(String host, String domain) {
        return host.equals(domain) || host.endsWith("." + domain);
    }

    public static synchronized RestApi restApi() {
        if (restApi == null) {
            restApi = new Retrofit.Builder()
                    .baseUrl("https://www.youtube.com/")
                    .client(client())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(RestApi.class);
        }
        return restApi;
    }

    /**
     * Runs the request on the io scheduler and delivers the result on the main thread.
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
