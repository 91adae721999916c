/*
 * Falls back to another native ad network when a native ad fails to load. On failure it resets
 * AdManager's native unit ids, advances the shared nativeIndex, rebuilds manager.nativeQueue from
 * the stored mediation mode, and then loads from the network at the head of the queue. If that
 * network's show status is not 1, it hands over to manager.nextNative.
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

public class MediationAdListener extends AdListener {

    private final AdManager manager;

    /**
     * Container that the replacement native ad is rendered into; it is passed on to every load
     * path below.
     */
    private final ViewGroup container;

    public MediationAdListener(AdManager manager, ViewGroup container) {
        this.manager = manager;
        this.container = container;
    }

    /**
     * This runs only on this listener's own load failures. The Admob request built here reports
     * its failures to ToastAdListener instead, so a second failure does not re-enter this method.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {

        // Switches the Admob unit to admobNative2Id before the queue is read, so a retry from here
        // uses the second native id.
        manager.admobNativeAdUnit = AdManager.admobNative2Id;
        manager.facebookNativeAdUnit = AdManager.facebookNativeId;

        // With adShowStatus 0 the method stops after resetting the units and loads nothing.
        if (AdManager.adShowStatus != 0) {
            AdManager.nativeIndex++;
            // Mode 0 keeps a fixed Admob-then-Facebook order and mode 1 rotates the first network
            // by nativeIndex. Any other value leaves the queue empty, so nothing loads.
            int mediationType = AdManager.preferences.getInt("app_howShowAd", 0);
            manager.nativeQueue = new ArrayList<>();
            if (mediationType == 0) {
                String[] platforms = "Admob,Facebookaudiencenetwork".split(",");
                for (int i = 0; i < platforms.length; i++) {
                    manager.nativeQueue.add(platforms[i]);

                }
            } else if (mediationType == 1) {
                // start with the network picked by nativeIndex, then add the others
                String[] alternates = "Admob,Facebookaudiencenetwork".split(",");
                // Only the i equal to nativeIndex % 2 adds an entry; for example, nativeIndex 3
                // gives 1, so Facebookaudiencenetwork goes first.
                for (int i = 0; i <= 10; i++) {
                    if(AdManager.nativeIndex % alternates.length == i){
                        manager.nativeQueue.add(alternates[i]);
                    }
                }
                String[] platforms = "Admob,Facebookaudiencenetwork".split(",");
                for (int i = 0; i < platforms.length; i++) {
                    if(manager.nativeQueue.size() != 0){
                        // Appends each network that differs from the head, so with Facebook first
                        // the queue becomes Facebookaudiencenetwork, Admob.
                        if(!manager.nativeQueue.get(0).equals(platforms[i])){
                            manager.nativeQueue.add(platforms[i]);
                        }
                    }
                }
            }

            //remove Unity from list
            for (int i = 0; i < manager.nativeQueue.size(); i++) {
                if (manager.nativeQueue.get(i).equalsIgnoreCase("Unity")) {
                    // Stepping i back keeps the loop on the element that shifted into the removed
                    // slot.
                    manager.nativeQueue.remove(i--);

                }
            }

            if (manager.nativeQueue.size() != 0) {
                Log.w("check1434", "showNative: " + manager.nativeQueue.get(0));
                if (manager.nativeQueue.get(0).equals("Admob") && AdManager.admobShowAdStatus == 1) {
                    // An empty Admob unit loads nothing here and does not fall through to
                    // nextNative.
                    if (!manager.admobNativeAdUnit.isEmpty() && AdManager.admobShowAdStatus != 0) {
                        AdLoader.Builder builder = new AdLoader.Builder(AdManager.context, manager.admobNativeAdUnit);
                        builder.forUnifiedNativeAd(new SecondNativeAdLoadedListener(manager, container));
                        VideoOptions videoOptions = new VideoOptions.Builder()
                                .setStartMuted(true)
                                .build();
                        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                                .setVideoOptions(videoOptions)
                                .build();
                        builder.withNativeAdOptions(adOptions);
                        AdLoader adLoader = builder.withAdListener(new ToastAdListener(manager)).build();
                        adLoader.loadAd(new AdRequest.Builder().build());
                    }
                } else if (manager.nativeQueue.get(0).equals("Facebookaudiencenetwork") && AdManager.facebookShowAdStatus == 1) {
                    manager.loadFacebookNative(container);
                } else if (manager.nativeQueue.get(0).equals("AppNext") && AdManager.appNextShowAdStatus == 1) {
                    manager.loadAppNextNative(container);
                } else if (manager.nativeQueue.get(0).equals("StartApp") && AdManager.startAppShowAdStatus == 1) {
                    manager.loadStartAppNative(container);
                } else {
                    // A head network whose show status is not 1 is skipped through
                    // manager.nextNative.
                    manager.nextNative(container);
                }
            }

        }


    }

}
