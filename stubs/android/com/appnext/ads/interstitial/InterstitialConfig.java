// Stand-in for the Appnext SDK's InterstitialConfig: the settings the app fills in.
package com.appnext.ads.interstitial;

public class InterstitialConfig {
    public Boolean backButtonCanClose;
    public String creativeType;
    public String orientation;
}
