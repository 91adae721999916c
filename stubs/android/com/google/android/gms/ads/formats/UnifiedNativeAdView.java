// Stand-in for the AdMob SDK's UnifiedNativeAdView: a plain layout; the asset views and the ad are taken and not
// used (no ad ever loads).
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {
    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setCallToActionView(View view) {
    }

    public void setIconView(View view) {
    }

    public void setNativeAd(UnifiedNativeAd ad) {
    }
}
