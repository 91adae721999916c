// Stand-in for the Unity Ads SDK's UnityAds: never ready; show() answers onUnityAdsError on the main thread.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

public final class UnityAds {
    private static IUnityAdsExtendedListener listener;

    private UnityAds() {
    }

    public enum FinishState {
    }

    public enum PlacementState {
    }

    public enum UnityAdsError {
        NOT_INITIALIZED
    }

    /**
     * This does nothing here, so onUnityAdsReady never comes; the real SDK starts initializing for
     * the game id.
     */
    public static void initialize(Context context, String gameId) {
    }

    public static boolean isReady() {
        return false;
    }

    public static void setListener(IUnityAdsExtendedListener unityAdsListener) {
        listener = unityAdsListener;
    }

    /** Nothing is ready to show: reports a show error through the listener set by then. */
    public static void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onUnityAdsError(UnityAdsError.NOT_INITIALIZED, "No ad is ready");
                }
            }
        });
    }
}
