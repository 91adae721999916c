/*
 * Receives the result of a StartApp native ad request. On success it passes the loaded ad list
 * from the held StartAppNativeAd to a new renderer for the container. On failure it moves on
 * through the host.
 */
package app.ads;

import android.view.ViewGroup;

import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeListener implements AdEventListener {
    public final AdManager host;
    public final StartAppNativeAd nativeAd;
    public final ViewGroup container;

    public StartAppNativeListener(AdManager host, StartAppNativeAd nativeAd, ViewGroup container) {
        this.host = host;
        this.nativeAd = nativeAd;
        this.container = container;
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        // A failure hands the container to the host's nextBanner.
        host.nextBanner(container);
    }

    @Override
    public void onReceiveAd(Ad ad) {
        // The ads are read from the held request object, not from the callback's argument.
        ArrayList<NativeAdDetails> ads = nativeAd.getNativeAds();
        NativeAdRenderer renderer = new NativeAdRenderer(AdManager.context);
        renderer.showStartAppNative(ads, container);
    }
}
