package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeAdLoadedListener2 implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    private final ViewGroup adContainer;

    /**
     * The manager argument is accepted but not kept; only the container is stored.
     */
    public NativeAdLoadedListener2(AdManager adManager, ViewGroup adContainer) {
        this.adContainer = adContainer;



    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        new NativeAdRenderer(AdManager.context).render(nativeAd, adContainer);

    }
}
