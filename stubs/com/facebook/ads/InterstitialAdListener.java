/*
 * Stand-in for the Facebook Audience Network SDK's InterstitialAdListener, which no package
 * registry here serves.
 */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
