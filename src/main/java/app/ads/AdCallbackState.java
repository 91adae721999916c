/*
 * Adapts the splash flow's callback so an app-open ad can run before the wrapped callback starts.
 * onAdStart either shows an app-open ad that is already loaded, flags one as requested, starts a
 * load, or goes straight on to the wrapped callback. Click and error events are passed through
 * unchanged.
 */
package app.ads;

import app.ads.sdk.SplashResponseListener;
import com.pesonal.adsdk.AppOpenManager;

public class AdCallbackState implements AdCallback {
    public final SplashResponseListener state;

    public AdCallbackState(SplashResponseListener state) {
        this.state = state;
    }

    @Override
    public void onAdStart() {
        // These preference values are used only when the state's own app-open settings do not lead
        // to a return.
        boolean appOpenStatus = AdManager.preferences.getBoolean("app_AppOpenAdStatus", false);
        String appOpenId = AdManager.preferences.getString("AppOpenID", "");

        // The state's own flags are checked first. With no network or an empty ad unit id this
        // branch is skipped.
        if (state.appOpenAdStatus && !state.appOpenId.isEmpty() && state.activity.isNetworkAvailable()) {
            if (state.activity.appOpenAdLoaded) {
                state.activity.appOpenManager.showAdIfAvailable(new AppOpenManager.AdShowListener() {
                    @Override
                    public void onAdDismissed() {
                        state.callback.onAdStart();
                    }

                    @Override
                    public void onError(String str) {
                        state.callback.onAdStart();
                    }
                });
            } else {
                // No ad is ready yet, so only the request flag is set, and the wrapped callback is
                // not called here.
                state.activity.appOpenRequested = true;
            }
            return;
        }

        if (appOpenStatus && !appOpenId.isEmpty() && state.activity.isNetworkAvailable()) {
            state.activity.appOpenRequested = true;
            state.activity.loadAppOpenAd(state.context, state.callback);
            return;
        }

        // Neither app-open source is enabled, or the network is down, so the flow goes on without
        // an ad.
        state.callback.onAdStart();
    }

    @Override
    public void onAdEnd() {
    }

    @Override
    public void onAdClick(String url) {
        state.callback.onAdClick(url);
    }

    @Override
    public void onAdError(String error) {
        state.callback.onAdError(error);
    }
}
