// Stand-in for the AppLovin MAX SDK (serves no ads): the error a failed load reports.
package com.applovin.mediation;

public class MaxError {
}
