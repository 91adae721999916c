package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.pesonal.adsdk.ADS_SplashActivity;
import com.android.volley.Response;

import org.json.JSONObject;

public class RetryState implements Response.Listener<JSONObject> {
    public final ADS_SplashActivity activity;
    public final SharedPreferences.Editor editor;
    public final Dialog dialog;
    public final TextView statusText;
    public final Activity context;
    public final AdCallback callback;
    public final boolean connected;
    public final String message;
    public final int attempts;

    public RetryState(ADS_SplashActivity activity, SharedPreferences.Editor editor, Dialog dialog,
               TextView statusText, Activity context, AdCallback callback,
               boolean connected, String message, int attempts) {
        this.activity = activity;
        this.editor = editor;
        this.dialog = dialog;
        this.statusText = statusText;
        this.context = context;
        this.callback = callback;
        this.connected = connected;
        this.message = message;
        this.attempts = attempts;
    }
}
