/*
 * Displays the team list text delivered in the "kkr" intent extra, with a native banner ad above
 * it. Exiting, by the system back key or the on-screen back button, runs AdManager's interstitial
 * sequence C. finish() is called only from its completion callback.
 */
package com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.teamlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.R;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.ads_class.ExitHelper;

import app.ads.AdManager;

public class EMkkrteamlist extends AppCompatActivity {
    public ImageView backButton;
    @Override
    public void onBackPressed() {
        // ExitHelper.onExit runs only on the system back key, before the ad sequence starts; the
        // on-screen back button below skips it.
        ExitHelper.onExit();

        // super is not called, so the activity closes only when the sequence calls onComplete.
        AdManager.getInstance(EMkkrteamlist.this).startInterstitialSequenceC(EMkkrteamlist.this, new AdManager.Callback() {
            @Override
            public void onComplete() {
                finish();
            }
        }, "", AdManager.mainClickCountSwAd);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_mkkrteamlist);


        AdManager.getInstance(EMkkrteamlist.this).showNativeBanner(findViewById(R.id.banner_container), AdManager.admobNative1Id, AdManager.facebookNativeBannerId);

        Intent intent = getIntent();
        // A launch without the "kkr" extra yields null here, and the text view is left blank.
        String kkr = intent.getStringExtra("kkr");
        TextView textView = findViewById(R.id.listtext);
        textView.setText(kkr);


        backButton = findViewById(R.id.backbtn);
        // Skips ExitHelper but otherwise finishes the same way as onBackPressed.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance(EMkkrteamlist.this).startInterstitialSequenceC(EMkkrteamlist.this, new AdManager.Callback() {
                    @Override
                    public void onComplete() {
                        finish();
                    }
                }, "", AdManager.mainClickCountSwAd);
            }
        });
    }
}
