// Stand-in for the AppLovin MAX SDK, which no registry here serves: it serves no ads. Only the
// members that the app calls are here.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static AppLovinSdk instance;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void setMediationProvider(String provider) {
    }

    /** Reports the start-up as done at once, with an empty configuration. */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        getInstance(context);
        listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }
}
