/*
 * Stand-in for the Facebook Audience Network SDK's AdSize, which no package registry here serves:
 * only the size that ADSActivity asks for.
 */
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
