// Stand-in for the AppLovin SDK, which is not part of this build: an interstitial that shows no ad
// but reports loading, showing and hiding to its listener as the SDK does.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ready = true;
        // Called at once with a null ad; the SDK reports later with a MaxAd.
        listener.onAdLoaded(null);
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
        listener.onAdDisplayed(null);
        listener.onAdHidden(null);
    }
}
