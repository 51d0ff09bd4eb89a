// Stand-in for Facebook's Audience Network SDK, which no registry here serves: start-up does
// nothing, since no ad is served.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
