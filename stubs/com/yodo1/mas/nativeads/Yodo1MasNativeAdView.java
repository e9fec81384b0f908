// Stand-in for the Yodo1 MAS SDK (not served here): a native ad view that "loads" at once, with no network:
// it inflates the given layout, writes "Ad" in its title view and "Open" on its call-to-action button (or
// shows a plain "Ad" label) and reports the load on the main thread, as the SDK does.
package com.yodo1.mas.nativeads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Yodo1MasNativeAdView extends FrameLayout {
    private int layoutId;
    private Yodo1MasNativeAdViewBuilder builder;
    private Yodo1MasNativeAdListener listener;

    public Yodo1MasNativeAdView(Context context) {
        super(context);
    }

    public void setLayoutId(int layoutId, Yodo1MasNativeAdViewBuilder builder) {
        this.layoutId = layoutId;
        this.builder = builder;
    }

    public void setAdListener(Yodo1MasNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            removeAllViews();
            View content = layoutId != 0 ? LayoutInflater.from(getContext()).inflate(layoutId, this, false) : null;
            View title = content != null && builder != null ? content.findViewById(builder.titleTextViewId) : null;
            if (title instanceof TextView) {
                ((TextView) title).setText("Ad");
                View action = content.findViewById(builder.callToActionButtonId);
                if (action instanceof TextView) ((TextView) action).setText("Open");
                addView(content);
            } else {
                TextView label = new TextView(getContext());
                label.setText("Ad");
                label.setTextColor(Color.BLACK);
                label.setBackgroundColor(Color.rgb(0xFF, 0xE0, 0x82));
                label.setGravity(Gravity.CENTER);
                addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            if (listener != null) listener.onNativeAdLoaded(this);
        });
    }
}
