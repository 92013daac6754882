/*
 * Gives subclasses banner and interstitial ads from two networks, AdMob and Facebook Audience
 * Network. Every entry point first reads the boolean stored under Config.ITEM_SKU and checks the
 * network; when the flag is true or the device is offline, nothing is created. For banners,
 * admobBanner falls back to facebookBannerOnError and facebookBanner falls back to
 * admobBannerOnError, and the fallback versions stop there, so each banner request tries at most
 * two loads. loadADS should run before either show method so that both interstitials are already
 * loading; each one reloads itself when closed, and each show method prefers its own network and
 * falls back to the other.
 */
package com.norvotia.task.level.parent;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.norvotia.task.level.common.Config;
import com.norvotia.task.level.util.NetworkUtil;
import com.norvotia.task.level.util.StorageUtil;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;

public class ADSActivity extends AppCompatActivity{
    protected static String TAG = ADSActivity.class.getName();

    /**
     * These fields hold the latest AdMob and Facebook banner and interstitial objects; each create
     * call replaces its field, and onDestroy releases only what the fields hold at that moment.
     */
    private com.google.android.gms.ads.AdView mAdView;
    private com.google.android.gms.ads.InterstitialAd adInterstitialAd;

    private com.facebook.ads.AdView facebookView;
    private com.facebook.ads.InterstitialAd fbInterstitialAd;

    /**
     * Starts both interstitials loading; without this call, the first show call that passes its
     * random check finds nothing loaded and only then starts a load.
     */
    protected void loadADS(Context context){
        admobCreateOrLoadInterstitial(context);
        facebookCreateOrLoadInterstitial(context);
    }

    //Admob banner
    protected void admobBanner(final Context context, final LinearLayout adsView){
        try {
            // The stored flag is read through this activity, while the network check uses the
            // given context; the flag defaults to false, so ads appear until true is stored.
            if (!StorageUtil.loadBool(this, Config.ITEM_SKU, false) && NetworkUtil.isOnline(context)) {
                // Each call builds a new AdView and overwrites mAdView; the listener reads the
                // field when it fires.
                mAdView = new com.google.android.gms.ads.AdView(context);
                mAdView.setAdSize(AdSize.BANNER);
                mAdView.setAdUnitId(Config.ADMOB_BANNER_ADS_ID);
                mAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // The container is made visible only once an ad arrives, and any earlier
                        // banner is removed so just one stays inside.
                        adsView.setVisibility(View.VISIBLE);
                        if (adsView.getChildCount() != 0)
                            adsView.removeAllViews();
                        adsView.addView(mAdView);
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        // An AdMob failure switches to a Facebook banner once;
                        // facebookBannerOnError has no further fallback, so this cannot loop.
                        facebookBannerOnError(context,adsView);
                    }
                });

                // Any exception thrown before or during the request is swallowed by the empty
                // catch, leaving the container as it was.
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
        }catch (Exception ex){

        }
    }
    /**
     * Builds the same AdMob banner as admobBanner, but a failed load ends here, so this is the
     * last fallback for facebookBanner.
     */
    protected void admobBannerOnError(final Context context, final LinearLayout adsView){
        try {
            if (!StorageUtil.loadBool(this, Config.ITEM_SKU, false) && NetworkUtil.isOnline(context)) {
                mAdView = new com.google.android.gms.ads.AdView(context);
                mAdView.setAdSize(AdSize.BANNER);
                mAdView.setAdUnitId(Config.ADMOB_BANNER_ADS_ID);
                mAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        adsView.setVisibility(View.VISIBLE);
                        if (adsView.getChildCount() != 0)
                            adsView.removeAllViews();
                        adsView.addView(mAdView);
                    }
                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                    }
                });
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
        }catch (Exception ex){}
    }

    //Facebook
    protected void facebookBanner(final Context context, final LinearLayout adsView){
        try {
            if (!StorageUtil.loadBool(this, Config.ITEM_SKU, false) && NetworkUtil.isOnline(context)) {
                // A Facebook banner 50dp high, built on this activity and not on the context
                // argument.
                facebookView = new com.facebook.ads.AdView(this, Config.FACEBOOK_BANNER_ADS_ID, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                facebookView.setAdListener(new com.facebook.ads.AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // A Facebook failure hands over to AdMob once through admobBannerOnError,
                        // which does not call back.
                        admobBannerOnError(context,adsView);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Same display step as the AdMob path: reveal the container and replace
                        // its contents with facebookView.
                        adsView.setVisibility(View.VISIBLE);
                        if (adsView.getChildCount() != 0)
                            adsView.removeAllViews();
                        adsView.addView(facebookView);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                facebookView.loadAd();
            }
        }catch (Exception ex){}
    }
    /**
     * A Facebook banner with an empty onError, called in this code only from admobBanner's failure
     * callback, so the fallback chain ends here.
     */
    protected void facebookBannerOnError(final Context context, final LinearLayout adsView){
        try {
            if (!StorageUtil.loadBool(this, Config.ITEM_SKU, false) && NetworkUtil.isOnline(context)) {
                facebookView = new com.facebook.ads.AdView(this, Config.FACEBOOK_BANNER_ADS_ID, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                facebookView.setAdListener(new com.facebook.ads.AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        adsView.setVisibility(View.VISIBLE);
                        if (adsView.getChildCount() != 0)
                            adsView.removeAllViews();
                        adsView.addView(facebookView);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                facebookView.loadAd();
            }
        }catch (Exception ex){}
    }


    //Admob
    protected void admobCreateOrLoadInterstitial(final Context context){
        try {
            if (!StorageUtil.loadBool(this, Config.ITEM_SKU, false) && NetworkUtil.isOnline(context)) {
                adInterstitialAd = new InterstitialAd(context);
                adInterstitialAd.setAdUnitId(Config.ADMOB_INTER_ADS_ID);
                // The load and failure callbacks do nothing; only onAdClosed acts.
                adInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        admobCreateOrLoadInterstitial(context);
                    }
                });
                admobRequestAd();
            }
        }catch (Exception ex){}
    }

    protected void showAdmobInterstitialAd() {
        if (!StorageUtil.loadBool(this, Config.ITEM_SKU, false) && NetworkUtil.isOnline(getBaseContext())) {
            // Interstitials appear on about 60% of calls; 4 in 10 calls show nothing.
            if (Math.random() < 0.6D) {
                // The ad is shown only after its load has completed, so show is never called on an
                // ad that is still loading.
                if (adInterstitialAd != null && adInterstitialAd.isLoaded())
                    adInterstitialAd.show();
                else {
                    // Falls back to a loaded Facebook interstitial, then still reloads AdMob for
                    // the next call, on the same interstitial when there is one.
                    if(fbInterstitialAd!=null && fbInterstitialAd.isAdLoaded())
                        fbInterstitialAd.show();
                    if (adInterstitialAd != null)
                        admobRequestAd();
                    else
                        admobCreateOrLoadInterstitial(this);
                }
            }
        }
    }

    /**
     * Needs adInterstitialAd to be non-null, which callers ensure by creating it first or checking
     * it; no request is made while one is loading or an ad is waiting, so repeated calls never
     * restart a load.
     */
    private void admobRequestAd() {
        if (!adInterstitialAd.isLoading() && !adInterstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adInterstitialAd.loadAd(adRequest);
        }
    }



    //Facebook
    protected void facebookCreateOrLoadInterstitial(final Context context){
        // Unlike the AdMob version, there is no try/catch, so an exception from creating or
        // loading reaches the caller.
        if (!StorageUtil.loadBool(this, Config.ITEM_SKU, false) && NetworkUtil.isOnline(context)) {
            // Created on this activity; the context argument is used only for the network check
            // and the reload after dismissal.
            fbInterstitialAd = new com.facebook.ads.InterstitialAd(this, Config.FACEBOOK_INTER_ADS_ID);
            fbInterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Dismissal rebuilds and reloads the Facebook interstitial so a fresh one can
                    // be loading for the next show call.
                    facebookCreateOrLoadInterstitial(context);
                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            facebookRequestAd();
        }
    }
    private void facebookRequestAd() {
        // Requires fbInterstitialAd to be set; it is, because each caller creates it or checks it
        // first.
        if (!fbInterstitialAd.isAdLoaded())
            fbInterstitialAd.loadAd();

    }
    /**
     * Mirrors showAdmobInterstitialAd with the networks swapped: the same flag, network and 60%
     * checks, Facebook first and AdMob as fallback, then Facebook is reloaded.
     */
    protected void showFacebookInterstitialAd() {
        if (!StorageUtil.loadBool(this, Config.ITEM_SKU, false) && NetworkUtil.isOnline(getBaseContext())) {
            if (Math.random() < 0.6D) {
                if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded())
                    fbInterstitialAd.show();
                else {
                    // A loaded AdMob ad fills in, and Facebook is still reloaded afterwards, or
                    // created if it never was.
                    if(adInterstitialAd!=null && adInterstitialAd.isLoaded())
                        adInterstitialAd.show();
                    if (fbInterstitialAd != null)
                        facebookRequestAd();
                    else
                        facebookCreateOrLoadInterstitial(this);
                }
            }
        }
    }

    /**
     * Destroys the current AdMob banner, the Facebook banner and the Facebook interstitial before
     * the activity itself is torn down.
     */
    @Override
    protected void onDestroy() {
        if (mAdView != null)
            mAdView.destroy();
        if(facebookView!=null)
            facebookView.destroy();
        if(fbInterstitialAd!=null)
            fbInterstitialAd.destroy();
        super.onDestroy();

    }
}
