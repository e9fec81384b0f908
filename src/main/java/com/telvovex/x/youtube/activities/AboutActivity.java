/*
 * Shows an about screen with a toolbar, a version line and a set of menu rows. onCreate applies
 * the theme, inflates the view binding, then sets up views and click listeners, in that order.
 * Each row either calls a NavigationHelper method or starts TosActivity with a title and a page
 * URL.
 */
package com.telvovex.x.youtube.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.base.BaseActivity;
import com.telvovex.x.youtube.databinding.ActivityAboutBinding;
import com.telvovex.x.youtube.util.NavigationHelper;
import com.telvovex.x.youtube.util.ThemeHelper;
import com.safedk.android.utils.Logger;

public class AboutActivity extends BaseActivity {

    private ActivityAboutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it is in place before any view is inflated.
        setTheme(ThemeHelper.getSettingsThemeStyle(this));
        super.onCreate(savedInstanceState);
        // binding must be assigned here, because initViews and initListeners both read its fields.
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        initListeners();
    }

    private void initViews() {
        final Toolbar toolbar = findViewById(R.id.default_toolbar);
        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, and then title and up-button setup are skipped.
        if (actionBar != null) {
            actionBar.setTitle(R.string.about_us);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
        }
        // Tapping the toolbar's navigation icon takes the same path as a back press.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // show app version
        binding.appVersion.setText(String.format(getString(R.string.version), "2.1.9"));
    }

    private void initListeners() {
        // The update and rate rows pass the same package id to the same helper.
        binding.menuCheckUpdate.setOnClickListener(v -> NavigationHelper.openGooglePlayStore(this, "com.vancedapp.huawei"));
        binding.menuRateUs.setOnClickListener(v -> NavigationHelper.openGooglePlayStore(this, "com.vancedapp.huawei"));
        // The subject is "[Android] " followed by the app_name string.
        binding.menuFeedback.setOnClickListener(v -> NavigationHelper.composeEmail(this, "[Android] " + getString(R.string.app_name)));
        binding.menuTos.setOnClickListener(v -> {
            final Intent intent = new Intent(this, TosActivity.class);
            // The extra keys are the enum constant names, here "TITLE" and "URL".
            intent.putExtra(TosActivity.Extra.TITLE.name(), getString(R.string.term_of_use));
            intent.putExtra(TosActivity.Extra.URL.name(), "https://appassets.androidplatform.net/assets/tos.html");
            safedk_AboutActivity_startActivity_9d71eb5b63d95de557afd6bfd1f3acfa(this, intent);
        });
        binding.menuPrivacy.setOnClickListener(v -> {
            // Built like the terms intent, but with the privacy title and page.
            final Intent intent = new Intent(this, TosActivity.class);
            intent.putExtra(TosActivity.Extra.TITLE.name(), getString(R.string.privacy_policy));
            intent.putExtra(TosActivity.Extra.URL.name(), "https://appassets.androidplatform.net/assets/privacy.html");
            safedk_AboutActivity_startActivity_9d71eb5b63d95de557afd6bfd1f3acfa(this, intent);
        });
    }

    // logs the call, then starts the activity unless the intent is null
    public static void safedk_AboutActivity_startActivity_9d71eb5b63d95de557afd6bfd1f3acfa(AboutActivity activity, Intent intent) {
        // The log line is written before the null check, so null intents are logged too.
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/telvovex/x/youtube/activities/AboutActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

}
