/*
 * Stand-in for the AdMob SDK's AdListener, which no package registry here serves: callbacks that
 * do nothing until overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
