/*
 * Runs when the splash screen's settings request fails. It first restores the stored qurekaurl
 * address, then either posts the retry dialog or starts the app at once through the callback. The
 * listener hands itself to DialogRetryTaskAlt, and its public final fields carry the dialog, text,
 * context and callback with it.
 */
package app.ads.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.ads.DialogRetryTaskAlt;
import com.android.volley.VolleyError;
import com.pesonal.adsdk.ADS_SplashActivity;
import com.android.volley.Response;

public class SplashErrorListener implements Response.ErrorListener {
    public final ADS_SplashActivity activity;
    public final Dialog dialog;
    public final TextView statusText;
    public final Activity context;
    public final AdCallback callback;

    public SplashErrorListener(ADS_SplashActivity activity, Dialog dialog, TextView statusText,
                    Activity context, AdCallback callback) {
        this.activity = activity;
        this.dialog = dialog;
        this.statusText = statusText;
        this.context = context;
        this.callback = callback;
    }

    /**
     * No settings this time: without a network, and with the settings asking for one, the retry dialog waits for
     * it; otherwise the app goes on with the settings stored before.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        // The current value is the default, so with nothing stored under "qurekaurl" the address
        // stays unchanged.
        AdManager.qurekaUrl = AdManager.preferences.getString("qurekaurl", AdManager.qurekaUrl);
        // The retry dialog needs both conditions. When offline but the activity does not need
        // internet, the app starts with the older settings.
        if (!activity.isNetworkAvailable() && activity.needInternet) {
            // A static flag; SplashResponseListener sets it back to false when a later request
            // succeeds.
            ADS_SplashActivity.isRetryMode = true;
            // Posted through the activity's handler rather than run here, so the dialog work runs
            // on that handler's thread.
            activity.handler.post(new DialogRetryTaskAlt(this));
        } else {
            callback.onAdStart();
        }
    }
}
