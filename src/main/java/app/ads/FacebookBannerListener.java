/*
 * Places a Facebook banner into its container once it has loaded, and hands errors to the host's
 * nextBanner. Clicks and impressions are ignored.
 */
package app.ads;

import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

public class FacebookBannerListener implements AdListener {
    public final AdManager host;
    public final ViewGroup container;
    public final AdView adView;

    public FacebookBannerListener(AdManager host, ViewGroup container, AdView adView) {
        this.host = host;
        this.container = container;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Clearing first leaves the Facebook view as the container's only child, replacing any
        // earlier banner or placeholder.
        container.removeAllViews();
        container.addView(adView);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        host.nextBanner(container);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
