/*
 * Keeps the splash screen's network status current by running again every second. When online it
 * sets networkReady and shows the retry text. When offline it shows the connection dialog, but
 * only while the static retry mode is on.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.R;
import com.pesonal.adsdk.ADS_SplashActivity;

public class SplashRetryTask implements Runnable {
    public final ADS_SplashActivity activity;
    public final TextView statusText;
    public final Activity context;
    public final Dialog dialog;

    public SplashRetryTask(ADS_SplashActivity activity, TextView statusText, Activity context, Dialog dialog) {
        this.activity = activity;
        this.statusText = statusText;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (activity.isNetworkAvailable()) {
            activity.networkReady = true;
            statusText.setText(context.getString(R.string.retry));
        } else if (ADS_SplashActivity.isRetryMode) {
            dialog.show();
            activity.networkReady = false;
            statusText.setText(context.getString(R.string.connect_internet));
        }
        // Reposted on every run, so it never stops by itself; the handler must drop it to end
        // polling.
        activity.handler.postDelayed(this, 1000);
    }
}
