/*
 * Handles the splash screen's button. When the network is ready it continues the ad flow;
 * otherwise it opens the system settings screen.
 */
package app.ads;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.pesonal.adsdk.ADS_SplashActivity;

public class SplashClickListener implements android.view.View.OnClickListener {
    public final ADS_SplashActivity activity;
    public final AdCallback callback;

    public SplashClickListener(ADS_SplashActivity activity, AdCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(android.view.View v) {
        if (activity.networkReady) {
            // The static retry flag picks the path: true ends through onAdEnd, false starts
            // through onAdStart.
            if (ADS_SplashActivity.isRetryMode) {
                callback.onAdEnd();
            } else {
                callback.onAdStart();
            }
        } else {
            // Started for a result with request code 0, so the return from settings arrives in the
            // activity's onActivityResult.
            activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
        }
    }
}
