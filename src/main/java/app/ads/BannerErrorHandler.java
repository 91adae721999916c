/*
 * Passes an AppNext banner error to the host's nextBanner with the same container, so the banner
 * waterfall moves on to its next platform.
 */
package app.ads;

import com.appnext.banners.BannerListener;
import com.appnext.core.AppnextError;

import android.view.ViewGroup;

public class BannerErrorHandler extends BannerListener {
    public final AdManager host;
    public final ViewGroup container;

    public BannerErrorHandler(AdManager host, ViewGroup container) {
        this.host = host;
        this.container = container;
    }

    @Override
    public void onError(AppnextError error) {
        super.onError(error);
        host.nextBanner(container);
    }
}
