/*
 * Drives the settings screen under Robolectric, starting from the main screen's menu entry. It
 * checks the Theme and Check for updates rows, taps the update check twice and confirms that only
 * one network callback stays registered, then fires that callback to get the no-update toast. It
 * then picks the dark theme and checks that MainActivity, once paused and resumed, comes back as a
 * new instance with the dark window background. clickRow looks for a row by its visible text among
 * the preference list's laid-out children, so it only reaches rows that are on screen.
 */
package com.telvovex.x.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.TypedValue;
import android.view.View;

import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.telvovex.x.youtube.activities.MainActivity;
import com.telvovex.x.youtube.activities.SettingsActivity;
import com.telvovex.x.youtube.settings.MainSettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends SiteTest {

    /** Clicks the row of the settings list that shows the text. */
    private static void clickRow(Activity settings, String text) {
        // This is the list the preference library builds for the settings fragment; only its
        // attached children are searched, so a row scrolled off screen is reported as missing.
        RecyclerView list = settings.findViewById(androidx.preference.R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) {
                row.performClick();
                // Runs the main looper so that whatever the click posted, such as a dialog or a
                // callback registration, happens before the caller checks.
                idle();
                return;
            }
        }
        // The message lists every visible text in the list, to show what was on screen instead.
        throw new AssertionError(text + " not in " + texts(list));
    }

    @Test
    public void themeChangeRecreatesMainAndTheUpdateCheckFindsNone() {
        MainActivity main = startApp();
        main.findViewById(R.id.menu_settings).performClick();
        // Under Robolectric the menu tap only records the intent, so the settings activity is
        // built from it by hand below.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), opened.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, opened).setup().get();
        idle();
        assertTrue(texts(settings.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("Theme", "Light", "Check for updates")));

        // The update entry with the default remote config (the installed version): no update. A
        // second tap replaces the first tap's network callback.
        clickRow(settings, "Check for updates");
        clickRow(settings, "Check for updates");
        ConnectivityManager cm = (ConnectivityManager) settings.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Exactly one callback after two taps means the second registration replaced the first
        // rather than adding to it.
        assertEquals(1, shadowOf(cm).getNetworkCallbacks().size());
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(cm.getActiveNetwork()); // what the system does for a connected network
        }
        idle();
        assertEquals("No update is available", ShadowToast.getTextOfLatestToast());
        // Fetches the preferences fragment so its version comparison can be called directly with a
        // chosen remote version code.
        MainSettingsFragment fragment = (MainSettingsFragment) settings.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_holder);
        assertTrue(fragment.checkForUpdate("1000")); // a longer remote version code than the installed 219

        // Choose the dark theme, then go back to the main screen.
        clickRow(settings, "Theme");
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The click goes through the ListView's item listener, so no item view is passed.
        choices.performItemClick(null, 1, 1); // "Dark"
        idle();
        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty()); // the rebuilt settings left none behind
        // Pausing and resuming MainActivity lets it pick up the changed theme; the check below
        // expects a recreated instance rather than the same one resumed in place.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        idle();
        // After recreation the resumed MainActivity is a different object, so it is found through
        // the lifecycle monitor and not through the old reference.
        Activity resumed = ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(Stage.RESUMED).stream()
                .filter(a -> a instanceof MainActivity).findFirst().get();
        assertNotSame(main, resumed);
        TypedValue background = new TypedValue();
        resumed.getTheme().resolveAttribute(android.R.attr.windowBackground, background, true);
        // Resolving windowBackground with references followed gives the resource id the active
        // theme points it at.
        assertEquals(R.color.dark_background, background.resourceId);
    }
}
