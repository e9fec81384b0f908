/*
 * Splash screen that applies the settings theme and initializes the NewPipe extractor with the
 * preferred localization and content country. It stores country and language codes, then on every
 * resume asks the App to open the main activity.
 */
package com.telvovex.x.youtube.activities;

import android.os.Bundle;

import com.telvovex.x.youtube.App;
import com.telvovex.x.youtube.base.BaseActivity;
import com.telvovex.x.youtube.util.AppUtils;
import com.telvovex.x.youtube.util.Localization;
import com.telvovex.x.youtube.util.ThemeHelper;

import org.schabi.newpipe.extractor.NewPipe;

public class SplashActivity extends BaseActivity {

    private static final String TAG = "SplashActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the window is built with it.
        setTheme(ThemeHelper.getSettingsThemeStyle(this));
        super.onCreate(savedInstanceState);

        NewPipe.init(NewPipe.getDownloader(), Localization.getPreferredLocalization(this),
                Localization.getPreferredContentCountry(this));

        AppUtils.setCountryAndLanguageCode(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so returning to this screen opens the
        // main activity again.
        App.getInstance().openMainActivity(this, false);
      }
}
