// Stand-in for the AppLovin SDK, which is not part of this build: it shows no ads.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
