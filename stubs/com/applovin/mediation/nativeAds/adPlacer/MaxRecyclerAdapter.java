// Stand-in for the AppLovin MAX SDK (not served here): the type of the SDK's ad-placing adapter, which the
// app only takes as a parameter.
package com.applovin.mediation.nativeAds.adPlacer;

import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("rawtypes")
public abstract class MaxRecyclerAdapter extends RecyclerView.Adapter {
}
