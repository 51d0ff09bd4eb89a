/*
 * Banner ad callback listener used by SingleWallpaper, with all eight MaxAdViewAdListener
 * callbacks left empty, so loads, failures, clicks, display, hiding, collapsing and expansion of
 * the banner change nothing on the screen.
 */
package com.teldavan.topringtoneswallpapersforandroid;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public final class WallpaperAdListener implements MaxAdViewAdListener {

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) { }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) { }

    @Override
    public void onAdHidden(MaxAd ad) { }

    @Override
    public void onAdCollapsed(MaxAd ad) { }

    @Override
    public void onAdExpanded(MaxAd ad) { }
}
