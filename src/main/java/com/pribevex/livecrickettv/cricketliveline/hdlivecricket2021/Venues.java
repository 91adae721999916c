/*
 * Shows three stadium tiles; each tile opens its stadium screen after an interstitial ad step,
 * using the same ad flow as the teams screen. onCreate drops the title bar and sets fullscreen
 * before inflating the layout, then loads a native banner and wires the back button and the three
 * tiles. A tile tap reads AdManager.useAlternateInterstitial to choose sequence D or sequence B,
 * and starts the stadium activity without extras only in the callback. Exiting uses sequence C and
 * finishes inside its callback.
 */
package com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Stadium.Stadium1;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Stadium.Stadium2;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Stadium.Stadium3;

import app.ads.AdManager;

public class Venues extends AppCompatActivity {

    /**
     * Holds the view references that onCreate assigns after setContentView; all are null before
     * that.
     */
    public ImageView backButton, stadium1View, stadium2View, stadium3View;

    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).startInterstitialSequenceC(this, new AdManager.Callback() {
            @Override
            public void onComplete() {
                finish();
            }
        }, "", AdManager.innerClickCountSwAd);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because Android throws once the
        // content has been added. This order must be kept.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Passing FLAG_FULLSCREEN as both value and mask sets that one flag and leaves the other
        // window flags unchanged.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_venues_demo);

        ViewGroup containerLayout = findViewById(R.id.banner_container);
        // This is the same banner call and the same placement ids as the teams screen; AdManager
        // decides what is shown.
        AdManager.getInstance(this).showNativeBanner(containerLayout, AdManager.admobNative1Id, AdManager.facebookNativeBannerId);


        // The back button mirrors onBackPressed, so both exit paths run the same ad step.
        backButton =  findViewById(R.id.backbtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance(Venues.this).startInterstitialSequenceC(Venues.this, new AdManager.Callback() {
                    @Override
                    public void onComplete() {
                        finish();
                    }
                }, "", AdManager.innerClickCountSwAd);
            }
        });



        stadium1View = findViewById(R.id.stadium1);
        stadium1View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read on each tap, so the sequence can differ between taps if it
                // changes elsewhere.
                if (AdManager.useAlternateInterstitial) {
                    AdManager.getInstance(Venues.this).startInterstitialSequenceD(Venues.this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            // Unlike the team cards, the stadium screens get no extras; each tile
                            // is tied to one activity class.
                            Intent intent = new Intent(Venues.this, Stadium1.class);
                            startActivity(intent);
                        }
                    }, "", AdManager.innerClickCountSwAd);
                } else {
                     AdManager.getInstance(Venues.this).startInterstitialSequenceB(Venues.this, new AdManager.Callback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(Venues.this, Stadium1.class);
                        startActivity(intent);
                    }
                    }, "", AdManager.innerClickCountSwAd);
                }
            }
        });

        stadium2View = findViewById(R.id.stadium2);
        stadium2View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The second tile follows the first, with the target switched to Stadium2.
                if (AdManager.useAlternateInterstitial) {
                    AdManager.getInstance(Venues.this).startInterstitialSequenceD(Venues.this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(Venues.this, Stadium2.class);
                            startActivity(intent);
                        }
                    }, "", AdManager.innerClickCountSwAd);
                } else {
                    AdManager.getInstance(Venues.this).startInterstitialSequenceB(Venues.this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(Venues.this, Stadium2.class);
                            startActivity(intent);
                        }
                    }, "", AdManager.innerClickCountSwAd);
                }
            }
        });


        stadium3View = findViewById(R.id.stadium3);
        stadium3View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The third tile follows the same pattern with Stadium3; both branches must keep
                // the same destination.
                if (AdManager.useAlternateInterstitial) {
                    AdManager.getInstance(Venues.this).startInterstitialSequenceD(Venues.this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(Venues.this, Stadium3.class);
                            startActivity(intent);
                        }
                    }, "", AdManager.innerClickCountSwAd);
                } else {
                     AdManager.getInstance(Venues.this).startInterstitialSequenceB(Venues.this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(Venues.this, Stadium3.class);
                            startActivity(intent);
                        }
                      }, "", AdManager.innerClickCountSwAd);
                }
            }
        });






    }
}
