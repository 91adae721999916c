/*
 * Logs AdMob load success and failure codes and does nothing more, so a banner using it gets no
 * further fallback. The constructor ignores its host.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

public class AdMobLoadLogger extends AdListener {
    public AdMobLoadLogger(AdManager host) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        Log.e("onAdFailedToLoad", "" + errorCode);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.e("onAdLoaded", "AdLoaded");
    }
}
