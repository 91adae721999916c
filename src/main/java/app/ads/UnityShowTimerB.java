/*
 * Counts down on a circular indicator, then closes the AdManager's dialog and shows a Unity ad.
 * The show goes through the static UnityAds and AdManager.context rather than through the manager.
 * A cancel() before the end skips onFinish, so the dialog stays and no ad is shown.
 */
package app.ads;

import android.app.Activity;
import android.os.CountDownTimer;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.unity3d.ads.UnityAds;

public class UnityShowTimerB extends CountDownTimer {



    /**
     * Used only in onFinish, and only for its dialog.
     */
    private final AdManager manager;

    /**
     * Given one setProgress call per tick, out of 100.
     */
    private final CircularProgressIndicator progressIndicator;

    /**
     * millisInFuture is the whole wait and countDownInterval the gap between ticks. A 2000 ms wait
     * makes the first value 100.
     */
    public UnityShowTimerB(AdManager manager, long millisInFuture, long countDownInterval, CircularProgressIndicator progressIndicator) {
        super(millisInFuture, countDownInterval);

        this.manager = manager;
        this.progressIndicator = progressIndicator;

    }

    @Override
    public void onTick(long millisUntilFinished) {


        // Integer division runs first, so the value is ms / 20: 2000 ms left gives 100,
        // and 1999 gives 99.
        this.progressIndicator.setProgress(millisUntilFinished / 10L / 2, 100D);
    }

    @Override
    public void onFinish() {
        // The dialog is dismissed before UnityAds.show, so it is gone even if the cast below
        // throws.
        manager.dialog.dismiss();
        // The shared context must be an Activity, or this cast throws.
        UnityAds.show((Activity) AdManager.context);

    }
}
