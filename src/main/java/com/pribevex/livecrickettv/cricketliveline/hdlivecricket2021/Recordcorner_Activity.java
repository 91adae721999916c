/*
 * Menu of five record categories: most runs, most sixes, highest score, best batting rate and most
 * fifties, shown under a native banner ad. Tapping a tile runs an interstitial ad sequence and
 * opens that category's activity from the sequence's onComplete callback. The static
 * AdManager.useAlternateInterstitial flag is read at the moment of each tap and picks
 * startInterstitialSequenceD when true, or startInterstitialSequence when false. Back and the back
 * icon use startInterstitialSequenceC and then finish.
 */
package com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;

@SuppressWarnings("ALL")
public class Recordcorner_Activity extends AppCompatActivity {
    /**
     * One RelativeLayout per record tile, each looked up once in onCreate and given its own click
     * listener.
     */
    public RelativeLayout mostRunsLayout, mostSixesLayout, highScoreLayout, bestBattingRateLayout, mostFiftiesLayout;
    public ImageView backButton;

    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).startInterstitialSequenceC(this, new AdManager.Callback() {
            @Override
            public void onComplete() {
                finish();


            }
        }, "", AdManager.mainClickCountSwAd);



    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recordcorner_activity);
        ViewGroup adContainer = findViewById(R.id.banner_container);
        // The banner is requested before the tiles are looked up, so the ad load starts as early
        // as possible in onCreate.
        AdManager.getInstance(this).showNativeBanner(adContainer, AdManager.admobNative1Id, AdManager.facebookNativeBannerId);
        mostRunsLayout = findViewById(R.id.rl_mostrun);
        mostSixesLayout = findViewById(R.id.rl_mostsix);
        highScoreLayout = findViewById(R.id.rl_highscore);
        bestBattingRateLayout = findViewById(R.id.rl_bestbatingrate);
        mostFiftiesLayout = findViewById(R.id.rl_mostfiftes);

        backButton = findViewById(R.id.backbtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance(Recordcorner_Activity.this).startInterstitialSequenceC(Recordcorner_Activity.this, new AdManager.Callback() {
                    @Override
                    public void onComplete() {
                        finish();
                    }
                }, "", AdManager.mainClickCountSwAd);

            }
        });
        // This activity is not finished after the tile's activity starts, so pressing back there
        // returns to this menu.
        mostRunsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read on every tap, so a change to it affects the next tap without
                // recreating this screen.
                if (AdManager.useAlternateInterstitial) {
                    AdManager.getInstance(Recordcorner_Activity.this).startInterstitialSequenceD(Recordcorner_Activity.this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            // Both branches open the same MostrunActivity and differ only in which
                            // AdManager sequence runs first.
                            startActivity(new Intent(Recordcorner_Activity.this, MostrunActivity.class));


                        }
                    }, "", AdManager.mainClickCountSwAd);
                } else {
                    AdManager.getInstance(Recordcorner_Activity.this).startInterstitialSequence(Recordcorner_Activity.this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            startActivity(new Intent(Recordcorner_Activity.this, MostrunActivity.class));


                        }
                    }, "", AdManager.mainClickCountSwAd);
                }
            }
        });
        mostSixesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same choice of ad sequence as the runs tile; both branches end in
                // MostsixActivity.
                if (AdManager.useAlternateInterstitial) {
                    AdManager.getInstance(Recordcorner_Activity.this).startInterstitialSequenceD(Recordcorner_Activity.this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            startActivity(new Intent(Recordcorner_Activity.this, MostsixActivity.class));

                        }
                    }, "", AdManager.mainClickCountSwAd);
                } else {
                    AdManager.getInstance(Recordcorner_Activity.this).startInterstitialSequence(Recordcorner_Activity.this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            startActivity(new Intent(Recordcorner_Activity.this, MostsixActivity.class));

                        }
                    }, "", AdManager.mainClickCountSwAd);
                }
            }
        });

        highScoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the flag is true, the D sequence runs before HigestscoreActivity opens;
                // otherwise the default sequence does.
                if (AdManager.useAlternateInterstitial) {
                    AdManager.getInstance(Recordcorner_Activity.this).startInterstitialSequenceD(Recordcorner_Activity.this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            startActivity(new Intent(Recordcorner_Activity.this, HigestscoreActivity.class));

                        }
                    }, "", AdManager.mainClickCountSwAd);
                } else {
                    AdManager.getInstance(Recordcorner_Activity.this).startInterstitialSequence(Recordcorner_Activity.this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            startActivity(new Intent(Recordcorner_Activity.this, HigestscoreActivity.class));

                        }
                    }, "", AdManager.mainClickCountSwAd);
                }
            }
        });
        bestBattingRateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same two-branch pattern; whichever ad path runs, BestbattingActivity opens from
                // its onComplete.
                if (AdManager.useAlternateInterstitial) {
                    AdManager.getInstance(Recordcorner_Activity.this).startInterstitialSequenceD(Recordcorner_Activity.this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            startActivity(new Intent(Recordcorner_Activity.this, BestbattingActivity.class));

                        }
                    }, "", AdManager.mainClickCountSwAd);
                } else {
                    AdManager.getInstance(Recordcorner_Activity.this).startInterstitialSequence(Recordcorner_Activity.this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            startActivity(new Intent(Recordcorner_Activity.this, BestbattingActivity.class));

                        }
                    }, "", AdManager.mainClickCountSwAd);
                }
            }
        });
        mostFiftiesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same two-branch pattern; FiftieActivity opens only after the chosen sequence
                // calls onComplete.
                if (AdManager.useAlternateInterstitial) {
                    AdManager.getInstance(Recordcorner_Activity.this).startInterstitialSequenceD(Recordcorner_Activity.this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            startActivity(new Intent(Recordcorner_Activity.this, FiftieActivity.class));

                        }
                    }, "", AdManager.mainClickCountSwAd);
                } else {
                    AdManager.getInstance(Recordcorner_Activity.this).startInterstitialSequence(Recordcorner_Activity.this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            startActivity(new Intent(Recordcorner_Activity.this, FiftieActivity.class));

                        }
                    }, "", AdManager.mainClickCountSwAd);
                }
            }
        });

    }


}
