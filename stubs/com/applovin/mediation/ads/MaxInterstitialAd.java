// Stand-in for the AppLovin MAX SDK, which no registry here serves: an interstitial that never
// loads. A load reports that no ad came, so isReady() stays false and showAd() shows nothing.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onAdLoadFailed(adUnitId, new MaxError());
        }
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }
}
