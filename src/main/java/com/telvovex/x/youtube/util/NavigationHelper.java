/*
 * Routes navigation along three paths. Screens in the main holder go through openFragment as
 * replace transactions with a back-stack entry, and only search entries carry a name. Video
 * screens go through openInPlayerSheet, which swaps the sheet's fragment and then sets the sheet's
 * state once the transaction has been applied. The remaining methods start activities with
 * intents, and most catch ActivityNotFoundException so a missing handler does nothing.
 * getIntentByLink builds the intent that hands a link back to MainActivity.
 */
package com.telvovex.x.youtube.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.activities.AboutActivity;
import com.telvovex.x.youtube.activities.MainActivity;
import com.telvovex.x.youtube.activities.SettingsActivity;
import com.telvovex.x.youtube.fragments.account.AccountFragment;
import com.telvovex.x.youtube.fragments.channel.ChannelPagerFragment;
import com.telvovex.x.youtube.fragments.detail.VideoDetailFragment;
import com.telvovex.x.youtube.fragments.discover.DiscoverFragment;
import com.telvovex.x.youtube.fragments.home.HomepageFragment;
import com.telvovex.x.youtube.fragments.library.history.WatchHistoryFragment;
import com.telvovex.x.youtube.fragments.library.playlists.LibraryPlaylistsFragment;
import com.telvovex.x.youtube.fragments.list.playlist.PlaylistFragment;
import com.telvovex.x.youtube.fragments.list.playlist.PrivatePlaylistFragment;
import com.telvovex.x.youtube.fragments.list.search.SearchFragment;
import com.telvovex.x.youtube.fragments.login.LoginFragment;
import com.telvovex.x.youtube.fragments.login.PreLoginFragment;
import com.telvovex.x.youtube.fragments.subscription.AllSubscriptionsFragment;
import com.telvovex.x.youtube.fragments.subscription.feeds.FeedsFragment;
import com.telvovex.x.youtube.player.playqueue.PlayQueue;
import com.telvovex.x.youtube.player.playqueue.PlayQueueItem;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.channel.ChannelInfo;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;

import java.io.IOException;

/**
 * Every screen change. Screens go into MainActivity's R.id.fragment_holder as back-stack entries;
 * the video screen goes into the player sheet, R.id.fragment_player_holder.
 */
public final class NavigationHelper {

    /**
     * Used as the back-stack entry name by openSearchFragment and looked up by
     * hasSearchFragmentInBackstack; every other opener passes null, so only search entries can
     * match.
     */
    private static final String SEARCH_FRAGMENT_TAG = "search_fragment_tag";

    private NavigationHelper() {
    }

    /*//////////////////////////////////////////////////////////////////////////
    // Screens in the main holder
    //////////////////////////////////////////////////////////////////////////*/

    /**
     * Discover is the root screen: the back stack is cleared and Discover becomes its only entry.
     */
    public static void openDiscoverFragment(FragmentManager fragmentManager) {
        // Pops every entry, the bottom one included, synchronously; the stack is therefore already
        // empty when openFragment records Discover's entry, and on an empty stack the pop does
        // nothing.
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        openFragment(fragmentManager, DiscoverFragment.getInstance(), null);
    }

    public static void gotoHomepageFragment(FragmentManager fragmentManager) {
        // Like every opener below, each call records another back-stack entry, even when the same
        // screen is already showing, so repeated taps stack up entries that back must unwind one
        // by one.
        openFragment(fragmentManager, HomepageFragment.getInstance(), null);
    }

    public static void openShortFragment(FragmentManager fragmentManager) {
        openFragment(fragmentManager, ShortFragment.getInstance(), null);
    }

    public static void openFeedsFragment(FragmentManager fragmentManager) {
        openFragment(fragmentManager, FeedsFragment.getInstance(), null);
    }

    public static void openPreLoginFragment(FragmentManager fragmentManager) {
        openFragment(fragmentManager, new PreLoginFragment(), null);
    }

    public static void openLoginFragment(FragmentManager fragmentManager) {
        openFragment(fragmentManager, new LoginFragment(), null);
    }

    public static void openAccountFragment(FragmentManager fragmentManager) {
        openFragment(fragmentManager, new AccountFragment(), null);
    }

    public static void openSearchFragment(FragmentManager fragmentManager, int serviceId,
                                          String searchString) {
        // The tag becomes the entry's back-stack name, not a fragment tag, so findFragmentByTag
        // cannot find it; only the back-stack scan below uses it.
        openFragment(fragmentManager, SearchFragment.getInstance(serviceId, searchString),
                SEARCH_FRAGMENT_TAG);
    }

    public static boolean hasSearchFragmentInBackstack(FragmentManager fragmentManager) {
        // Checks every entry from the bottom (index 0) to the top, so a search screen anywhere in
        // the stack counts; an empty stack gives false.
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            if (SEARCH_FRAGMENT_TAG.equals(fragmentManager.getBackStackEntryAt(i).getName())) {
                return true;
            }
        }
        return false;
    }

    public static void openChannelFragment(FragmentManager fragmentManager, int serviceId,
                                           String url, String name) {
        openFragment(fragmentManager, ChannelPagerFragment.getInstance(serviceId, url, name), null);
    }

    public static void openPlaylistFragment(FragmentManager fragmentManager, int serviceId,
                                            String url, String name) {
        openFragment(fragmentManager, PlaylistFragment.getInstance(serviceId, url, name), null);
    }

    public static void openPrivatePlaylistFragment(FragmentManager fragmentManager, int serviceId,
                                                   String url, String name) {
        openFragment(fragmentManager, PrivatePlaylistFragment.getInstance(serviceId, url, name),
                null);
    }

    public static void openWatchHistoryFragment(FragmentManager fragmentManager) {
        openFragment(fragmentManager, WatchHistoryFragment.getInstance(), null);
    }

    public static void openLibraryPlaylistFragment(FragmentManager fragmentManager) {
        openFragment(fragmentManager, LibraryPlaylistsFragment.getInstance(), null);
    }

    public static void openSubscriptionsFragment(FragmentManager fragmentManager) {
        openFragment(fragmentManager, AllSubscriptionsFragment.getInstance(), null);
    }

    private static void openFragment(FragmentManager fragmentManager, Fragment fragment,
                                     @Nullable String backStackName) {
        // replace removes whatever fragment the holder shows before adding this one, and the
        // back-stack record lets back reverse exactly that swap. commit is asynchronous and throws
        // if the activity has already saved its state.
        fragmentManager.beginTransaction()
                .replace(R.id.fragment_holder, fragment)
                .addToBackStack(backStackName)
                .commit();
    }

    /*//////////////////////////////////////////////////////////////////////////
    // Player sheet
    //////////////////////////////////////////////////////////////////////////*/

    /**
     * Shows the video in the player sheet, replacing whatever it showed, and expands the sheet.
     * context and switchingPlayers are not needed for that.
     */
    public static void openVideoDetailFragment(Context context, FragmentManager fragmentManager,
                                               int serviceId, String url, String title,
                                               @Nullable PlayQueue playQueue,
                                               boolean switchingPlayers) {
        // playQueue may be null; it is passed through to the fragment factory unchanged.
        final VideoDetailFragment fragment =
                VideoDetailFragment.getInstance(serviceId, url, title, playQueue);
        openInPlayerSheet(fragmentManager, fragment, BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Puts a video screen into the empty player sheet, collapsed to the mini player.
     */
    public static void showMiniPlayer(FragmentManager fragmentManager) {
        // A fresh VideoDetailFragment with no video arguments; whatever the sheet showed before is
        // replaced.
        openInPlayerSheet(fragmentManager, new VideoDetailFragment(),
                BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Plays the queue in the player sheet, starting at its current item.
     */
    public static void playOnMainPlayer(AppCompatActivity activity, PlayQueue playQueue,
                                        boolean switchingPlayers) {
        // A queue with no current item opens nothing and gives no feedback to the caller.
        final PlayQueueItem item = playQueue.getItem();
        if (item == null) return;
        openVideoDetailFragment(activity, activity.getSupportFragmentManager(),
                item.getServiceId(), item.getUrl(), item.getTitle(), playQueue, switchingPlayers);
    }

    private static void openInPlayerSheet(FragmentManager fragmentManager, Fragment fragment,
                                          int sheetState) {
        // No back-stack entry is added, so back does not undo a sheet swap.
        // commitAllowingStateLoss avoids the exception commit would throw after the activity saved
        // its state, but the swap can then be lost on restore.
        fragmentManager.beginTransaction()
                .replace(R.id.fragment_player_holder, fragment)
                .runOnCommit(() -> {
                    // runOnCommit runs after the transaction is applied, so the fragment is
                    // attached and requireActivity succeeds. BottomSheetBehavior.from throws
                    // unless the holder view's layout params carry a BottomSheetBehavior.
                    final View sheet = fragment.requireActivity()
                            .findViewById(R.id.fragment_player_holder);
                    BottomSheetBehavior.from(sheet).setState(sheetState);
                })
                .commitAllowingStateLoss();
    }

    /*//////////////////////////////////////////////////////////////////////////
    // Activities and other apps
    //////////////////////////////////////////////////////////////////////////*/

    /**
     * The system's downloads list. Without storage permission it is asked for first (request
     * 9002), and MainActivity comes back here once it is granted.
     */
    public static void openDownloads(Activity activity) {
        // A false result means the permission request was started instead; the downloads list is
        // not opened on this call.
        if (!PermissionHelper.checkStoragePermissions(activity, 9002)) return;
        try {
            activity.startActivity(new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS));
        } catch (ActivityNotFoundException ignored) {
            // No app shows the downloads list on this device.
        }
    }

    public static void openSettings(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    public static void openAbout(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    public static void recreateActivity(Activity activity) {
        // Destroys and rebuilds the activity, so its fragments are restored from saved state
        // rather than reopened through the methods above.
        activity.recreate();
    }

    /**
     * The store listing of the package, in the store app or else in the browser.
     */
    public static void openGooglePlayStore(Context context, String packageName) {
        try {
            // The market scheme is only handled by a store app; without one the catch falls back
            // to the web listing. That second startActivity is not guarded, so a device with no
            // browser either throws.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * A new e-mail with the subject, in the user's mail app.
     */
    public static void composeEmail(Context context, String subject) {
        // SENDTO with a bare mailto: uri limits the chooser to mail apps and leaves the recipient
        // empty; only the subject is filled in.
        final Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // No mail app on this device.
        }
    }

    /**
     * An intent that makes MainActivity open the link (a video, channel or playlist), with the
     * extras its handleIntent reads. A channel link of any form becomes the channel's own url,
     * which every part of the channel page reads its id from (so this asks the site; not on the
     * main thread).
     */
    public static Intent getIntentByLink(Context context, StreamingService service, String url)
            throws IOException, ExtractionException {
        // An unrecognized url is rejected here, before any network work or intent building.
        final StreamingService.LinkType linkType = service.getLinkTypeByUrl(url);
        if (linkType == StreamingService.LinkType.NONE) {
            throw new ExtractionException("Url not known to service: " + url);
        }
        // Blocks on a network request for channel links only; IOException and ExtractionException
        // from it propagate to the caller, and the canonical url from the loaded info replaces the
        // one passed in.
        if (linkType == StreamingService.LinkType.CHANNEL) url = ChannelInfo.getInfo(service, url).getUrl();
        final Intent intent = new Intent(context, MainActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task has the activities
        // above it finished and receives the intent through onNewIntent instead of a second
        // instance being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The LinkType enum goes in as a Serializable extra, so the receiver must read it back
        // with getSerializableExtra under the same key.
        intent.putExtra("key_link_type", linkType);
        intent.putExtra("key_url", url);
        intent.putExtra("key_service_id", service.getServiceId());
        // No title is known without loading the page, so an empty string is sent rather than
        // leaving the extra absent.
        intent.putExtra("key_title", "");
        return intent;
    }
}
