// Stand-in for the AppLovin MAX SDK (serves no ads): the error a failed load reports.
package com.applovin.mediation;

public class MaxError {
    private final String message;

    public MaxError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
