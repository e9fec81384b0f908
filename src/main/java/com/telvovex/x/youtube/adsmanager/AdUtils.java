/*
 * Static ad helpers built from three pieces. The first is an interstitial frequency cap stored in
 * shared preferences as the last show time. The second is a pass-through to AppInterstitialAd. The
 * third loads AppLovin MAX native ads into the container with id native_ad_layout. Neither show
 * path writes the cap timestamp, so the cap only takes effect if updateTimeForNextAds is called
 * after an interstitial is shown. One native overload also sets or clears an InfoListAdapter
 * header depending on whether the ad loaded.
 */
package com.telvovex.x.youtube.adsmanager;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.telvovex.x.youtube.R;
import com.telvovex.x.youtube.info_list.InfoListAdapter;
import com.telvovex.x.youtube.util.AppInterstitialAd;
import com.telvovex.x.youtube.util.SharedPrefsHelper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import java.util.Date;

public class AdUtils {


    public static final boolean ENABLE_ADMOB = false;
    public static final boolean ENABLE_FACEBOOK = false;

    public static boolean isReadyToShowAds(Context context) {
        // The stored value is epoch milliseconds; the Date objects below just wrap it and the
        // current time.
        long lastAdshowTime = SharedPrefsHelper.getLongPrefs(context, SharedPrefsHelper.Key.INTERSTITIAL_CAP_TIME.name());
        Date lastAdShowDate = new Date(lastAdshowTime);
        Date today = new Date();

        // at least five minutes between interstitials
        return (today.getTime() - lastAdShowDate.getTime() >= 5 * 60 * 1000);
    }

    public static void updateTimeForNextAds(Context context) {
        // Saving the current time restarts the five-minute window checked above.
        SharedPrefsHelper.setLongPrefs(context, SharedPrefsHelper.Key.INTERSTITIAL_CAP_TIME.name(), new Date().getTime());
    }

    public static void initInterstitialAd(Activity activity) {
    }

    public static void showInterstitialAd(Activity activity, Runnable runnable) {
        // The method reference adapts the Runnable to the callback that AppInterstitialAd accepts.
        AppInterstitialAd.getInstance().showInterstitialAd(activity, runnable::run);
    }


    public static void showApplovinNativeAd(View rootView, MaxNativeAdLoader nativeAdLoader) {
        // rootView must contain native_ad_layout, because the callbacks use this container
        // directly.
        FrameLayout nativeAdContainer = rootView.findViewById(R.id.native_ad_layout);

        // The listener is attached before loadAd so the load result has a handler.
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView,
                                         final MaxAd ad) {
                // Clearing first makes a reload replace the previous ad view instead of stacking a
                // second one.
                nativeAdContainer.removeAllViews();
                // Add ad view to view.
                nativeAdContainer.addView(nativeAdView);
                nativeAdContainer.setVisibility(View.VISIBLE);

            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                nativeAdContainer.removeAllViews();
                // GONE rather than INVISIBLE, so a failed ad slot takes no space in the layout.
                nativeAdContainer.setVisibility(View.GONE);
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                // Optional click callback
            }
        });
        nativeAdLoader.loadAd();
    }

    public static void showApplovinNativeAd(View rootView, MaxNativeAdLoader nativeAdLoader, InfoListAdapter adapter) {
        FrameLayout nativeAdContainer = rootView.findViewById(R.id.native_ad_layout);

        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView,
                                         final MaxAd ad) {
                nativeAdContainer.removeAllViews();

                nativeAdContainer.addView(nativeAdView);
                nativeAdContainer.setVisibility(View.VISIBLE);

                // On success, the whole rootView becomes the adapter's header, so the list shows
                // the ad at its top.
                if (null != adapter)
                    adapter.setHeader(rootView);
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                nativeAdContainer.removeAllViews();
                nativeAdContainer.setVisibility(View.GONE);

                // On failure, the header is cleared, so the list shows no empty ad slot.
                if (null != adapter)
                    adapter.setHeader(null);

            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                // Optional click callback
            }
        });
        nativeAdLoader.loadAd();
    }

    public static void destroyApplovinNativeAd(MaxNativeAdLoader nativeAdLoader){
        // A null loader, for example one that was never created, is skipped.
        if (null != nativeAdLoader) nativeAdLoader.destroy();
    }
}
