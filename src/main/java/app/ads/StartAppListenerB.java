/*
 * Handles StartApp interstitial display events. Hiding the ad releases the manager's callback. A
 * failed display makes the manager try the next interstitial network with the context kept from
 * construction, and display and click events do nothing.
 */
package app.ads;

import android.content.Context;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppListenerB implements AdDisplayListener {

    private final AdManager manager;

    private final Context context;

    public StartAppListenerB(AdManager manager, Context context) {
        this.manager = manager;

        this.context = context;
    }

    @Override
    public void adHidden(Ad ad) {
        manager.releaseCallback();
    }

    @Override
    public void adDisplayed(Ad ad) {

    }

    @Override
    public void adClicked(Ad ad) {

    }

    @Override
    public void adNotDisplayed(Ad ad) {
        manager.nextInterstitial(context);
    }
}
