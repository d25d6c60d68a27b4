// Stand-in for the AppLovin SDK, which is not part of this build: it shows no ads.
package com.applovin.sdk;

public class AppLovinMediationProvider {
    public static final String MAX = "max";
}
