/*
 * Receives the interstitial's lifecycle callbacks and records them in the static
 * MyRingtoneWallpaperUtility.instanceCount. WallpaerCategorySelectedIterator.onCreate reads that
 * value to decide whether to create and load a new ad or reuse the loaded one.
 */
package com.teldavan.topringtoneswallpapersforandroid;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

// Tracks whether a loaded interstitial is waiting to be shown (1) or not (0)
public final class AdReadinessListener implements MaxAdListener {

    @Override
    public void onAdLoaded(MaxAd ad) {
        MyRingtoneWallpaperUtility.instanceCount = 1;
    }

    /**
     * A failed load leaves instanceCount as it was, so it stays 0 after an earlier reset.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        MyRingtoneWallpaperUtility.instanceCount = 0;
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        MyRingtoneWallpaperUtility.instanceCount = 0;
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        MyRingtoneWallpaperUtility.instanceCount = 0;
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        MyRingtoneWallpaperUtility.instanceCount = 0;
    }
}
