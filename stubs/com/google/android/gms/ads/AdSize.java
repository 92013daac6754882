/*
 * Stand-in for the AdMob SDK's AdSize, which no package registry here serves: only the size that
 * ADSActivity asks for.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
