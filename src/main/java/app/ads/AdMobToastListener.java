/*
 * On an AdMob load failure, shows a short toast with the error code. No fallback is started, and
 * the host argument is unused.
 */
package app.ads;

import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

public class AdMobToastListener extends AdListener {
    public AdMobToastListener(AdManager host) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Toast.makeText(AdManager.context, "onAdFailedToLoad---==============>" + errorCode, Toast.LENGTH_SHORT).show();
    }
}
