// Stand-in for the Appnext SDK's Interstitial: loads never fill, isAdLoaded() is false, showAd() does nothing.
package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.AppnextError;
import com.appnext.core.NoAds;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdOpened;

public class Interstitial {
    private OnAdError onAdError;

    public Interstitial(Context context, String placementId, InterstitialConfig config) {
    }

    /** Answers "no ads" on the main thread through the error callback set by then. */
    public void loadAd() {
        NoAds.post(new Runnable() {
            @Override
            public void run() {
                if (onAdError != null) {
                    onAdError.adError(AppnextError.NO_ADS);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void showAd() {
    }

    /**
     * Opened, clicked and closed callbacks are dropped here; the SDK calls them as a shown ad
     * opens, gets clicked and closes.
     */
    public void setOnAdOpenedCallback(OnAdOpened callback) {
    }

    public void setOnAdClickedCallback(OnAdClicked callback) {
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
    }

    public void setOnAdErrorCallback(OnAdError callback) {
        onAdError = callback;
    }
}
