// Stand-in for the StartApp SDK's StartAppNativeAd: loads never fill.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
    public StartAppNativeAd(Context context) {
    }

    /** Answers onFailedToReceiveAd on the main thread. */
    public boolean loadAd(NativeAdPreferences preferences, final AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailedToReceiveAd(StartAppNativeAd.this);
            }
        });
        return true;
    }

    /**
     * This always returns a new empty list, whereas StartApp's returns the ads its last load
     * received.
     */
    public ArrayList<NativeAdDetails> getNativeAds() {
        return new ArrayList<>();
    }
}
