package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class AdClosedListener extends AdListener {
    public final AdManager host;

    public AdClosedListener(AdManager host) {
        this.host = host;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        host.admobInterstitial4.loadAd(new AdRequest.Builder().build());
        host.continueAfterAd();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
