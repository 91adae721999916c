// Stand-in for the ad SDK's AppOpenManager: loads one app-open ad through the AdMob stand-in (which never fills)
// and shows it when asked, reporting through the listeners the callers give.
package com.pesonal.adsdk;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.AppOpenLoadCallback;

/**
 * Keeps one app-open ad in appOpenAd. showAdIfAvailable reports onError at once when none is held,
 * and clears the ad after it is dismissed or fails to show, so a later call reports onError until
 * appOpenAd is set again.
 */
public class AppOpenManager {
    public AppOpenAd appOpenAd;
    public long loadTime;
    private final Activity activity;

    public AppOpenManager(Activity activity) {
        this.activity = activity;
    }

    public void loadAd(String adUnitId, LoadCallback callback) {
        AppOpenAd.load(activity, adUnitId, new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenLoadCallback(this, callback));
    }

    public void showAdIfAvailable(final AdShowListener listener) {
        if (appOpenAd == null) {
            listener.onError("No app open ad loaded.");
            return;
        }
        appOpenAd.show(activity, new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                appOpenAd = null;
                listener.onAdDismissed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                appOpenAd = null;
                listener.onError(adError.getMessage());
            }
        });
    }

    public interface LoadCallback {
        void onAdLoaded();

        void onError(String error);
    }

    public interface AdShowListener {
        void onAdDismissed();

        void onError(String error);
    }
}
