// Stand-in for the ad SDK's ADS_SplashActivity, the base of the app's splash: the network check (through
// ConnectivityManager), the retry state its listeners share, and the app-open ad (through AppOpenManager).
package com.pesonal.adsdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdCallback;

public class ADS_SplashActivity extends AppCompatActivity {
    public static boolean isRetryMode = false;
    // Until the settings say otherwise, the splash needs the internet to fetch them.
    public boolean needInternet = true;
    public boolean hasInternet = true;
    public boolean networkReady = false;
    public boolean appOpenAdLoaded = false;
    public boolean appOpenRequested = false;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Handler m_handler;
    public Runnable m_runnable;
    public String requestUrl;
    public AppOpenManager appOpenManager;

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Loads the app-open ad named in the settings. Once the load is over (loaded or not), the ad shows if it was
     * requested meanwhile, and the callback goes on after it; a later request shows it through AppOpenManager.
     */
    public void showAppOpenAd(Activity activity, final AdCallback callback) {
        appOpenManager = new AppOpenManager(activity);
        String adUnitId = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getString("AppOpenID", "");
        appOpenManager.loadAd(adUnitId, new AppOpenManager.LoadCallback() {
            @Override
            public void onAdLoaded() {
                appOpenAdLoaded = true;
                if (appOpenRequested) {
                    appOpenManager.showAdIfAvailable(new AppOpenManager.AdShowListener() {
                        @Override
                        public void onAdDismissed() {
                            callback.onAdStart();
                        }

                        @Override
                        public void onError(String error) {
                            callback.onAdStart();
                        }
                    });
                }
            }

            @Override
            public void onError(String error) {
                // The load is over; a later request finds no ad and goes on.
                appOpenAdLoaded = true;
                if (appOpenRequested) {
                    callback.onAdStart();
                }
            }
        });
    }

    public void loadAppOpenAd(Activity activity, AdCallback callback) {
        showAppOpenAd(activity, callback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (m_handler != null) {
            m_handler.removeCallbacks(m_runnable);
        }
        handler.removeCallbacksAndMessages(null);
    }
}
