// Stand-in for the Appnext SDK's BannerView: a plain view; loads never fill.
package com.appnext.banners;

import android.content.Context;
import android.widget.FrameLayout;

import com.appnext.core.AppnextError;
import com.appnext.core.NoAds;

public class BannerView extends FrameLayout {
    private BannerListener bannerListener;

    public BannerView(Context context) {
        super(context);
    }

    /**
     * Placement and size are ignored here; the SDK uses them to choose the banner it requests.
     */
    public void setPlacementId(String placementId) {
    }

    public void setBannerSize(BannerSize bannerSize) {
    }

    public void setBannerListener(BannerListener listener) {
        bannerListener = listener;
    }

    /** Answers "no ads" on the main thread through the listener set by then. */
    public void loadAd(BannerAdRequest request) {
        NoAds.post(new Runnable() {
            @Override
            public void run() {
                if (bannerListener != null) {
                    bannerListener.onError(new AppnextError());
                }
            }
        });
    }
}
