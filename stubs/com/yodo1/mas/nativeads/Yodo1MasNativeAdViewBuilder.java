// Stand-in for the Yodo1 MAS SDK (not served here): names the views of a native ad layout.
package com.yodo1.mas.nativeads;

public class Yodo1MasNativeAdViewBuilder {
    int titleTextViewId;
    int callToActionButtonId;

    public Yodo1MasNativeAdViewBuilder setTitleTextViewId(int id) {
        titleTextViewId = id;
        return this;
    }

    /**
     * Ignores the id, as do the next four setters; the SDK's builder stores each.
     */
    public Yodo1MasNativeAdViewBuilder setBodyTextViewId(int id) {
        return this;
    }

    public Yodo1MasNativeAdViewBuilder setAdvertiserTextViewId(int id) {
        return this;
    }

    public Yodo1MasNativeAdViewBuilder setIconImageViewId(int id) {
        return this;
    }

    public Yodo1MasNativeAdViewBuilder setOptionsContentViewGroupId(int id) {
        return this;
    }

    public Yodo1MasNativeAdViewBuilder setMediaContentViewGroupId(int id) {
        return this;
    }

    public Yodo1MasNativeAdViewBuilder setCallToActionButtonId(int id) {
        callToActionButtonId = id;
        return this;
    }
}
