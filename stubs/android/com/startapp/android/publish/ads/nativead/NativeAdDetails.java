// Stand-in for the StartApp SDK's NativeAdDetails: one received native ad (none is ever received here).
package com.startapp.android.publish.ads.nativead;

import android.graphics.Bitmap;
import android.view.View;

public interface NativeAdDetails {
    String getTitle();

    String getDescription();

    Bitmap getImageBitmap();

    Bitmap getSecondaryImageBitmap();

    void registerViewForInteraction(View view);
}
