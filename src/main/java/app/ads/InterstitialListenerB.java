package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class InterstitialListenerB extends AdListener {

    private final AdManager manager;

    public InterstitialListenerB(AdManager manager) {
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
        manager.releaseCallback();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);

        // A failure only sets unusedFlag2; no reload is attempted here.
        AdManager.unusedFlag2 = true;

    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();

    }
}
