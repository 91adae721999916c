// Stand-in for the Appnext SDK's AppnextError: the error a failed load reports (nothing here reads it).
package com.appnext.core;

public class AppnextError {
    /** The answer every stand-in load gives. */
    public static final String NO_ADS = "No Ads";
}
