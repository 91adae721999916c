/*
 * Runs when an AdMob native ad fails to load and moves on to the next platform. It swaps in backup
 * unit ids, rebuilds the host's native queue from the ordering stored in preferences, drops Unity
 * entries, and starts a load on the first platform in the queue. The shared static counter
 * AdManager.nativeIndex grows on every failure, so in alternate mode a different platform leads
 * each time.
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

public class AdFallbackListener extends AdListener {
    public final AdManager host;
    public final ViewGroup container;

    public AdFallbackListener(AdManager host, ViewGroup container) {
        this.host = host;
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Later loads use the backup AdMob native unit and the Facebook native unit.
        host.admobNativeAdUnit = AdManager.admobNative2Id;
        host.facebookNativeAdUnit = AdManager.facebookNativeId;
        // A zero adShowStatus turns off all fallback, but the ids above are still swapped.
        if (AdManager.adShowStatus != 0) {
            AdManager.nativeIndex++;
            int showAd = AdManager.preferences.getInt("app_howShowAd", 0);
            String adPlatformSequence = AdManager.preferences.getString("app_adPlatformSequence", "");
            String alternateSequence = AdManager.preferences.getString("app_alernateAdShow", "");
            host.nativeQueue = new ArrayList<>();

            // Mode 0 copies the platform sequence in order, so "Admob,StartApp" gives the queue
            // [Admob, StartApp].
            if (showAd == 0 && !adPlatformSequence.isEmpty()) {
                String[] adPlatformStringArray = adPlatformSequence.split(",");
                for (int index = 0; index < adPlatformStringArray.length; index++) {
                    host.nativeQueue.add(adPlatformStringArray[index]);
                }
            } else if (showAd == 1 && !alternateSequence.isEmpty()) {
                // Start with the alternate platform for this turn, then the rest of the sequence
                String[] alternateStringArray = alternateSequence.split(",");
                // Only the entry at nativeIndex modulo the alternate list length is added.
                // Example: alternate "Admob,StartApp" with nativeIndex 3 gives 3 % 2 = 1, so
                // StartApp comes first.
                for (int position = 0; position <= 10; position++) {
                    if (AdManager.nativeIndex % alternateStringArray.length == position) {
                        host.nativeQueue.add(alternateStringArray[position]);
                    }
                }
                String[] primaryArray = adPlatformSequence.split(",");
                for (int part = 0; part < primaryArray.length; part++) {
                    // Primary entries equal to the chosen lead are skipped. With primary
                    // "Admob,StartApp,AppNext", the queue above becomes [StartApp, Admob,
                    // AppNext].
                    if (host.nativeQueue.size() != 0 && !host.nativeQueue.get(0).equals(primaryArray[part])) {
                        host.nativeQueue.add(primaryArray[part]);
                    }
                }
            }

            for (int remove = 0; remove < host.nativeQueue.size(); remove++) {
                if (host.nativeQueue.get(remove).equalsIgnoreCase("Unity")) {
                    // Decrementing after the removal makes the loop recheck the index the next
                    // element shifted into, so adjacent Unity entries are all removed.
                    host.nativeQueue.remove(remove--);
                }
            }

            if (host.nativeQueue.size() != 0) {
                Log.w("check1307", "showNative: " + host.nativeQueue.get(0));
                String item = host.nativeQueue.get(0);
                // A platform is tried only when its show-status flag is 1. Otherwise, or for an
                // unknown name, the host's nextNative picks what follows.
                if (item.equals("Admob") && AdManager.admobShowAdStatus == 1) {
                    if (!host.admobNativeAdUnit.isEmpty() && AdManager.admobShowAdStatus != 0) {
                        AdLoader.Builder builder = new AdLoader.Builder(AdManager.context, host.admobNativeAdUnit);
                        builder.forUnifiedNativeAd(new NativeAdLoadedListener(host, container));
                        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
                        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
                        // A further AdMob failure only shows a toast and does not restart this
                        // fallback.
                        builder.withAdListener(new AdMobErrorToast(host)).build().loadAd(new AdRequest.Builder().build());
                    }
                } else if (item.equals("Facebookaudiencenetwork") && AdManager.facebookShowAdStatus == 1) {
                    host.loadFacebookNative(container);
                } else if (item.equals("AppNext") && AdManager.appNextShowAdStatus == 1) {
                    host.loadAppNextNative(container);
                } else if (item.equals("StartApp") && AdManager.startAppShowAdStatus == 1) {
                    host.loadStartAppNative(container);
                } else {
                    host.nextNative(container);
                }
            }
        }
    }
}
