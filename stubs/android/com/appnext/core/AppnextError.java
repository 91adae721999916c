// Stand-in for the Appnext SDK's AppnextError: an error message.
package com.appnext.core;

public class AppnextError {
    /** The answer every stand-in load gives. */
    public static final String NO_ADS = "No Ads";

    private final String errorMessage;

    public AppnextError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
