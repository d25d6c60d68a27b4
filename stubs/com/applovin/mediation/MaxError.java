// Stand-in for the AppLovin SDK, which is not part of this build: it shows no ads.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
