/*
 * Retries a failed AdMob banner once with the backup banner unit, adding a fresh AdView to the
 * container. Success and failure of either request are only logged.
 */
package app.ads;

import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdMobBannerListener extends AdListener {
    public final AdManager host;
    public final ViewGroup container;

    public AdMobBannerListener(AdManager host, ViewGroup container) {
        this.host = host;
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        Log.e("onAdFailedToLoad", "" + errorCode);
        // The new view replaces the host's reference. Its unit id and size are both set before
        // loadAd, which AdView requires.
        host.admobBannerView = new AdView(AdManager.context);
        host.admobBannerView.setAdUnitId(AdManager.admobBanner2Id);
        container.addView(host.admobBannerView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        AdSize adSize = host.getAdSize();
        host.admobBannerView.setAdSize(adSize);
        // The retry's listener only logs, so a second failure ends the chain here.
        host.admobBannerView.setAdListener(new AdMobLoadLogger(host));
        host.admobBannerView.loadAd(adRequest);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.e("onAdLoaded", "AdLoaded");
    }
}
