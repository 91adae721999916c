package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.pesonal.adsdk.AppOpenManager;

import java.util.Date;

/**
 * Stores the loaded app open ad and its load time on AppOpenManager, then notifies the callback.
 */
public class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    private final AppOpenManager appOpenManager;
    private final AppOpenManager.LoadCallback callback;

    public AppOpenLoadCallback(AppOpenManager appOpenManager, AppOpenManager.LoadCallback callback) {

        this.appOpenManager = appOpenManager;
        this.callback = callback;

    }
    /**
     * Called when an app open ad has loaded.
     *
     * @param ad the loaded app open ad.
     */
    @Override
    public void onAppOpenAdLoaded(AppOpenAd ad) {

            appOpenManager.appOpenAd = ad;
            // The load time is in epoch milliseconds and is recorded before onAdLoaded fires.
            appOpenManager.loadTime = new Date().getTime();
            Log.e("my_log", "onAppOpenAdToLoad: ");
            callback.onAdLoaded();


    }

    /**
     * Called when an app open ad has failed to load.
     *
     * @param loadAdError the error.
     */
    @Override
    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {

        Log.e("my_log", "onAppOpenAdFailedToLoad: " + loadAdError.getMessage());
        // A failure passes only the error message on; the stored ad is left unchanged.
        callback.onError(loadAdError.getMessage());

    }
}
