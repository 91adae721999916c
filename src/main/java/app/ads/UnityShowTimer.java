/*
 * Counts down on a circular progress indicator, then dismisses the host's dialog and shows a Unity
 * ad. The shared AdManager context must be an Activity for the cast to succeed.
 */
package app.ads;

import android.app.Activity;
import android.os.CountDownTimer;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.unity3d.ads.UnityAds;

public class UnityShowTimer extends CountDownTimer {
    public final AdManager host;
    public final CircularProgressIndicator indicator;

    public UnityShowTimer(AdManager host, long millisInFuture, long countDownInterval, CircularProgressIndicator indicator) {
        super(millisInFuture, countDownInterval);
        this.host = host;
        this.indicator = indicator;
    }

    @Override
    public void onFinish() {
        host.dialog.dismiss();
        UnityAds.show((Activity) AdManager.context);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Remaining milliseconds are divided by 20 against a maximum of 100. So 2000 ms gives 100
        // and 1000 ms gives 50, and a 2000 ms timer sweeps the full range.
        indicator.setProgress((millisUntilFinished / 10) / 2, 100.0);
    }
}
