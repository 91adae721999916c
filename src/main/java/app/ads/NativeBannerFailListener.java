/*
 * Handles a failed AdMob native-banner load by falling back along the platform list. It switches
 * the host to backup unit ids, rebuilds bannerQueue from preferences, strips Unity, and starts the
 * native-banner load of the first enabled platform. The shared counter AdManager.nativeBannerIndex
 * grows on each failure and chooses the lead platform in alternate mode.
 */
package app.ads;

import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

import java.util.ArrayList;

public class NativeBannerFailListener extends AdListener {
    public final AdManager host;
    public final ViewGroup container;

    public NativeBannerFailListener(AdManager host, ViewGroup container) {
        this.host = host;
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The banner path reuses the AdMob native backup unit, while Facebook switches to its
        // native-banner unit.
        host.bannerAdUnit = AdManager.admobNative2Id;
        host.nativeBannerAdUnit = AdManager.facebookNativeBannerId;
        Log.e("showFailNativeBanner", "showNativeBanner: " + host.bannerAdUnit);
        Log.w("checkfb123", "showNativeBanner: " + host.nativeBannerAdUnit);
        // With adShowStatus 0, only the unit swap above takes effect.
        if (AdManager.adShowStatus != 0) {
            AdManager.nativeBannerIndex++;
            int showAd = AdManager.preferences.getInt("app_howShowAd", 0);
            String adPlatformSequence = AdManager.preferences.getString("app_adPlatformSequence", "");
            String alternateSequence = AdManager.preferences.getString("app_alernateAdShow", "");
            host.bannerQueue = new ArrayList<>();

            // Mode 0 keeps the configured order, so "StartApp,Admob" yields [StartApp, Admob].
            if (showAd == 0 && !adPlatformSequence.isEmpty()) {
                String[] adPlatformStringArray = adPlatformSequence.split(",");
                for (int index = 0; index < adPlatformStringArray.length; index++) {
                    host.bannerQueue.add(adPlatformStringArray[index]);
                }
            } else if (showAd == 1 && !alternateSequence.isEmpty()) {
                // Start with the alternate platform for this turn, then the rest of the sequence
                String[] alternateStringArray = alternateSequence.split(",");
                for (int position = 0; position <= 10; position++) {
                    // Picks one alternate entry by nativeBannerIndex modulo the list length. With
                    // three entries and index 5, 5 % 3 = 2 selects the third entry.
                    if (AdManager.nativeBannerIndex % alternateStringArray.length == position) {
                        host.bannerQueue.add(alternateStringArray[position]);
                    }
                }
                String[] primaryArray = adPlatformSequence.split(",");
                for (int part = 0; part < primaryArray.length; part++) {
                    // Entries matching the lead are left out so the lead is not tried twice. If
                    // the queue is still empty, nothing is added here.
                    if (host.bannerQueue.size() != 0 && !host.bannerQueue.get(0).equals(primaryArray[part])) {
                        host.bannerQueue.add(primaryArray[part]);
                    }
                }
            }

            for (int remove = 0; remove < host.bannerQueue.size(); remove++) {
                if (host.bannerQueue.get(remove).equalsIgnoreCase("Unity")) {
                    // Stepping the index back after a removal rechecks the shifted slot, so no
                    // Unity entry is skipped.
                    host.bannerQueue.remove(remove--);
                }
            }

            if (host.bannerQueue.size() != 0) {
                Log.w("check11117", "showNativeBanner: " + host.bannerQueue.get(0));
                String item = host.bannerQueue.get(0);
                // Each platform needs its status flag set to 1. A disabled or unrecognised lead
                // goes to nextNativeBanner instead.
                if (item.equals("Admob") && AdManager.admobShowAdStatus == 1) {
                    if (!host.bannerAdUnit.isEmpty() && AdManager.admobShowAdStatus != 0) {
                        Log.e("check2444", "showFailNativeAdmobBanner: " + host.admobNativeAdUnit);
                        AdLoader.Builder builder = new AdLoader.Builder(AdManager.context, host.bannerAdUnit);
                        builder.forUnifiedNativeAd(new NativeAdLoadedHandler(host, container));
                        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
                        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
                        // A second AdMob failure only shows a toast and does not loop back here.
                        builder.withAdListener(new AdMobToastListener(host)).build().loadAd(new AdRequest.Builder().build());
                    }
                } else if (item.equals("Facebookaudiencenetwork") && AdManager.facebookShowAdStatus == 1) {
                    host.loadFacebookNativeBanner(container);
                } else if (item.equals("AppNext") && AdManager.appNextShowAdStatus == 1) {
                    host.loadAppNextBanner(container);
                } else if (item.equals("StartApp") && AdManager.startAppShowAdStatus == 1) {
                    host.loadStartAppNativeBanner(container);
                } else {
                    host.nextNativeBanner(container);
                }
            }
        }
    }
}
