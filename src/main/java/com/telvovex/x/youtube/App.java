package com.telvovex.x.youtube;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import com.telvovex.x.youtube.activities.MainActivity;
import com.telvovex.x.youtube.adsmanager.admob.AppOpenManager;
import com.telvovex.x.youtube.retrofit.Retrofit2;
import com.telvovex.x.youtube.settings.MainSettingsFragment;
import com.telvovex.x.youtube.util.DownloaderImpl;
import com.telvovex.x.youtube.util.ExtractorHelper;
import com.telvovex.x.youtube.util.StateSaver;
import com.telvovex.x.youtube.util.UpdateApp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import org.schabi.newpipe.extractor.NewPipe;

/**
 * The application object. It installs the extractor's downloader before any activity runs and
 * keeps the values read from remote config.
 */
public class App extends Application {

    private static final String INTERSTITIAL_COUNT = "site_version_count_interstitial_ad";
    private static final String NATIVE_COUNT = "native_interval";
    private static final String LATEST_APK_URL = "new_update_apk";

    private static App instance;

    /**
     * Number of list items between two native-ad rows. Adapters divide by it, so it is never
     * below 1.
     */
    public int nativeInterval = 4;
    /**
     * Every interstitialInterval-th interstitial request may show an ad.
     */
    public int interstitialInterval = 1;
    public String app_version_code;
    public String latest_apk_link;

    public static App getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // SplashActivity keeps this downloader and only swaps localization and country.
        NewPipe.init(new DownloaderImpl());
        // Images come through the same client as all other site traffic.
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(Retrofit2.client()));
        StateSaver.init(this);
        new AppOpenManager();

        // A load cut off because its screen closed or reloaded can only report its error here:
        // such errors (no subscriber left to take them, or network errors) are logged, anything
        // else still crashes as it would without a handler.
        RxJavaPlugins.setErrorHandler(throwable -> {
            final Throwable error = throwable instanceof UndeliverableException ? throwable.getCause() : throwable;
            if (throwable instanceof UndeliverableException || ExtractorHelper.isInterruptedCaused(error)
                    || ExtractorHelper.hasAssignableCauseThrowable(error, IOException.class)) {
                Log.w("App", "RxJava error not delivered", error);
                return;
            }
            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);
        });
    }

    /**
     * Reads remote config, then either runs the update check with feedback (checkUpdate true, a user
     * asked for it) or starts the main screen and closes the calling one.
     */
    public void openMainActivity(Activity activity, boolean checkUpdate) {
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            // A failed fetch still leaves the defaults to read.
            readRemoteConfig(remoteConfig);
            if (checkUpdate) {
                checkAppInstall(activity, true);
            } else {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        });
    }

    /**
     * Offers an update when remote config names a newer version; silent otherwise.
     */
    public void checkAppInstall(Activity activity) {
        checkAppInstall(activity, false);
    }

    private void readRemoteConfig(FirebaseRemoteConfig remoteConfig) {
        interstitialInterval = intervalOf(remoteConfig.getString(INTERSTITIAL_COUNT), interstitialInterval);
        nativeInterval = intervalOf(remoteConfig.getString(NATIVE_COUNT), nativeInterval);
        app_version_code = remoteConfig.getString(MainSettingsFragment.VERSION_CODE);
        latest_apk_link = remoteConfig.getString(LATEST_APK_URL);
    }

    /**
     * A positive whole number from remote config; otherwise the current value is kept.
     */
    private static int intervalOf(String value, int current) {
        if (value == null) return current;
        try {
            final int interval = Integer.parseInt(value.trim());
            return interval >= 1 ? interval : current;
        } catch (NumberFormatException e) {
            return current;
        }
    }

    private void checkAppInstall(Activity activity, boolean feedback) {
        if (!isUpdateAvailable(activity)) {
            if (feedback) {
                Toast.makeText(activity, "No update is available", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        final File apk = UpdateApp.apkFile(activity);
        if (apk.exists()) {
            new AlertDialog.Builder(activity)
                    .setTitle("Update Downloaded")
                    .setMessage("Please install the update for better performance")
                    .setPositiveButton("Install", (dialog, which) -> UpdateApp.install(activity, apk))
                    .setNegativeButton(android.R.string.no, (dialog, which) -> dialog.dismiss())
                    .show();
        } else {
            new AlertDialog.Builder(activity)
                    .setTitle("New Update Available")
                    .setMessage("Please install the update for better performance")
                    .setPositiveButton("Update", (dialog, which) -> {
                        final UpdateApp updateApp = new UpdateApp();
                        updateApp.setContext(activity);
                        updateApp.execute(latest_apk_link);
                    })
                    .setNegativeButton(android.R.string.no, (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    /**
     * True when the remote version code (dots ignored) is above the installed one. No remote
     * value, or one that is not a number, means no update.
     */
    private boolean isUpdateAvailable(Context context) {
        if (app_version_code == null) return false;
        final String digits = app_version_code.replace(".", "");
        try {
            final long remote = Long.parseLong(digits);
            final long installed = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode;
            return remote > installed;
        } catch (NumberFormatException | PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
