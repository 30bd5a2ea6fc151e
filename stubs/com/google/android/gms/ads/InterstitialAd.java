// Stand-in for Google Mobile Ads, which no registry here serves: a load reports onAdLoaded at once
// and show() reports onAdOpened. No network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        Log.i("InterstitialAd", "loadAd " + this.adUnitId);
        this.adListener.onAdLoaded();
    }

    public void show() {
        // Reports opened even when nothing is loaded; the SDK shows nothing until an ad loads.
        this.adListener.onAdOpened();
    }
}
