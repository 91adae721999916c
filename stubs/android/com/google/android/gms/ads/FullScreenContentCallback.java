// Stand-in for the AdMob SDK's FullScreenContentCallback: callbacks of a shown full-screen ad, empty here.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
