package com.telvovex.x.youtube.adsmanager.admob;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * Watches the whole app coming to the foreground, the moment for an app-open ad. Those ads come
 * from AdMob, which AdUtils.ENABLE_ADMOB keeps switched off, so onStart shows none.
 */
public class AppOpenManager implements LifecycleObserver {

    public AppOpenManager() {
        // Events reach onStart through the generated AppOpenManager_LifecycleAdapter.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart() {
    }
}
