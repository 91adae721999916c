/*
 * Renders each loaded unified native ad into the container given at construction, through a new
 * NativeAdRenderer built on AdManager's shared context.
 */
package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class SecondNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    private final ViewGroup adContainer;

    public SecondNativeAdLoadedListener(AdManager adManager, ViewGroup adContainer) {
        this.adContainer = adContainer;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        new NativeAdRenderer(AdManager.context).render(nativeAd, adContainer);
    }

}
