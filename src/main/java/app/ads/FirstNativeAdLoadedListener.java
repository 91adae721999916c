/*
 * An AdMob load callback. It hands each native ad that arrives to NativeAdRenderer, which puts the
 * ad into the stored container.
 */
package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class FirstNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    private final ViewGroup adContainer;

    /**
     * The manager argument is accepted but not kept; only the container is stored.
     */
    public FirstNativeAdLoadedListener(AdManager adManager, ViewGroup adContainer) {
        this.adContainer = adContainer;



    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // A new renderer is built from the static AdManager.context on every load. That context
        // must be set before an ad arrives.
        new NativeAdRenderer(AdManager.context).render(nativeAd, adContainer);

    }
}
