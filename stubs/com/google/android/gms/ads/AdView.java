/*
 * Stand-in for the AdMob SDK's banner, which no package registry here serves: a plain
 * View drawn as a solid placeholder of a banner's size, that reports loaded when it has
 * an ad unit id and an error when the id is empty.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(0xFFB0BEC5);
    }

    /**
     * The size is ignored here. The real AdView keeps it and needs it before loadAd.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId == null || adUnitId.isEmpty())
            listener.onAdFailedToLoad(1); // 1: an invalid request
        else
            listener.onAdLoaded();
    }

    /**
     * A solid placeholder 50dp high across the width it is given, the size of a banner.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (50 * getResources().getDisplayMetrics().density));
    }

    public void destroy() {
    }
}
