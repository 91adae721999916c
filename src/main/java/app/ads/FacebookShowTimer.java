/*
 * Counts down on a circular indicator, then closes the AdManager's dialog and shows its Facebook
 * interstitial. The interval passed in sets how often onTick redraws the ring.
 */
package app.ads;

import android.os.CountDownTimer;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

public class FacebookShowTimer extends CountDownTimer {
    public final AdManager host;
    public final CircularProgressIndicator indicator;

    public FacebookShowTimer(AdManager host, long millisInFuture, long countDownInterval, CircularProgressIndicator indicator) {
        super(millisInFuture, countDownInterval);
        this.host = host;
        this.indicator = indicator;
    }

    @Override
    public void onFinish() {
        host.dialog.dismiss();
        host.facebookInterstitial.show();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The progress is the time left divided by 20, out of 100. For example, 1500 ms left gives
        // 75.
        indicator.setProgress((millisUntilFinished / 10) / 2, 100.0);
    }
}
