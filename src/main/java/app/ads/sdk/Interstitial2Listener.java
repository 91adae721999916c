/*
 * Listens to the AdManager's second AdMob interstitial. On close it queues a fresh ad and releases
 * the callback. A failed load sets useAlternateInterstitial, a static flag apart from the one the
 * first listener sets.
 */
package app.ads.sdk;

import app.ads.AdManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class Interstitial2Listener extends AdListener {

    /**
     * Used only in onAdClosed, for admobInterstitial2 and releaseCallback.
     */
    private final AdManager manager;

    public Interstitial2Listener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // A fresh request is made on close, before the callback is released.
        manager.admobInterstitial2.loadAd(new AdRequest.Builder().build());
        // Called once the new request is issued, not once it loads, so the caller moves on at
        // once.
        manager.releaseCallback();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Nothing here resets the flag when a later load works; once set, it stays set.
        super.onAdFailedToLoad(errorCode);

        // A failure only sets useAlternateInterstitial, so the screens start sequence D; no reload is attempted here.
        AdManager.useAlternateInterstitial = true;

    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();

    }
}
