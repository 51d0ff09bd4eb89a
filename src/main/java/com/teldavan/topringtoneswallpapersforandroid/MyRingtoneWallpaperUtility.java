/*
 * Application class that starts the Audience Network and AppLovin SDKs when the process starts,
 * with MAX as the mediation provider, and holds one shared interstitial ad that activities create
 * and fetch through it.
 */
package com.teldavan.topringtoneswallpapersforandroid;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;

public class MyRingtoneWallpaperUtility extends Application
{

    /**
     * Set to 1 in onCreate, so a value of 1 means the application object has started.
     */
    public static int initState = 0;

    public static int instanceCount = 0;

    // Counts openings of SingleMusicActivity; every third one loads a fresh interstitial.
    public static int adCounter = 0;

    public MaxInterstitialAd interstitialAd;

    public MaxInterstitialAd getInterstitialAd()
    {
        return interstitialAd;
    }

    public MaxInterstitialAd createInterstitialAd(final Activity activity)
    {
        // Each call replaces the stored ad with a new one bound to the given activity;
        // getInterstitialAd returns null until this has run once.
        interstitialAd = new MaxInterstitialAd( getString(R.string.applovin_id), activity );

        Log.d("checkInst", instanceCount+" from global scope");


        return interstitialAd;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();

        initState = 1;

        /*Facebook*/
        AudienceNetworkAds.initialize(this);

        // AppLovin Sdk Init
        AppLovinSdk.getInstance(this.getApplicationContext()).setMediationProvider("max");
        AppLovinSdk.initializeSdk(getApplicationContext(), new SdkInitializationCallback());

    }

}
