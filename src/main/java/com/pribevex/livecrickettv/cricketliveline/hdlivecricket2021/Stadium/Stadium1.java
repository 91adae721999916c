/*
 * Shows the activity_stadium1 layout full screen with a native banner. Both the system back press
 * and the on-screen back button go through an AdManager interstitial sequence before the screen
 * closes. finish runs only inside the sequence's onComplete callback, so the activity stays open
 * until AdManager reports that the sequence is done.
 */
package com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Stadium;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.R;

import app.ads.AdManager;

@SuppressLint("MissingPermission")
public class Stadium1 extends AppCompatActivity {

    public ImageView backButton;

    /**
     * Doesn't call super, so back never closes the screen by itself; closing waits for the
     * callback.
     */
    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).startInterstitialSequenceC(this, new AdManager.Callback() {
            @Override
            public void onComplete() {
                finish();
            }
        },"",AdManager.mainClickCountSwAd);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or Android throws an exception;
        // the fullscreen flag hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_stadium1);

//////////! Banner Native

        AdManager.getInstance(this).showNativeBanner(this.findViewById(R.id.banner_container), AdManager.admobNative1Id, AdManager.facebookNativeBannerId);

        backButton = findViewById(R.id.backbtn);

        // Does the same as onBackPressed, so both ways out pass through the same ad sequence and
        // share the mainClickCountSwAd counter.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AdManager.getInstance(Stadium1.this).startInterstitialSequenceC(Stadium1.this, new AdManager.Callback() {
                    @Override
                    public void onComplete() {

                        finish();
                    }
                }, "", AdManager.mainClickCountSwAd);
            }
        });
    }
}
