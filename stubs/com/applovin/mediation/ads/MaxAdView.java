// Stand-in for the AppLovin SDK, which is not part of this build: a banner that shows no ad.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.view.View;

public class MaxAdView extends View {
    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
    }

    /**
     * Empty here; the SDK's banner requests and shows an ad.
     */
    public void loadAd() {
    }
}
