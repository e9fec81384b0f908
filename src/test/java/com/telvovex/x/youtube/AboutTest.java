/*
 * Tests the About screen end to end under Robolectric: from the main screen's about menu it checks
 * that the version text is shown, that feedback starts a send-to intent, and that the terms page's
 * WebView is served the bundled tos.html asset.
 */
package com.telvovex.x.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.telvovex.x.youtube.activities.AboutActivity;
import com.telvovex.x.youtube.activities.MainActivity;
import com.telvovex.x.youtube.activities.TosActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class AboutTest extends SiteTest {

    /**
     * Reads the whole stream as UTF-8 and closes it through the try-with-resources, so both the
     * asset and the intercepted page data are compared as strings.
     */
    private static String read(InputStream in) throws Exception {
        try (InputStream i = in) {
            return new String(i.readAllBytes(), "UTF-8");
        }
    }

    @Test
    public void aboutShowsTheVersionSendsFeedbackAndOpensTheTerms() throws Exception {
        MainActivity main = startApp();
        // The click only records the started intent, so AboutActivity has to be built from that
        // intent.
        main.findViewById(R.id.menu_about).performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Searches every text under the content view, so the version string may sit in any child
        // view.
        assertTrue(texts(about.findViewById(android.R.id.content)).contains("Version 2.1.9"));

        about.findViewById(R.id.menu_feedback).performClick();
        idle();
        // Feedback is expected to hand off to a mail app with a send-to intent whose subject
        // includes the app's name.
        Intent mail = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains(about.getString(R.string.app_name)));

        about.findViewById(R.id.menu_tos).performClick();
        idle();
        TosActivity tos = Robolectric.buildActivity(TosActivity.class,
                shadowOf(about).getNextStartedActivity()).setup().get();
        assertEquals(about.getString(R.string.term_of_use), tos.getSupportActionBar().getTitle().toString());
        // The WebView loads nothing under Robolectric: ask its client for the page it was told to load.
        WebView web = (WebView) ((android.view.ViewGroup) ((android.view.ViewGroup) tos.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        String url = shadowOf(web).getLastLoadedUrl();
        // Only getUrl is answered, returning the URL the WebView was last told to load; every
        // other method of the proxied request returns null.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (p, m, a) -> m.getName().equals("getUrl") ? Uri.parse(url) : null);
        // The client is asked to intercept that URL, which is how the page would be served from
        // the app itself.
        WebResourceResponse page = shadowOf(web).getWebViewClient().shouldInterceptRequest(web, request);
        assertEquals(read(tos.getAssets().open("tos.html")), read(page.getData()));
    }
}
