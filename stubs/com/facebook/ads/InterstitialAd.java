/*
 * Stand-in for the Facebook Audience Network SDK's InterstitialAd, which no package registry here
 * serves: it loads when it has a placement id, and a loaded one that is shown reports at once that
 * it was displayed and dismissed.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = placementId != null && !placementId.isEmpty();
        if (loaded)
            listener.onAdLoaded(this);
        else
            listener.onError(this, new AdError());
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded)
            return;
        loaded = false;
        // The real SDK calls onInterstitialDismissed only when the user closes the ad.
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
    }

    public void destroy() {
    }
}
