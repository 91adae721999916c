/*
 * Listens to the AdManager's first AdMob interstitial. On close it queues the next ad and releases
 * the waiting callback. On a failed load it sets a static flag that every AdManager instance
 * shares.
 */
package app.ads.sdk;

import app.ads.AdManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class Interstitial1Listener extends AdListener {

    /**
     * Needed only in onAdClosed, to reach admobInterstitial1 and releaseCallback.
     */
    private final AdManager manager;

    public Interstitial1Listener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // A fresh request is made on close, before the callback is released.
        manager.admobInterstitial1.loadAd(new AdRequest.Builder().build());
        // Runs after the reload is only requested, so the callback goes on without waiting for the
        // next ad to load.
        manager.releaseCallback();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The flag is static and nothing in this listener clears it, so a later successful load
        // leaves it set.
        super.onAdFailedToLoad(errorCode);
        // A failure only sets alternateInterstitialEnabled, so the screens start sequence D; no reload is attempted here.
        AdManager.alternateInterstitialEnabled = true;



    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();


    }
}
