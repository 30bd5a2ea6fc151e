// Stand-in for the Facebook Audience Network SDK, which no registry here serves: a banner of the
// given size that shows as a plain strip once loaded and reports taps to its listener. No network.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View implements Ad {
    private final String placementId;
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setClickable(true);
        float density = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(Math.round(adSize.width * density),
                Math.round(adSize.height * density)));
    }

    public void loadAd() {
        Log.i("AdView", "loadAd " + this.placementId);
        setBackgroundColor(Color.DKGRAY);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Only drops the listener; the SDK also releases the ad's resources.
     */
    public void destroy() {
        this.adListener = null;
    }

    @Override
    public boolean performClick() {
        this.adListener.onAdClicked(this);
        return super.performClick();
    }
}
