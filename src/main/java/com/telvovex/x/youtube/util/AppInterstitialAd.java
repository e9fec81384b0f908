package com.telvovex.x.youtube.util;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.telvovex.x.youtube.App;
import com.telvovex.x.youtube.adsmanager.AdUtils;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

/**
 * Loads and shows the app's interstitial and native ads.
 */
public class AppInterstitialAd {

    private static final String AD_UNIT_ID = "";

    private static AppInterstitialAd instance;

    private MaxInterstitialAd interstitialAd;
    private Runnable onAdDone;
    private int requestCount;

    private AppInterstitialAd() {
    }

    public static synchronized AppInterstitialAd getInstance() {
        if (instance == null) instance = new AppInterstitialAd();
        return instance;
    }

    /**
     * Starts loading an interstitial for this activity; a closed ad is replaced by a new load.
     */
    public void init(Activity activity) {
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd = new MaxInterstitialAd(AD_UNIT_ID, activity);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                runOnAdDone();
                interstitialAd.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                runOnAdDone();
                interstitialAd.loadAd();
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * Shows an interstitial on every App.interstitialInterval-th call, at most one per five
     * minutes (AdUtils), and runs onDone once it is closed. When no ad is shown, onDone runs at
     * once.
     */
    public void showInterstitialAd(Activity activity, Runnable onDone) {
        requestCount++;
        final boolean due = requestCount % Math.max(1, App.getInstance().interstitialInterval) == 0;
        if (due && interstitialAd != null && interstitialAd.isReady()
                && AdUtils.isReadyToShowAds(activity)) {
            AdUtils.updateTimeForNextAds(activity);
            onAdDone = onDone;
            interstitialAd.showAd();
        } else {
            onDone.run();
        }
    }

    /**
     * Loads a native ad into the container (a list header's ad slot); the container is hidden
     * when none loads. activity may be null.
     */
    public void showMaxNativeAd(Activity activity, FrameLayout container) {
        loadNativeAd(container);
    }

    /**
     * Same as showMaxNativeAd, for the smaller ad slots.
     */
    public void showMaxSmallNativeAd(Activity activity, FrameLayout container) {
        loadNativeAd(container);
    }

    private void loadNativeAd(FrameLayout container) {
        if (container == null) return;
        final MaxNativeAdLoader loader = new MaxNativeAdLoader(AD_UNIT_ID, container.getContext());
        loader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                container.removeAllViews();
                container.addView(nativeAdView);
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                container.removeAllViews();
                container.setVisibility(View.GONE);
            }
        });
        loader.loadAd();
    }

    private void runOnAdDone() {
        final Runnable done = onAdDone;
        onAdDone = null;
        if (done != null) done.run();
    }
}
