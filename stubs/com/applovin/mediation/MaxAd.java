// Stand-in for the AppLovin MAX SDK (not served here): a loaded ad, with no network behind it.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
