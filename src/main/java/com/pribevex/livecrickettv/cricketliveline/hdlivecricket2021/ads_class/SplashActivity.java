/*
 * Launch screen that loads remote ad settings and then moves on to Start_Activity. onCreate reads
 * the version code, builds an AdCallback, and shows an app-open ad when stored preferences turn it
 * on. It then schedules a SplashRetryTask and posts a Volley POST to a URL built from a decrypted
 * base, the package name, a signing-certificate hash and a day marker. SplashResponseListener and
 * SplashErrorListener receive the result together with the callback. The callback's branches
 * preload interstitials, store an update or redirect URL in static fields, or restart this
 * activity, and several of them open Start_Activity after three seconds.
 */
package com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.ads_class;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.R;
import com.pesonal.adsdk.ADS_SplashActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.ads.AesDecryptor;
import app.ads.sdk.Interstitial1Listener;
import app.ads.sdk.Interstitial2Listener;
import app.ads.sdk.Interstitial3Listener;
import app.ads.sdk.Interstitial4Listener;
import app.ads.SplashClickListener;
import app.ads.sdk.SplashErrorListener;
import app.ads.sdk.SplashResponseListener;
import app.ads.SplashRetryTask;

import java.io.File;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class SplashActivity extends ADS_SplashActivity {

    /**
     * Static so that other screens can still read them after this activity finishes. onAdClick
     * sets the update pair and onAdError sets the redirect pair. The values last only as long as
     * the process.
     */
    public static String updateUrl;
    public static boolean updateAvailable = false;
    public static String redirectUrl;
    public static boolean redirectAvailable = false;
    /**
     * Set to this activity in onCreate; the delayed permission check in onAdStart uses it.
     */
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        context = this;
        PackageManager manager = this.getPackageManager();
        PackageInfo info;
        // Stays 0 if the package lookup fails; finalVersionCode copies it so it can be handed to
        // the response listener.
        int versionCode = 0;
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        final int finalVersionCode = versionCode;

        // One callback object is shared by the app-open ad, the retry listener and both Volley
        // listeners, so each of them ends up in the same four branches.
        AdCallback adCallback = new AdCallback() {
            @Override
            public void onAdStart() {

                // The four blocks below differ only in which AdMob slot and unit id they fill. The
                // Facebook and AppNext init calls appear in every block under the same conditions,
                // so each can run up to four times.
                AdManager firstAdManager = AdManager.getInstance(SplashActivity.this);
                // An adShowStatus of 0 turns all interstitial preloading off; each ad network also
                // needs its own status flag set to 1.
                if (AdManager.adShowStatus != 0) {
                    if (AdManager.admobShowAdStatus == 1) {
                        firstAdManager.admobInterstitial1 = new InterstitialAd(SplashActivity.this);
                        firstAdManager.admobInterstitial1.setAdUnitId(AdManager.interstitial1Id);
                        firstAdManager.admobInterstitial1.loadAd(new AdRequest.Builder().build());
                        firstAdManager.admobInterstitial1.setAdListener(new Interstitial1Listener(firstAdManager));
                    }
                    if (AdManager.facebookShowAdStatus == 1 && !AdManager.facebookInterstitialId.isEmpty()) {
                        firstAdManager.initFacebookInterstitial(SplashActivity.this, AdManager.facebookInterstitialId);
                    }
                    if (AdManager.appNextShowAdStatus == 1) {
                        firstAdManager.initAppNextInterstitial();
                    }
                }

                AdManager secondAdManager = AdManager.getInstance(SplashActivity.this);
                if (AdManager.adShowStatus != 0) {
                    if (AdManager.admobShowAdStatus == 1 && !AdManager.interstitial2Id.isEmpty()) {
                        secondAdManager.admobInterstitial2 = new InterstitialAd(SplashActivity.this);
                        secondAdManager.admobInterstitial2.setAdUnitId(AdManager.interstitial2Id);
                        secondAdManager.admobInterstitial2.loadAd(new AdRequest.Builder().build());
                        secondAdManager.admobInterstitial2.setAdListener(new Interstitial2Listener(secondAdManager));
                    }
                    if (AdManager.facebookShowAdStatus == 1 && !AdManager.facebookInterstitialId.isEmpty()) {
                        secondAdManager.initFacebookInterstitial(SplashActivity.this, AdManager.facebookInterstitialId);
                    }
                    if (AdManager.appNextShowAdStatus == 1) {
                        secondAdManager.initAppNextInterstitial();
                    }
                }

                AdManager thirdAdManager = AdManager.getInstance(SplashActivity.this);
                if (AdManager.adShowStatus != 0) {
                    if (AdManager.admobShowAdStatus == 1 && !AdManager.interstitial3Id.isEmpty()) {
                        thirdAdManager.admobInterstitial3 = new InterstitialAd(SplashActivity.this);
                        thirdAdManager.admobInterstitial3.setAdUnitId(AdManager.interstitial3Id);
                        thirdAdManager.admobInterstitial3.loadAd(new AdRequest.Builder().build());
                        thirdAdManager.admobInterstitial3.setAdListener(new Interstitial3Listener(thirdAdManager));
                    }
                    if (AdManager.facebookShowAdStatus == 1 && !AdManager.facebookInterstitialId.isEmpty()) {
                        thirdAdManager.initFacebookInterstitial(SplashActivity.this, AdManager.facebookInterstitialId);
                    }
                    if (AdManager.appNextShowAdStatus == 1) {
                        thirdAdManager.initAppNextInterstitial();
                    }
                }

                AdManager fourthAdManager = AdManager.getInstance(SplashActivity.this);
                if (AdManager.adShowStatus != 0) {
                    if (AdManager.admobShowAdStatus == 1 && !AdManager.interstitial4Id.isEmpty()) {
                        fourthAdManager.admobInterstitial4 = new InterstitialAd(SplashActivity.this);
                        fourthAdManager.admobInterstitial4.setAdUnitId(AdManager.interstitial4Id);
                        fourthAdManager.admobInterstitial4.loadAd(new AdRequest.Builder().build());
                        fourthAdManager.admobInterstitial4.setAdListener(new Interstitial4Listener(fourthAdManager));
                    }
                    if (AdManager.facebookShowAdStatus == 1 && !AdManager.facebookInterstitialId.isEmpty()) {
                        fourthAdManager.initFacebookInterstitial(SplashActivity.this, AdManager.facebookInterstitialId);
                    }
                    if (AdManager.appNextShowAdStatus == 1) {
                        fourthAdManager.initAppNextInterstitial();
                    }
                }
                Log.e("cehck49", "onSuccess: " + AdManager.interstitial1Id);
                // After three seconds, continues to Start_Activity if storage access is granted.
                // Otherwise it opens the system permission dialog with request code 1, and
                // onRequestPermissionsResult picks the flow up from there.
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        // Uses OR, so having either read or write access is enough to skip the
                        // permission request.
                        boolean checkPermission = androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ||
                                androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                        if (!checkPermission) { // ask permission
                            androidx.core.app.ActivityCompat.requestPermissions(SplashActivity.this,
                                    new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                        } else {


                            startActivity(new Intent(SplashActivity.this, Start_Activity.class));
                            finish();
                        }

                    }
                }, 3000);


            }

            // Starts a new SplashActivity and finishes this one, so the whole splash flow runs
            // again, including the settings request.
            @Override
            public void onAdEnd() {
                startActivity(new Intent(SplashActivity.this, SplashActivity.class));
                finish();
            }

            // Stores the argument as redirectUrl and sets redirectAvailable before Start_Activity
            // opens, so screens opened later can read both static fields.
            @Override
            public void onAdError(String error) {
                Log.e("my_log", "onRedirect: " + error);
                redirectUrl = error;
                redirectAvailable = true;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        startActivity(new Intent(SplashActivity.this, Start_Activity.class));
                        finish();
                    }
                }, 3000);
            }

            // Stores the argument as updateUrl and sets updateAvailable before Start_Activity
            // opens, so screens opened later can read both static fields.
            @Override
            public void onAdClick(String msg) {
                Log.e("my_log", "onUpdate: " + msg);
                updateUrl = msg;
                updateAvailable = true;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        startActivity(new Intent(SplashActivity.this, Start_Activity.class));
                        finish();
                    }
                }, 3000);
            }
        };


        //////// declaration start
        final Dialog dialog = new Dialog(SplashActivity.this);
        // Back and outside taps can't close the retry dialog; only code dismisses it.
        dialog.setCancelable(false);

        LayoutInflater inflater = getLayoutInflater();
        final View alertLayout = inflater.inflate(R.layout.retry_layout, null);
        final TextView retryButton = alertLayout.findViewById(R.id.retry_buttton);
        dialog.setContentView(alertLayout);
        SharedPreferences sp = getSharedPreferences("ad_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        // The stored need_internet value overrides the inherited default. When it is true and the
        // device is offline, hasInternet is cleared and the retry dialog is shown.
        needInternet = sp.getBoolean("need_internet", needInternet);

        if (!isNetworkAvailable() && needInternet) {
            hasInternet = false;
            dialog.show();
        }
        // AdManager.preferences is a static handle to the preferences named after the package, a
        // different file from ad_pref; the app-open and first-run keys are read from it.
        AdManager.preferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        final boolean AppOpenAdStatus = AdManager.preferences.getBoolean("app_AppOpenAdStatus", false);
        final String AppOpenID = AdManager.preferences.getString("AppOpenID", "");
        // Shows the app-open ad only when it is turned on, has an id, and the device is online; it
        // receives adCallback, so its outcome goes through the same branches as the settings
        // response.
        if (AppOpenAdStatus && !AppOpenID.isEmpty() && isNetworkAvailable()) {
            showAppOpenAd(SplashActivity.this, adCallback);
        }
        // Runs whether or not the dialog was shown above; the SplashRetryTask posted one second
        // later gets the same dialog and retry button.
        dialog.dismiss();
        // The handler and task are stored in inherited fields.
        m_handler = new Handler();
        m_handler.postDelayed(m_runnable = new SplashRetryTask(SplashActivity.this, retryButton, SplashActivity.this, dialog), 1000);
        // Retry taps go to SplashClickListener with the same callback, so a retry ends in the same
        // branches.
        retryButton.setOnClickListener(new SplashClickListener(SplashActivity.this, adCallback));

        /*
         * Current Date
         */
        Calendar calendar = Calendar.getInstance();
        // Formats the date in a fixed time zone, so the day boundary doesn't depend on the
        // device's zone setting.
        calendar.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        String formattedDate = df.format(calendar.getTime());

        String first_time = AdManager.preferences.getString("firsttime", "true");
        SharedPreferences.Editor editor2 = AdManager.preferences.edit();
        // current_date starts with a default marker. The first launch replaces it with one marker,
        // and a launch on a day different from the stored date replaces it with another. For
        // example, the first launch stores today's date and sets firsttime to false; a second
        // launch the same day keeps the default; a launch the next day stores the new date and
        // takes the second marker.
        int current_date = 87332;
        if (first_time.equals("true")) {
            // apply is called after each put, and each one saves asynchronously.
            editor2.putString("date", formattedDate).apply();
            editor2.putString("firsttime", "false").apply();
            current_date = 13421;
        } else if (!formattedDate.equals(AdManager.preferences.getString("date", ""))) {
            editor2.putString("date", formattedDate).apply();
            current_date = 26894;
        }

        try {
            // If decryption throws, requestUrl keeps its inherited value, and the package name is
            // still appended after it.
            requestUrl = AesDecryptor.decrypt(System.getProperty("settings.request", ""));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // The pieces are joined with no separator, in this order: base, package name, signature
        // hash, day marker.
        requestUrl = requestUrl + "" + getPackageName();

        // SHA hash of the app signature, appended to the request url
        String signatureHash = null;
        try {
            // Only the first signer is hashed. "SHA" selects SHA-1, the digest is Base64-encoded
            // without line breaks, and every '+' is replaced with '*'.
            Signature[] signatures = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures.length > 0) {
                Signature signature = signatures[0];
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());
                signatureHash = Base64.encodeToString(messageDigest.digest(), Base64.NO_WRAP).replace("+", "*");
            }
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        } catch (Exception e1) {
        }
        requestUrl = requestUrl + "" + signatureHash;
        requestUrl = requestUrl + "" + current_date;
        requestUrl = requestUrl + "";

        // creates the request queue and starts its cache and network dispatchers
        com.android.volley.toolbox.BasicNetwork network = new com.android.volley.toolbox.BasicNetwork(new HurlStack());
        File cacheDir = new File(getCacheDir(), "volley");
        final RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network);
        queue.start();

        // adds the request to the queue without caching
        Request stringRequest = new JsonObjectRequest(1, requestUrl, null,
                new SplashResponseListener(SplashActivity.this, e, dialog, retryButton, SplashActivity.this, adCallback, AppOpenAdStatus, AppOpenID, finalVersionCode), new SplashErrorListener(SplashActivity.this, dialog, retryButton, SplashActivity.this, adCallback));
        stringRequest.setShouldCache(false);
        queue.add(stringRequest);
    }


    /**
     * Request code 1 matches the permission request made in onAdStart.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Requires both results to be granted, unlike the OR check made before asking. Any
                // denial finishes the splash without opening Start_Activity.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            startActivity(new Intent(SplashActivity.this, Start_Activity.class));
                            finish();
                        }
                    }, 3000);
                } else {
                    finish();
                }
                break;
        }
    }
}
