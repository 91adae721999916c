/*
 * Counts down on a circular indicator, then dismisses the AdManager's dialog and shows the AppNext
 * interstitial that the AdManager holds; nothing happens until start() is called on it.
 */
package app.ads;

import android.os.CountDownTimer;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

public class AppNextShowTimer extends CountDownTimer {
    public final AdManager host;
    public final CircularProgressIndicator indicator;

    public AppNextShowTimer(AdManager host, long millisInFuture, long countDownInterval, CircularProgressIndicator indicator) {
        super(millisInFuture, countDownInterval);
        this.host = host;
        this.indicator = indicator;
    }

    @Override
    public void onFinish() {
        host.dialog.dismiss();
        host.appNextInterstitial.showAd();
    }

    @Override
    public void onTick(long l) {
        // The progress is the time left divided by 20, against a maximum of 100. So 2000 ms left
        // draws a full ring and 1000 ms draws half.
        indicator.setProgress(((l / 10) / 2), 100.0);
    }
}
