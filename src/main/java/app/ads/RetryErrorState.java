package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.pesonal.adsdk.ADS_SplashActivity;
import com.android.volley.Response;

public class RetryErrorState implements Response.ErrorListener {
    public final ADS_SplashActivity activity;
    public final Dialog dialog;
    public final TextView statusText;
    public final Activity context;
    public final AdCallback callback;

    public RetryErrorState(ADS_SplashActivity activity, Dialog dialog, TextView statusText,
                    Activity context, AdCallback callback) {
        this.activity = activity;
        this.dialog = dialog;
        this.statusText = statusText;
        this.context = context;
        this.callback = callback;
    }
}
