// Stand-in for the Audience Network SDK, which is not part of this build: it shows no ads.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Does nothing here, unlike the SDK, which starts initialization.
     */
    public static void initialize(Context context) {
    }
}
