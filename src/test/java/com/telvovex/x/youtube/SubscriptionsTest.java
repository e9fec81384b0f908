/*
 * Signs in as account 0 and checks that the Subscriptions tab follows that account at the
 * SiteServer. The channel strip must list the account's channels, and the feed must list only
 * videos from them and page on. A strip entry opens a channel page, and subscribing on another
 * channel page adds a channel on the server. After going back, the strip and the all-subscriptions
 * list must show the grown list. Expected values come from posting the same browse requests with
 * the account's sign-in cookies.
 */
package com.telvovex.x.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovex.x.youtube.activities.MainActivity;
import com.telvovex.x.youtube.fragments.channel.ChannelPagerFragment;
import com.telvovex.x.youtube.fragments.list.Lists;
import com.telvovex.x.youtube.fragments.subscription.AllSubscriptionsFragment;
import com.telvovex.x.youtube.fragments.subscription.feeds.FeedsFragment;
import com.telvovex.x.youtube.fragments.subscription.subscriptions.SubscriptionsAdapter;
import com.telvovex.x.youtube.models.response.subscriptions.ItemsItem;
import com.telvovex.x.youtube.util.NavigationHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

import java.util.ArrayList;
import java.util.List;

import site.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionsTest extends SiteTest {

    /**
     * The fragment currently in the main fragment holder.
     */
    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
    }

    /** The channel names in the feed's channel strip. */
    private static List<String> strip(MainActivity main) {
        List<String> names = new ArrayList<>();
        RecyclerView strip = main.findViewById(R.id.channel_list);
        // The list stays empty while the strip is not in the layout, so waitUntil keeps polling.
        if (strip == null) return names;
        for (ItemsItem item : ((SubscriptionsAdapter) strip.getAdapter()).getItems()) {
            // Names come from the adapter's items rather than laid-out rows, so channels scrolled
            // off the strip are still included.
            names.add(item.getGuideEntryRenderer().getFormattedTitle().getSimpleText());
        }
        return names;
    }

    /**
     * Fails with the name of the first feed item whose uploader is not among the given channels.
     */
    private static void onlyFrom(List<String> channels, FeedsFragment feeds) {
        for (InfoItem item : Lists.adapterOf(feeds).getItemsList()) {
            assertTrue(item.getName(), channels.contains(((StreamInfoItem) item).getUploaderName()));
        }
    }

    @Test
    public void stripFeedAndAllSubscriptionsFollowTheAccount() throws Exception {
        MainActivity main = startApp();
        signIn(main, 0);
        String cookies = SiteServer.signInCookies(0);
        List<String> channels = titlesIn(post("browse", "{\"browseId\":\"FEchannels\"}", cookies));
        List<String> feed = titlesIn(post("browse", "{\"browseId\":\"FEsubscriptions\"}", cookies));

        main.bottom_navigation.setSelectedItemId(R.id.nav_subscriptions);
        idle();
        FeedsFragment feeds = (FeedsFragment) shown(main);
        waitUntil("the strip and the feed", () -> strip(main).equals(channels) && Lists.namesOf(feeds).equals(feed));
        // Checked again after the next page loads, since continuation pages must keep to the same
        // channels.
        onlyFrom(channels, feeds);
        RecyclerView list = feeds.getView().findViewById(R.id.items_list);
        list.scrollBy(0, 100000);
        waitUntil("the feed's next page", () -> Lists.namesOf(feeds).size() > feed.size());
        onlyFrom(channels, feeds);

        // A channel in the strip opens its page; there the user subscribes to another channel.
        list.scrollToPosition(0);
        idle();
        ((RecyclerView) main.findViewById(R.id.channel_list)).getChildAt(0).findViewById(R.id.itemRoot).performClick();
        idle();
        // The strip tap must have opened a channel page.
        assertTrue(shown(main) instanceof ChannelPagerFragment);
        // Opens a second channel page directly by URL and name; its button must read Subscribe, so
        // the account must not follow this channel yet.
        NavigationHelper.openChannelFragment(main.getSupportFragmentManager(), 0,
                "https://www.youtube.com/channel/UCkUUbnF0GMubuHwrqDiaudf", "Reel Corner");
        idle();
        TextView subscribe = main.findViewById(R.id.subscribeButton);
        waitUntil("the channel page", () -> main.getString(R.string.subscribe_button_title).equals(subscribe.getText().toString()));
        subscribe.performClick();
        waitUntil("the subscription", () -> main.getString(R.string.subscribed_button_title).equals(subscribe.getText().toString()));
        List<String> after = titlesIn(post("browse", "{\"browseId\":\"FEchannels\"}", cookies));
        // Exactly one more channel than before, and it is the new one.
        assertEquals(channels.size() + 1, after.size());
        assertTrue(after.contains("Reel Corner"));

        // One back press for each of the two channel pages opened, returning to the feed.
        main.onBackPressed();
        main.onBackPressed();
        idle();
        // The strip must reload to show the new channel list in the server's order.
        waitUntil("the strip with the new channel", () -> strip(main).equals(after));
        main.findViewById(R.id.all_subscriptions).performClick();
        idle();
        AllSubscriptionsFragment all = (AllSubscriptionsFragment) shown(main);
        // The all-subscriptions screen shows the same names in the same order.
        waitUntil("all subscriptions", () -> Lists.namesOf(all).equals(after));
    }
}
