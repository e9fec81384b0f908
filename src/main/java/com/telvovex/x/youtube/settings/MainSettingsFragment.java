/*
 * Builds the settings screen, with a theme preference that recreates the activity and an update
 * entry that runs an update check. A tap shows a progress dialog, fetches Firebase Remote Config,
 * and copies the ad intervals, latest version code and APK link into fields of App. If the remote
 * version code is newer than the installed one, a dialog offers to install an APK already cached
 * or to download it through UpdateApp. The config listener and network callback live in fields, so
 * a new tap replaces them and onDestroy releases them.
 */
package com.telvovex.x.youtube.settings;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import butterknife.ButterKnife;

import com.telvovex.x.youtube.App;
import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.util.UpdateApp;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.File;

public class MainSettingsFragment extends PreferenceFragmentCompat {

    /**
     * Remote Config keys read by applyRemoteConfig. The values for the two interval keys must
     * parse as integers.
     */
    private static final String INTERSTITIAL_COUNT = "site_version_count_interstitial_ad";
    private static final String NATIVE_COUNT = "native_interval";
    public static final String VERSION_CODE = "vancedapp_site_apk_new_version_code";
    private static final String LATEST_APK_URL = "new_update_apk";
    private SharedPreferences defaultPreferences;
    /**
     * Theme value read in onCreate. A change recreates the activity only when the new value
     * differs from this one.
     */
    private String startThemeKey;

    /**
     * Set on each update check and read by applyRemoteConfig, which therefore only runs after
     * startUpdateCheck.
     */
    FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Created once in onCreate, shown when a check starts and dismissed in applyRemoteConfig.
     */
    ProgressDialog progressDialog;
    // The listener and callback of the latest tap on the update entry; each tap replaces them.
    private ConfigUpdateListenerRegistration configUpdateRegistration;
    private ConnectivityManager.NetworkCallback networkCallback;

    /**
     * Saves the new theme itself and returns false, so the Preference does not store or display
     * the value on its own. The key_theme_change flag is set on every change, even a change back
     * to the starting theme.
     */
    private final Preference.OnPreferenceChangeListener themePreferenceChange = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(@NonNull Preference preference, @NonNull final Object newValue) {
            defaultPreferences.edit().putBoolean("key_theme_change", true).apply();
            defaultPreferences.edit().putString(MainSettingsFragment.this.getString(R.string.theme_key), newValue.toString()).apply();

            // If the fragment has no activity, the value is still saved but nothing is recreated.
            if (!newValue.equals(startThemeKey) && getActivity() != null) {
                getActivity().recreate();
            }
            return false;
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate must run first. PreferenceFragmentCompat calls onCreatePreferences from
        // it, and findPreference finds nothing before that.
        super.onCreate(savedInstanceState);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("checking update...");
        progressDialog.setCancelable(false);

        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        String themeKey = getString(R.string.theme_key);

        startThemeKey = defaultPreferences.getString(themeKey, getString(R.string.default_theme_value));

        Preference themePreference = findPreference(themeKey);
        themePreference.setOnPreferenceChangeListener(themePreferenceChange);

        // Reads check_update from the AppTheme style resource itself, not from the theme the
        // activity applied. If the style lacks the attribute, getResourceId yields 0 and
        // getDrawable throws.
        TypedArray check_update_ = requireActivity().getTheme().obtainStyledAttributes(R.style.AppTheme, new int[]{R.attr.check_update});
        int resId = check_update_.getResourceId(0, 0);
        check_update_.recycle();
        Drawable icon = getResources().getDrawable(resId);

        findPreference(getString(R.string.update_name)).setIcon(icon);
        findPreference(getString(R.string.update_name)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                startUpdateCheck();
                return true;
            }
        });

    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // app_settings must define the theme and update entries that onCreate looks up.
        addPreferencesFromResource(R.xml.app_settings);

    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);
        // Passing null removes the divider lines between preferences.
        setDivider(null);

    }
    /**
     * Each tap reapplies the settings and defaults, swaps in a fresh real-time listener, then
     * fetches. Both the listener and the fetch end in applyRemoteConfig, so a single tap can run
     * it more than once.
     */
    private void startUpdateCheck(){
        progressDialog.show();
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // With a one-hour minimum interval, a fetch within an hour of the last successful one
        // returns cached values instead of contacting the server.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        // The tasks for the settings and the defaults are not awaited before the fetch starts.
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        // Removing the previous listener stops repeated taps from stacking listeners that would
        // each call applyRemoteConfig.
        if (configUpdateRegistration != null) {
            configUpdateRegistration.remove();
        }
        configUpdateRegistration = mFirebaseRemoteConfig.addOnConfigUpdateListener(new ConfigUpdateListener() {
            @Override
            public void onUpdate(ConfigUpdate configUpdate) {
                // A real-time update is not active until activate() runs. applyRemoteConfig then
                // runs whether activation succeeded or not, which dismisses the dialog and repeats
                // the update prompt.
                mFirebaseRemoteConfig.activate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        applyRemoteConfig();
                    }
                });
            }

            @Override
            public void onError(FirebaseRemoteConfigException error) {
                Log.w("", "Config update error with code: " + error.getCode(), error);
            }
        });
        fetchRemoteConfig();
    }
    private void fetchRemoteConfig() {
        // The listener is bound to the activity, so Tasks drops it when the activity stops, and
        // applyRemoteConfig is then never called.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(getActivity(), new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                if (task.isSuccessful()) {
                    boolean updated = task.getResult();
                    Log.d("", "Config params updated: " + updated);

                } else {
                    Toast.makeText(getActivity(), "Fetch failed", Toast.LENGTH_SHORT).show();
                }

                // Also runs after a failure, when the values come from the last activated config
                // or the XML defaults.
                applyRemoteConfig();
            }
        });
    }

    private  void applyRemoteConfig() {
        // If either interval is not a plain integer, parseInt throws here, before the dialog is
        // dismissed.
        App.getInstance().interstitialInterval = Integer.parseInt(mFirebaseRemoteConfig.getString(INTERSTITIAL_COUNT));
        App.getInstance().nativeInterval = Integer.parseInt(mFirebaseRemoteConfig.getString(NATIVE_COUNT));
        App.getInstance().app_version_code = mFirebaseRemoteConfig.getString(VERSION_CODE);
        App.getInstance().latest_apk_link = mFirebaseRemoteConfig.getString(LATEST_APK_URL);

        progressDialog.dismiss();

        // Online, the prompt waits for the network callback, which calls checkAppInstall once for
        // each matching network it reports. Offline, isNetworkConnected has already shown the
        // network dialog, and the stored values are checked at once.
        if(isNetworkConnected()){
            ConnectionCheck();
        } else {
            checkAppInstall();
        }

    }

    /**
     * Strips dots from both versions and compares them as integers. remoteVersion must be
     * non-null, and an empty value on either side returns false. Example: installed versionCode 95
     * and remote "1.2.0" become "095" and "120", and 120 > 95 reports an update.
     */
    public boolean checkForUpdate(String remoteVersion)
    {
        boolean updateAvailable = false;
        String currentVersion;
        String latestVersion = "";
        PackageManager pm = getActivity().getPackageManager();
        PackageInfo pInfo ;
        try {
            pInfo = pm.getPackageInfo(getActivity().getPackageName(),0);

            currentVersion = String.valueOf(pInfo.versionCode);

            if(!currentVersion.isEmpty() && !remoteVersion.isEmpty())
            {
                // versionCode is an int, so this never changes currentVersion; only the remote
                // string can hold dots.
                currentVersion = currentVersion.replaceAll ("\\.", "");

                latestVersion = remoteVersion.replaceAll ("\\.", "");

                int currLen = currentVersion.length();

                int newLen = latestVersion.length();

                StringBuilder builder = new StringBuilder();

                // Pad the shorter version with leading zeros, which keep its value, so both
                // compare at the same length
                if(newLen > currLen){
                    for (int i=currLen; i<newLen; i++)
                        builder.append("0");
                    builder.append(currentVersion);
                    currentVersion = builder.toString();
                }
                else if (currLen > newLen){
                    for (int i=newLen; i<currLen; i++)
                        builder.append("0");
                    builder.append(latestVersion);
                    latestVersion = builder.toString();

                }

                // Leading zeros do not change the parsed value. A value above Integer.MAX_VALUE
                // throws NumberFormatException.
                if(Integer.parseInt(latestVersion) > Integer.parseInt(currentVersion)){
                    updateAvailable = true;
                }

            }
        } catch (PackageManager.NameNotFoundException e) {
            // The app looks up its own package name. If that lookup still fails, the checked
            // exception is rethrown unchecked to the caller.
            throw new RuntimeException(e);
        }
        return  updateAvailable;
    }

    /**
     * Has a side effect: when no active network is connected, it shows the network dialog before
     * returning false.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected()){
            return true; }
        else {
            showNetworkDialog();

            return false;  }
    }
    /**
     * Unregisters the previous callback first, because each call registers a new one and a stale
     * one would keep calling checkAppInstall.
     */
    private void ConnectionCheck(){
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (networkCallback != null) {
            cm.unregisterNetworkCallback(networkCallback);
        }
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);


                checkAppInstall();
            }

            @Override
            public void onLost(Network network) {
                super.onLost(network);
                Log.i("Tag", "losing active connection");
                // Losing one network shows the dialog only if no other active network is
                // connected.
                isNetworkConnected();
            }
        };
        // The default request matches networks that have internet capability. onAvailable fires
        // for each such network already up, and that starts the check.
        cm.registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);

    }

    /**
     * Shows only a toast unless the remote version code is newer. The cached APK name is built
     * from that code, so a new version on the server needs a fresh download.
     */
    private void checkAppInstall() {

        if(checkForUpdate(App.getInstance().app_version_code)){


            File dir = new File(getActivity().getCacheDir().getAbsolutePath() );
            // On the existing cache directory, mkdir just returns false.
            dir.mkdir();
            File file = new File(dir,"Vanced_"+App.getInstance().app_version_code+".apk");


            // An APK already saved under this name is offered for install directly; otherwise the
            // user is offered a download.
            if(file.exists()) {
                new AlertDialog.Builder(getActivity())
                        .setTitle("Update Downloaded")
                        .setCancelable(false)
                        .setMessage("Please install the update for better performance")

                        .setPositiveButton("Install", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                Uri pathUri = Uri.fromFile(new File(getActivity().getCacheDir(), "Vanced_"+App.getInstance().app_version_code+".apk"));

                                // The authority must match a FileProvider declared as packageName
                                // + ".provider" whose paths cover the cache directory, or
                                // getUriForFile throws IllegalArgumentException.
                                Uri apkUri = FileProvider.getUriForFile(
                                        getActivity(),
                                        getActivity().getPackageName() + ".provider",
                                        new File(getActivity().getCacheDir(),"Vanced_"+App.getInstance().app_version_code+".apk"));

                                //send the uri to package installer

                                Intent promptInstall = new Intent(Intent.ACTION_VIEW,apkUri);
                                promptInstall.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
                                // setDataAndType replaces the data from the constructor and adds
                                // the package-archive MIME type that the installer matches on.
                                promptInstall.setDataAndType(apkUri,"application/vnd.android.package-archive");
                                // setFlags overwrites all flags, so the read grant is added after
                                // it. Without that grant the installer cannot open the content
                                // URI.
                                promptInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                promptInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                startActivity(promptInstall);

                            }

                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }

            else {

                new AlertDialog.Builder(getActivity())
                        .setTitle("New Update Available")
                        .setCancelable(false)
                        .setMessage("Please install the update for better performance")

                        .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                // UpdateApp receives the activity as context and the APK link
                                // stored by applyRemoteConfig.
                                UpdateApp atualizaApp = new UpdateApp();
                                atualizaApp.setContext(getActivity());
                                atualizaApp.execute(App.getInstance().latest_apk_link);
                                dialog.dismiss();
                            }

                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }

        } else {
            Toast.makeText(getActivity(), "No update is available", Toast.LENGTH_SHORT).show();


        }


    }

    @Override
    public void onDestroy() {
        // Without this cleanup, the listener and the callback would outlive the fragment and keep
        // calling into it.
        if (configUpdateRegistration != null) {
            configUpdateRegistration.remove();
        }
        if (networkCallback != null) {
            ((ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE))
                    .unregisterNetworkCallback(networkCallback);
        }
        super.onDestroy();
    }

    /**
     * Retry only rechecks connectivity, showing this dialog again if still offline; it does not
     * restart the update check. Exit finishes the host activity.
     */
    private void showNetworkDialog(){
        new AlertDialog.Builder(getActivity())
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Connection lost?")
                .setMessage("Please check your internet connection!")
                .setCancelable(false)
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialogInterface, int i) {
                        getActivity().finish();
                    }
                })
                .setNegativeButton("Retry", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        isNetworkConnected();
                    }
                })
                .show();

    }

}
