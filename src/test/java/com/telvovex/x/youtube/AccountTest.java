/*
 * Drives sign-in, account switching, sign-out and leaving the switch page through MainActivity
 * under Robolectric, checking the drawer header, the account page and the subscriptions tab
 * against accounts from SiteServer. Helpers open screens by clicking views and then either idle
 * the main looper or wait for the shown text. Web pages load nothing here, so the tests call the
 * login WebView's client directly to finish pages or report errors. Sign-in cookies and feeds are
 * taken from the server to set and predict what the app shows.
 */
package com.telvovex.x.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telvovex.x.youtube.activities.MainActivity;
import com.telvovex.x.youtube.fragments.account.AccountFragment;
import com.telvovex.x.youtube.fragments.login.LoginFragment;
import com.telvovex.x.youtube.fragments.login.PreLoginFragment;
import com.telvovex.x.youtube.fragments.login.SwitchAccountFragment;
import com.telvovex.x.youtube.fragments.list.Lists;
import com.telvovex.x.youtube.fragments.subscription.feeds.FeedsFragment;
import com.telvovex.x.youtube.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import site.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends SiteTest {

    /**
     * Whatever fragment currently sits in the main fragment holder is the screen being shown.
     */
    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The drawer header (opened from the home screen's menu button) shows this name. */
    private static void drawerShows(MainActivity main, String name) {
        // Home is selected first because the drawer's menu button is opened from the home screen.
        main.bottom_navigation.setSelectedItemId(R.id.nav_home);
        idle();
        main.findViewById(R.id.nav_drawer_menu).performClick();
        waitUntil("the drawer header", () -> name.equals(text(main, R.id.username)));
        // Closing the drawer lets the next step start from the plain screen.
        main.closeDrawer();
    }

    /** Opens the account page from the drawer and waits for it to show the account. */
    private static void accountPageShows(MainActivity main, int account) {
        main.findViewById(R.id.menu_sign_in).performClick();
        idle();
        assertTrue(shown(main) instanceof AccountFragment);
        // Both the name and the email must match, because the page may fill them in separately
        // after the account is loaded.
        waitUntil("the account page", () -> SiteServer.accountName(account).equals(text(main, R.id.user_name))
                && SiteServer.accountEmail(account).equals(text(main, R.id.user_email)));
    }

    private static Fragment subscriptionsTab(MainActivity main) {
        main.bottom_navigation.setSelectedItemId(R.id.nav_subscriptions);
        idle();
        return shown(main);
    }

    /** From the account page of the first account, the account mode's "Switch account". */
    private static void openSwitchAccount(MainActivity main) {
        accountPageShows(main, 0);
        // The first click opens the account mode, whose options include switch account.
        main.findViewById(R.id.ll_login).performClick();
        main.findViewById(R.id.switch_account).performClick();
        idle();
        assertTrue(shown(main) instanceof SwitchAccountFragment);
    }

    /** The account page's own runnables still queued on the main thread. */
    private static int accountPageTasks() {
        // Dumps the main looper's queue into text; each queued runnable from an AccountFragment
        // inner class shows up as a callback line naming that class.
        StringBuilder queue = new StringBuilder();
        Looper.getMainLooper().dump(line -> queue.append(line).append('\n'), "");
        // Splitting with limit -1 keeps trailing pieces, so the count of matches is pieces minus
        // one; for example two queued callbacks split the dump into three pieces, giving 2.
        return queue.toString().split("callback=" + AccountFragment.class.getName() + "\\$\\d", -1).length - 1;
    }

    /** A request of the login page's WebView for its page or, if not the main frame, for an image of it. */
    private static WebResourceRequest request(boolean mainFrame) {
        // Only the URL and the main-frame flag differ between the two cases; the remaining methods
        // give a plain GET with no headers.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(mainFrame ? "https://accounts.google.com/" : "https://ssl.gstatic.com/a.png"); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    @Test
    public void signInSwitchAccountAndSignOut() throws Exception {
        MainActivity main = startApp();
        signIn(main, 0);
        assertTrue(AppUtils.isLoggedIn());
        drawerShows(main, SiteServer.accountName(0));
        accountPageShows(main, 0);
        assertTrue(subscriptionsTab(main) instanceof FeedsFragment);

        // Switch: the account page's account mode opens the add-session page, which finishes signed in as account 1.
        openSwitchAccount(main);
        WebView web = main.findViewById(R.id.webView);
        // Account 1's cookie header is split on "; " into single cookies and set for the site
        // before the page finishes, so the finish handler sees account 1 signed in.
        for (String cookie : SiteServer.signInCookies(1).split("; ")) {
            CookieManager.getInstance().setCookie("https://www.youtube.com", cookie);
        }
        // Stands in for the add-session page finishing its load, which the WebView would otherwise
        // never report here.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://m.youtube.com/");
        idle();
        assertTrue(shown(main) instanceof AccountFragment);
        waitUntil("the second account", () -> SiteServer.accountName(1).equals(text(main, R.id.user_name))
                && SiteServer.accountEmail(1).equals(text(main, R.id.user_email)));
        drawerShows(main, SiteServer.accountName(1));
        FeedsFragment feeds = (FeedsFragment) subscriptionsTab(main);
        // The expected feed comes straight from the server with account 1's cookies, so the tab
        // must show exactly that account's titles in order.
        List<String> secondFeed = titlesIn(post("browse", "{\"browseId\":\"FEsubscriptions\"}", SiteServer.signInCookies(1)));
        waitUntil("the second account's feed", () -> Lists.namesOf(feeds).equals(secondFeed));

        // Sign out from the account mode.
        accountPageShows(main, 1);
        main.findViewById(R.id.ll_login).performClick();
        main.findViewById(R.id.ll_sign_out).performClick();
        idle();
        assertFalse(AppUtils.isLoggedIn());
        drawerShows(main, main.getString(R.string.sign_in));
        assertTrue(subscriptionsTab(main) instanceof PreLoginFragment);

        // A sign-in page that finishes without sign-in cookies leaves the user signed out on the page.
        main.findViewById(R.id.sign_in).performClick();
        idle();
        WebView login = main.findViewById(R.id.webView);
        // No cookies were set for this page, so finishing it must not sign anyone in.
        shadowOf(login).getWebViewClient().onPageFinished(login, "https://m.youtube.com/");
        idle();
        assertFalse(AppUtils.isLoggedIn());
        assertTrue(shown(main) instanceof LoginFragment);

        // An image of the page that fails leaves the page in view; only a failing page shows the error view.
        shadowOf(login).getWebViewClient().onReceivedHttpError(login, request(false), new WebResourceResponse("image/png", null, 404, "Not Found", null, null));
        // Idling for a second lets any delayed main-thread work from the error handler run before
        // visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, login.getVisibility());
        shadowOf(login).getWebViewClient().onReceivedHttpError(login, request(true), new WebResourceResponse("text/html", null, 500, "Server Error", null, null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, login.getVisibility());
    }

    @Test
    public void leavingSwitchAccountKeepsTheAccount() throws Exception {
        MainActivity main = startApp();
        signIn(main, 0);
        // The same path is run twice, first leaving by the back press and then by the toolbar
        // arrow.
        for (boolean byArrow : new boolean[] {false, true}) {
            openSwitchAccount(main);
            if (byArrow) tapArrow(main.findViewById(R.id.default_toolbar));
            else main.onBackPressed();
            idle();
            assertTrue(AppUtils.isLoggedIn());
            drawerShows(main, SiteServer.accountName(0));
        }
        accountPageShows(main, 0);
        FeedsFragment feeds = (FeedsFragment) subscriptionsTab(main);
        // After leaving, none of the account page's runnables may remain queued on the main
        // thread.
        assertEquals("the left account page's polling", 0, accountPageTasks());
        List<String> feed = titlesIn(post("browse", "{\"browseId\":\"FEsubscriptions\"}", SiteServer.signInCookies(0)));
        waitUntil("the first account's feed", () -> Lists.namesOf(feeds).equals(feed));
    }
}
