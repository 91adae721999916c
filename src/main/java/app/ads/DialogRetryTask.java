/*
 * Polls network status once a second for the splash response state. When online, it marks the
 * activity ready and shows the retry text. When offline, it shows the dialog, clears readiness and
 * asks the user to connect.
 */
package app.ads;

import app.ads.sdk.SplashResponseListener;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.R;

public class DialogRetryTask implements Runnable {
    public final SplashResponseListener state;

    public DialogRetryTask(SplashResponseListener state) {
        this.state = state;
    }

    @Override
    public void run() {
        if (state.activity.isNetworkAvailable()) {
            state.activity.networkReady = true;
            state.statusText.setText(state.context.getString(R.string.retry));
        } else {
            state.dialog.show();
            state.activity.networkReady = false;
            state.statusText.setText(state.context.getString(R.string.connect_internet));
        }
        // Reposts itself whatever the outcome, so polling continues until the runnable is removed
        // from the handler.
        state.activity.handler.postDelayed(this, 1000);
    }
}
