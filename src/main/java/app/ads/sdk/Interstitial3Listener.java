/*
 * Only onAdClosed is overridden. Loads, opens and failures fall to AdListener's own handling, so a
 * failed load of this ad sets no flag and requests nothing.
 */
package app.ads.sdk;

import app.ads.AdManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Listener of the third AdMob interstitial: on close it requests a fresh ad and releases the callback,
 * as the other three do for theirs.
 */
public class Interstitial3Listener extends AdListener {
    public final AdManager host;

    public Interstitial3Listener(AdManager host) {
        this.host = host;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        host.admobInterstitial3.loadAd(new AdRequest.Builder().build());
        host.releaseCallback();
    }
}
