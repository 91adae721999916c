// Stand-in for the Appnext SDK's NativeAd: loads never fill, so the texts stay empty.
package com.appnext.nativeads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.appnext.core.AppnextError;
import com.appnext.core.NoAds;

public class NativeAd {
    private NativeAdListener adListener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        adListener = listener;
    }

    /** Answers "no ads" on the main thread through the listener set by then. */
    public void loadAd(NativeAdRequest request) {
        NoAds.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onError(NativeAd.this, new AppnextError());
                }
            }
        });
    }

    /**
     * Draws nothing into imageView, where the SDK would download the image at url and show it.
     */
    public void downloadAndDisplayImage(Context context, ImageView imageView, String url) {
    }

    public String getIconURL() {
        return "";
    }

    public String getAdTitle() {
        return "";
    }

    public String getAdDescription() {
        return "";
    }

    public void setMediaView(MediaView mediaView) {
    }

    public void registerClickableViews(View view) {
    }

    public void setNativeAdView(NativeAdView view) {
    }
}
