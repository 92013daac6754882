/*
 * Stand-in for the Facebook Audience Network SDK's banner, which no package registry here
 * serves: a plain View drawn as a solid placeholder of a banner's size, that reports loaded when
 * it has a placement id and an error when the id is empty.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setBackgroundColor(0xFF90CAF9);
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Reports at once inside loadAd, whereas the real SDK answers later, after a network
        // request.
        if (placementId == null || placementId.isEmpty())
            listener.onError(this, new AdError());
        else
            listener.onAdLoaded(this);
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
