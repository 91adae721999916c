/*
 * Exit screen that shows other apps in a three-column grid below a native banner. The list is
 * parsed from JSON stored under MORE_APP_EXIT in the "ad_pref" preferences. Tapping the exit image
 * runs an AdManager interstitial sequence and then opens Thanku_Activity. The system back press is
 * handed to ExitHelper.handleBackPress.
 */
package com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.ads_class;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.R;

import app.ads.AdConfig;
import app.ads.AdManager;

import app.cricket.live.score.tv.adapter.MoreAppAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("LongLogTag")
public class AdviewExit extends AppCompatActivity {
    public RecyclerView exitAdRecyclerView;
    public ImageView exitImageView;


    /**
     * Doesn't call super, so back never closes this screen by itself; what happens is left to
     * ExitHelper.
     */
    @Override
    public void onBackPressed() {
        ExitHelper.handleBackPress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_adview_exit);


        //////////! Banner Native

        AdManager.getInstance(this).showNativeBanner(this.findViewById(R.id.banner_container), AdManager.admobNative1Id, AdManager.facebookNativeBannerId);

        exitAdRecyclerView = findViewById(R.id.advieexit_ad_recycle_view);
        exitAdRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        AdManager adManager = AdManager.getInstance(AdviewExit.this);
        SharedPreferences preferences = adManager.context.getSharedPreferences("ad_pref", Context.MODE_PRIVATE);

        ArrayList<AdConfig> exitAdList = new ArrayList<>();
        try {
            // When the key is missing the default empty string makes JSONArray throw
            // JSONException, so the list stays empty and the grid shows nothing. Every entry needs
            // all five keys: if the third entry lacks app_logo, the exception stops the loop and
            // only the first two entries are kept.
            JSONArray jsonArray = new JSONArray(preferences.getString("MORE_APP_EXIT", ""));
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject appJson = jsonArray.getJSONObject(i);
                exitAdList.add(new AdConfig(
                        appJson.getString("app_id"), appJson.getString("app_name"), appJson.getString("app_packageName"),
                        appJson.getString("app_logo"),appJson.getString("app_status")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        /////! logs
        for (int p=0; p<exitAdList.size(); p++){
            // Logs each parsed entry at error level; app_status is parsed but isn't printed.
            Log.e("exit_more_data", "onCreate: "+exitAdList.get(p).appId+"    "+exitAdList.get(p).appLogo+"    "+
                    exitAdList.get(p).appName+"    "+exitAdList.get(p).appPackageName);
        }


        // The adapter gets the application context, not this activity.
        MoreAppAdapter adAdapter = new MoreAppAdapter(getApplicationContext(), exitAdList);
        exitAdRecyclerView.setAdapter(adAdapter);
        // setting animation on recyclerview
        exitAdRecyclerView.scheduleLayoutAnimation();

        exitImageView = findViewById(R.id.iv_exit);
        exitImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Thanku_Activity is started from onComplete without finishing this activity, so
                // the exit screen stays on the back stack underneath it.
                AdManager.getInstance(AdviewExit.this).startInterstitialSequence(AdviewExit.this, new AdManager.Callback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(AdviewExit.this, Thanku_Activity.class));
                    }
                }, "",AdManager.mainClickCountSwAd);
            }
        });
    }
}
