// Stand-in for the AppLovin MAX SDK, which no registry here serves: a banner view that stays
// empty. A load reports that no ad came.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onAdLoadFailed(adUnitId, new MaxError());
        }
    }

    public void startAutoRefresh() {
    }

    public void stopAutoRefresh() {
    }

    public void destroy() {
        listener = null;
    }
}
