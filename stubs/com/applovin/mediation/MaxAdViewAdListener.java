// Stand-in for the AppLovin MAX SDK (serves no ads): the banner listener that the app implements.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
