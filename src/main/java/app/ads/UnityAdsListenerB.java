/*
 * Handles Unity Ads interstitial events for the manager. An error makes the manager try the next
 * interstitial network, and a finished ad releases its callback. Each of these two paths ends by
 * reinitializing Unity Ads with AdManager's context and unityId, and the remaining events do
 * nothing.
 */
package app.ads;

import android.content.Context;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

public class UnityAdsListenerB implements IUnityAdsExtendedListener {

    private final AdManager manager;

    private final Context context;

    public UnityAdsListenerB(AdManager manager, Context context) {
        this.manager = manager;

        this.context = context;
    }

    @Override
    public void onUnityAdsReady(String s) {

    }

    @Override
    public void onUnityAdsStart(String s) {

    }

    @Override
    public void onUnityAdsClick(String s) {

    }

    @Override
    public void onUnityAdsPlacementStateChanged(String s, UnityAds.PlacementState placementState, UnityAds.PlacementState placementState2) {

    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        // nextInterstitial gets the context kept by this listener, while the reinitialize below
        // uses AdManager.context.
        manager.nextInterstitial(context);
        UnityAds.initialize(AdManager.context, AdManager.unityId);

    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        manager.releaseCallback();
        UnityAds.initialize(AdManager.context, AdManager.unityId);

    }
}
