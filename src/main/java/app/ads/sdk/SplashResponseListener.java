/*
 * Handles the splash screen's settings answer: it stores the answer, rebuilds AdManager from it,
 * then picks the next step. Storing and choosing are separate. A JSON error stops the storing
 * partway, but the choice below still runs on whatever AdManager then holds. DialogRetryTask and
 * AdCallbackState are each handed this listener itself, with its public fields.
 */
package app.ads.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.TextView;

import app.ads.AdCallback;
import app.ads.AdCallbackState;
import app.ads.AdManager;
import app.ads.DialogRetryTask;
import com.pesonal.adsdk.ADS_SplashActivity;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashResponseListener implements Response.Listener<JSONObject> {
    public final ADS_SplashActivity activity;
    public final SharedPreferences.Editor editor;
    public final Dialog dialog;
    public final TextView statusText;
    public final Activity context;
    public final AdCallback callback;
    public final boolean appOpenAdStatus;
    public final String appOpenId;
    public final int versionCode;

    public SplashResponseListener(ADS_SplashActivity activity, SharedPreferences.Editor editor, Dialog dialog,
               TextView statusText, Activity context, AdCallback callback,
               boolean appOpenAdStatus, String appOpenId, int versionCode) {
        this.activity = activity;
        this.editor = editor;
        this.dialog = dialog;
        this.statusText = statusText;
        this.context = context;
        this.callback = callback;
        this.appOpenAdStatus = appOpenAdStatus;
        this.appOpenId = appOpenId;
        this.versionCode = versionCode;
    }

    /**
     * Stores the settings answer under "response" (where AdManager reads it), need_internet and MORE_APP_EXIT
     * in "ad_pref", and the cricket data address; then asks for an update or a move to a new app, or goes on.
     */
    @Override
    public void onResponse(JSONObject response) {
        // Cleared and dismissed before parsing, so even an unreadable answer ends retry mode and
        // closes the waiting dialog.
        ADS_SplashActivity.isRetryMode = false;
        dialog.dismiss();
        try {
            // If APP_SETTINGS or app_qurekaUrl is missing, this throws first, so nothing is stored
            // and AdManager is not rebuilt.
            AdManager.qurekaUrl = response.getJSONObject("APP_SETTINGS").getString("app_qurekaUrl");
            // commit() writes to storage before returning, while apply() at the end writes in the
            // background; either way the next read in memory sees the value.
            AdManager.preferences.edit().putString("response", response.toString()).commit();
            // the fresh settings replace any parsed before
            AdManager.instance = new AdManager(context);
            // Taken after AdManager is rebuilt from the stored answer, so it matches the check
            // made below.
            editor.putBoolean("need_internet", AdManager.needInternet == 1);
            // A missing MORE_APP_EXIT array throws here, after the AdManager rebuild, so apply()
            // is skipped and need_internet is not saved either.
            editor.putString("MORE_APP_EXIT", response.getJSONArray("MORE_APP_EXIT").toString());
            editor.apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The exit steps below go through this wrapper, which is given the whole listener rather
        // than the callback alone.
        AdCallbackState adCallback = new AdCallbackState(this);
        // An offline start comes first when internet is required, ahead of redirect and update.
        if (AdManager.needInternet == 1 && !activity.isNetworkAvailable()) {
            activity.handler.post(new DialogRetryTask(this));
        } else if (AdManager.redirectOtherAppStatus == 1) {
            // The redirect is checked before the update, so with both statuses at 1 the user is
            // sent to the new package's store page.
            adCallback.onAdError("https://play.google.com/store/apps/details?id=" + AdManager.newPackageName);
        } else if (AdManager.updateAppDialogStatus == 1 && !AdManager.versionCode.equals(String.valueOf(versionCode))) {
            adCallback.onAdClick("https://play.google.com/store/apps/details?id=" + context.getPackageName());
        } else {
            // This is reached when no gate applies, including when the parse above failed and the
            // older AdManager values say nothing.
            adCallback.onAdStart();
        }
    }
}
