/*
 * Opens channel pages through link intents handed to MainActivity and compares them with what the
 * site returns. The first test posts the same browse requests for each of the five tab params and
 * checks each tab's first page, and then its full list after scrolling. The second test walks the
 * subscribe button through its signed-out flow, then signs in and reads the guide response before
 * and after each tap to confirm the server-side subscription changed. The expected data is always
 * fetched from the site at test time rather than hard-coded.
 */
package com.telvovex.x.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telvovex.x.youtube.activities.MainActivity;
import com.telvovex.x.youtube.fragments.channel.ChannelPagerFragment;
import com.telvovex.x.youtube.fragments.list.BaseListFragment;
import com.telvovex.x.youtube.fragments.list.Lists;
import com.telvovex.x.youtube.util.NavigationHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.schabi.newpipe.extractor.StreamingService;

import java.util.List;

import site.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest extends SiteTest {
    // The params of the tabs Videos, Shorts, Live, Playlists, Channels, as the site's own pages link them.
    private static final String[] TABS = {"EgZ2aWRlb3M%3D", "EgZzaG9ydHPyBgUKA5oBAA%3D%3D",
            "EgdzdHJlYW1z8gYECgJ6AA%3D%3D", "EglwbGF5bGlzdHMgAQ%3D%3D", "EghjaGFubmVsc_IGBAoCUgA%3D"};

    /** A link handed to MainActivity, as another app or a shared url would. */
    static Intent link(StreamingService.LinkType type, String url) {
        // The link type goes in as a Serializable enum extra next to the URL. These extra keys are
        // what the activity is started with.
        return new Intent().putExtra("key_link_type", type).putExtra("key_url", url);
    }

    @Test
    @Config(qualifiers = "w400dp-h780dp")
    public void showsHeaderAndFiveTabsThatPageOn() throws Exception {
        String id = "UCm0xVQzJXtw3XVBOsrT5mH3";
        MainActivity main = startApp(link(StreamingService.LinkType.CHANNEL, "https://www.youtube.com/channel/" + id));
        ChannelPagerFragment channel = (ChannelPagerFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        View root = channel.getView();
        waitUntil("the header", () -> texts(root).contains("Northwind Beats") && texts(root).contains("1.24M subscribers"));

        // The name reads on the red header.
        assertEquals(Color.WHITE, ((TextView) root.findViewById(R.id.channel_title_view)).getCurrentTextColor());
        ViewPager pager = root.findViewById(R.id.view_pager);
        // Exactly five tabs must exist, matching the five params in TABS.
        assertEquals(5, pager.getAdapter().getCount());
        for (int t = 0; t < TABS.length; t++) {
            // Requests the tab's first page from the site with no cookies, as a signed-out client.
            String body = post("browse", "{\"browseId\":\"" + id + "\",\"params\":\"" + TABS[t] + "\"}", null);
            List<String> first = titlesIn(body);
            List<String> all = titlesOnEveryPage(body);
            // Videos and Shorts have more than one page at the site; Live, Playlists and Channels one.
            assertEquals("tab " + t + " pages", t < 2, all.size() > first.size());
            pager.setCurrentItem(t);
            idle();
            // Used only to get hold of the fragment that the pager shows at position t.
            BaseListFragment<?, ?> tab = (BaseListFragment<?, ?>) pager.getAdapter().instantiateItem(pager, t);
            // The wait stops at the first page's size, and the next line then requires exact
            // equality. A tab that had already loaded extra items would therefore fail.
            waitUntil("tab " + t, () -> Lists.namesOf(tab).size() >= first.size());
            assertEquals(first, Lists.namesOf(tab));
            // Scrolls the tab until all.size() names are loaded, so the final comparison covers
            // every page in order.
            scrollToEnd(tab, all.size());
            assertEquals(all, Lists.namesOf(tab));
        }
    }

    @Test
    public void subscribeAsksToSignInOnceThenSubscribesAndUnsubscribes() throws Exception {
        String id = "UCkUUbnF0GMubuHwrqDiaudf";
        String url = "https://www.youtube.com/channel/" + id;
        MainActivity main = startApp(link(StreamingService.LinkType.CHANNEL, url));
        ChannelPagerFragment channel = (ChannelPagerFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        waitUntil("the header", () -> texts(channel.getView()).contains("Subscribe"));

        // Signed out: the first tap explains and offers sign-in; the next goes straight to the sign-in page.
        channel.getView().findViewById(R.id.subscribeButton).performClick();
        idle();
        // The first tap on the subscribe button, while signed out, must open a dialog.
        Dialog asked = ShadowDialog.getLatestDialog();
        assertNotNull(asked);
        asked.dismiss();
        // Resets the dialog record so the next check sees only what the second tap opens;
        // otherwise the dismissed dialog would still be returned.
        ShadowDialog.reset();
        channel.getView().findViewById(R.id.subscribeButton).performClick();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        // The second tap shows no dialog and replaces the channel page in the main holder.
        assertFalse(main.getSupportFragmentManager().findFragmentById(R.id.fragment_holder) instanceof ChannelPagerFragment);

        signIn(main, 0);
        // The cookies use the same account index as signIn, so guide requests see that account's
        // subscriptions.
        String cookies = SiteServer.signInCookies(0);
        // The guide response for this account lists subscribed channel ids, and the channel starts
        // out absent.
        assertFalse(post("guide", "{}", cookies).contains(id));
        // The channel is reopened because the signed-out page was replaced on the way to sign-in.
        NavigationHelper.openChannelFragment(main.getSupportFragmentManager(), 0, url, "Reel Corner");
        idle();
        ChannelPagerFragment signedIn = (ChannelPagerFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        // The button view is looked up once and reused for both taps.
        View button = signedIn.getView().findViewById(R.id.subscribeButton);
        waitUntil("the header", () -> texts(signedIn.getView()).contains("Reel Corner"));
        button.performClick();
        waitUntil("subscribed", () -> texts(signedIn.getView()).contains("Subscribed"));
        // The subscribe tap must change the server's state, not only the label.
        assertTrue(post("guide", "{}", cookies).contains(id));
        button.performClick();
        // texts() returns whole strings, so this matches the exact label "Subscribe" and not
        // "Subscribed".
        waitUntil("unsubscribed", () -> texts(signedIn.getView()).contains("Subscribe"));
        assertFalse(post("guide", "{}", cookies).contains(id));
    }
}
