/*
 * Draws each loaded AdMob unified native ad with the native-banner layout, using a fresh renderer
 * on the shared AdManager context. The host passed in is not stored.
 */
package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class UnifiedNativeLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final ViewGroup container;

    public UnifiedNativeLoadedListener(AdManager host, ViewGroup container) {
        this.container = container;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        NativeAdRenderer renderer = new NativeAdRenderer(AdManager.context);
        renderer.showAdmobNativeBanner(unifiedNativeAd, container);
    }
}
