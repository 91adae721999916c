/*
 * Listens to the AdManager's fourth AdMob interstitial. On close it requests a new ad and releases
 * the callback. Its load, failure and open handlers only call through to AdListener, so no
 * alternate flag is set here.
 */
package app.ads.sdk;

import app.ads.AdManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class Interstitial4Listener extends AdListener {
    public final AdManager host;

    public Interstitial4Listener(AdManager host) {
        this.host = host;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        host.admobInterstitial4.loadAd(new AdRequest.Builder().build());
        // Comes after loadAd, which only queues the request; the callback is freed without waiting
        // for it.
        host.releaseCallback();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
