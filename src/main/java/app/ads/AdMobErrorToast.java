/*
 * Shows the AdMob load error code as a short toast. The host argument is ignored and nothing else
 * reacts to the failure.
 */
package app.ads;

import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

public class AdMobErrorToast extends AdListener {
    public AdMobErrorToast(AdManager host) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Toast.makeText(AdManager.context, "Error=======>" + errorCode, Toast.LENGTH_SHORT).show();
    }
}
