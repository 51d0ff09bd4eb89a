package com.teldavan.topringtoneswallpapersforandroid;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Tracks whether an interstitial ad is ready: 1 after loading, 0 once it was used or failed to show.
 */
@SuppressWarnings("deprecation")
public final class AdStateListener implements MaxAdListener {
    /**
     * Called when an ad is hidden.
     *
     * @param ad - an ad that was hidden.
     */
    @Override
    public void onAdHidden(MaxAd ad) {

        // Once the ad is hidden, the next third opening loads a fresh one instead of reusing this
        // one.
        MyRingtoneWallpaperUtility.instanceCount = 0;
    }

    /**
     * Called when an ad is clicked.
     *
     * @param ad - an ad that was clicked.
     */
    @Override
    public void onAdClicked(MaxAd ad) {

        MyRingtoneWallpaperUtility.instanceCount = 0;

    }

    /**
     * Called when an ad failed to load.
     *
     * @param adUnitId  - ad unit id that failed to load an ad.
     * @param errorCode - the error.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError errorCode) {
    }

    /**
     * Called when an ad failed to show.
     *
     * @param ad        - an ad that failed to show.
     * @param errorCode - the error.
     */
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError errorCode) {

        // A failed show also resets to 0, so the next third opening loads a fresh ad.
        MyRingtoneWallpaperUtility.instanceCount = 0;
    }

    /**
     * Called when an ad is shown.
     *
     * @param ad - an ad that was shown.
     */
    @Override
    public void onAdDisplayed(MaxAd ad) {

        MyRingtoneWallpaperUtility.instanceCount = 0;
    }

    /**
     * Called when an ad is loaded.
     *
     * @param ad - an ad that was loaded.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {
        // 1 lets SingleMusicActivity reuse the app-wide ad on later openings instead of loading a
        // new one.
        MyRingtoneWallpaperUtility.instanceCount = 1;
    }
}
