/*
 * Presents a title-less, full-screen detail layout with a native banner, and closes only after an
 * interstitial sequence completes. Both the Back key and the back image pass the same callback,
 * which calls finish, to AdManager.startInterstitialSequence.
 */
package com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;

public class HigestscoreActivity extends AppCompatActivity {
    public ImageView backButton;

    @Override
    public void onBackPressed() {

        // Without a call to super, this screen stays on top until the sequence invokes onComplete.
        AdManager.getInstance(this).startInterstitialSequence(this, new AdManager.Callback() {
            @Override
            public void onComplete() {
                finish();
            }
        }, "", AdManager.mainClickCountSwAd);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_higestscore);
        // The container comes from activity_higestscore, so the banner request depends on the
        // layout set just before it.
        AdManager.getInstance(this).showNativeBanner(findViewById(R.id.banner_container), AdManager.admobNative1Id, AdManager.facebookNativeBannerId);
        backButton = findViewById(R.id.backbtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance(HigestscoreActivity.this).startInterstitialSequence(HigestscoreActivity.this, new AdManager.Callback() {
                    @Override
                    public void onComplete() {
                        finish();
                    }
                }, "", AdManager.mainClickCountSwAd);
            }
        });
    }
}
