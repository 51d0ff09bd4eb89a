// Stand-in for the AppLovin MAX SDK (serves no ads): the configuration handed to the start-up
// listener.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
