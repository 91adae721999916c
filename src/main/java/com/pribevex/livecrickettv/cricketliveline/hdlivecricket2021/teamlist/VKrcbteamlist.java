/*
 * Renders the team list text from the "rcb" intent extra under a native banner ad. The system back
 * key and the on-screen back button both start AdManager's interstitial sequence C. The activity
 * finishes only inside the callback the sequence runs on completion.
 */
package com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.teamlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.R;

import app.ads.AdManager;

public class VKrcbteamlist extends AppCompatActivity {
    public ImageView backButton;
    @Override
    public void onBackPressed() {
        AdManager.getInstance(VKrcbteamlist.this).startInterstitialSequenceC(VKrcbteamlist.this, new AdManager.Callback() {
            @Override
            public void onComplete() {
                finish();
            }
        }, "", AdManager.mainClickCountSwAd);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_v_krcbteamlist);


        AdManager.getInstance(VKrcbteamlist.this).showNativeBanner(findViewById(R.id.banner_container), AdManager.admobNative1Id, AdManager.facebookNativeBannerId);

        Intent intent = getIntent();
        // When "rcb" is not supplied, this is null and the text view is left empty.
        String rcb = intent.getStringExtra("rcb");
        TextView textView = findViewById(R.id.listtext);
        textView.setText(rcb);


        backButton = findViewById(R.id.backbtn);
        // Identical exit path to onBackPressed.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.getInstance(VKrcbteamlist.this).startInterstitialSequenceC(VKrcbteamlist.this, new AdManager.Callback() {
                    @Override
                    public void onComplete() {
                        finish();
                    }
                }, "", AdManager.mainClickCountSwAd);
            }
        });
    }
}
