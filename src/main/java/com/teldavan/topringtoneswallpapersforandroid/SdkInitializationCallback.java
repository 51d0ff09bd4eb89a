/*
 * Listener given to AppLovinSdk.initializeSdk when the application starts; its completion callback
 * ignores the returned configuration and does nothing.
 */
package com.teldavan.topringtoneswallpapersforandroid;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class SdkInitializationCallback implements AppLovinSdk.SdkInitializationListener {
    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
    }

}
