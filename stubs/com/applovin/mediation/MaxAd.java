// Stand-in for the AppLovin MAX SDK (serves no ads): an ad, of which none is ever made.
package com.applovin.mediation;

public interface MaxAd {
}
