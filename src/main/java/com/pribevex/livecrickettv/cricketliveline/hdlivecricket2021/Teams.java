/*
 * Shows a grid of team cards and sends each tap through an interstitial ad step before opening
 * that team's list screen. onCreate inflates the layout, puts a native banner in the banner
 * container, then wires the back arrow and eight cards. Each card handler reads
 * AdManager.useAlternateInterstitial when it is tapped and picks sequence D or sequence B. The
 * callback's onComplete then starts the target activity with one string extra. Leaving the screen,
 * by system back or by the arrow, goes through sequence C and calls finish only inside its
 * callback. All ad state sits in the AdManager singleton and its static fields, which this screen
 * reads but never writes.
 */
package com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.teamlist.DWsrhteamlist;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.teamlist.EMkkrteamlist;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.teamlist.KLRpkteamlist;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.teamlist.MSDcsklist;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.teamlist.RSmiteamlist;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.teamlist.SLdcteamlist;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.teamlist.SSrrteamlist;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.teamlist.VKrcbteamlist;

import app.ads.AdManager;

/**
 * The activity keeps no state of its own apart from view references. Each field below is assigned
 * once in onCreate, after setContentView, and is null before that.
 */
public class Teams extends AppCompatActivity {
    public ImageView backButton;

    /**
     * There is one clickable card layout per team, and each is looked up by id in onCreate. If an
     * id is missing from activity_teams, findViewById returns null and the following
     * setOnClickListener call throws.
     */
    public LinearLayout chennaiCard,mumbaiCard,bengaluruCard,delhiCard,punjabCard,kolkataCard,rajasthanCard,hyderabadCard;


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
        // The layout must be set before any findViewById call below; otherwise every lookup
        // returns null.
        setContentView(R.layout.activity_teams);

        ViewGroup containerLayout = findViewById(R.id.banner_container);
        // The banner container and two placement ids go to the shared AdManager instance, which
        // decides what is shown.
        AdManager.getInstance(this).showNativeBanner(containerLayout, AdManager.admobNative1Id, AdManager.facebookNativeBannerId);

        // The back arrow repeats onBackPressed exactly: same sequence C, same counter, and finish
        // inside the callback. Both exit paths should be changed together.
        backButton =findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance(Teams.this).startInterstitialSequenceC(Teams.this, new AdManager.Callback() {
                    @Override
                    public void onComplete() {
                        finish();
                    }
                }, "", AdManager.innerClickCountSwAd);
            }
        });

//CARDS
        //CSK
        chennaiCard =findViewById(R.id.msdcard1);
        // Every card follows this pattern. Only the target activity, the extra key and the extra
        // value differ.
        chennaiCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {

                // This static flag is read on each tap, not once in onCreate. A change made
                // elsewhere after this screen opened therefore takes effect on the next click.
                if (AdManager.useAlternateInterstitial) {

                    // Sequence D and sequence B get callbacks with identical bodies; only the ad
                    // sequence differs. Any change to the destination or the extra must be made in
                    // both branches, or the result will depend on the flag.
                    AdManager.getInstance(Teams.this).startInterstitialSequenceD(Teams.this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            Intent i = new Intent(Teams.this, MSDcsklist.class);
                            // The extra key is different for each team. For example, this card
                            // sends key "csk" with value "Chennai Super Kings Teams", while the
                            // Bengaluru card sends key "rcb". A screen that reads the title has to
                            // use this exact key.
                            i.putExtra("csk", "Chennai Super Kings Teams");
                            startActivity(i);
                        }
                    }, "", AdManager.innerClickCountSwAd);

                } else {
                    AdManager.getInstance(Teams.this).startInterstitialSequenceB(Teams.this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            Intent i = new Intent(Teams.this, MSDcsklist.class);
                            i.putExtra("csk", "Chennai Super Kings Teams");
                            startActivity(i);
                        }
                    }, "", AdManager.innerClickCountSwAd);
                }

            }
        });

        //MI
        mumbaiCard =findViewById(R.id.rhmicard2);
        // This is the Mumbai card: target RSmiteamlist, extra key "mi".
        mumbaiCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {

                if (AdManager.useAlternateInterstitial) {

                    AdManager.getInstance(Teams.this).startInterstitialSequenceD(Teams.this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            Intent i = new Intent(Teams.this, RSmiteamlist.class);
                            i.putExtra("mi", "Mumbai indians Team");
                            startActivity(i);
                        }
                    }, "", AdManager.innerClickCountSwAd);

                } else {
                    // This is the non-alternate branch, with the same destination and extra as the
                    // D branch above.
                    AdManager.getInstance(Teams.this).startInterstitialSequenceB(Teams.this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            Intent i = new Intent(Teams.this, RSmiteamlist.class);
                            i.putExtra("mi", "Mumbai indians Team");
                            startActivity(i);
                        }
                    }, "", AdManager.innerClickCountSwAd);
                }

            }
        });

       //RCB
        bengaluruCard =findViewById(R.id.vkrcbcard3);
        // This is the Bengaluru card: target VKrcbteamlist, extra key "rcb" with value "RCB Team".
        bengaluruCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {

                if (AdManager.useAlternateInterstitial) {

                    AdManager.getInstance(Teams.this).startInterstitialSequenceD(Teams.this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            Intent i = new Intent(Teams.this, VKrcbteamlist.class);
                            i.putExtra("rcb", "RCB Team");
                            startActivity(i);
                        }
                    }, "", AdManager.innerClickCountSwAd);

                } else {
                     // The B branch builds the same intent as the D branch. Keep both in step when
                     // editing.
                     AdManager.getInstance(Teams.this).startInterstitialSequenceB(Teams.this, new AdManager.Callback() {
                          @Override
                            public void onComplete() {
                            Intent i = new Intent(Teams.this, VKrcbteamlist.class);
                          i.putExtra("rcb", "RCB Team");
                            startActivity(i);
                        }
                          }, "", AdManager.innerClickCountSwAd);
                            }
                    }
                });

        //DC
        delhiCard =findViewById(R.id.sldccard4);
        // This is the Delhi card: target SLdcteamlist, extra key "dc".
        delhiCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {

                if (AdManager.useAlternateInterstitial) {

                    AdManager.getInstance(Teams.this).startInterstitialSequenceD(Teams.this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            Intent i = new Intent(Teams.this, SLdcteamlist.class);
                            i.putExtra("dc", "Delhi Capitals Team");
                            startActivity(i);
                        }
                    }, "", AdManager.innerClickCountSwAd);

                } else {
                    AdManager.getInstance(Teams.this).startInterstitialSequenceB(Teams.this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {

                            // The extra here must match the D branch, or the Delhi screen gets
                            // different data depending on the flag.
                            Intent i = new Intent(Teams.this, SLdcteamlist.class);
                            i.putExtra("dc", "Delhi Capitals Team");
                            startActivity(i);
                        }
                    }, "", AdManager.innerClickCountSwAd);
                }

            }
        });

        //PK
        punjabCard =findViewById(R.id.klrpkcard5);
        // This is the Punjab card: target KLRpkteamlist, extra key "pk".
        punjabCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                if (AdManager.useAlternateInterstitial) {

                    AdManager.getInstance(Teams.this).startInterstitialSequenceD(Teams.this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            Intent i = new Intent(Teams.this, KLRpkteamlist.class);
                            i.putExtra("pk", "Punjab Kings Team");
                            startActivity(i);
                        }
                    }, "", AdManager.innerClickCountSwAd);

                } else {
                    AdManager.getInstance(Teams.this).startInterstitialSequenceB(Teams.this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            Intent i = new Intent(Teams.this, KLRpkteamlist.class);
                            i.putExtra("pk", "Punjab Kings Team");
                            startActivity(i);
                        }
                    }, "", AdManager.innerClickCountSwAd);
                }

            }
        });


        //KKR
        kolkataCard =findViewById(R.id.emkkrcard6);
        // This is the Kolkata card: target EMkkrteamlist, extra key "kkr".
        kolkataCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {

                if (AdManager.useAlternateInterstitial) {

                    AdManager.getInstance(Teams.this).startInterstitialSequenceD(Teams.this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            Intent i = new Intent(Teams.this, EMkkrteamlist.class);
                            i.putExtra("kkr", "Kolkata Knight Riders Team");
                            startActivity(i);
                        }
                    }, "", AdManager.innerClickCountSwAd);

                } else {
                    AdManager.getInstance(Teams.this).startInterstitialSequenceB(Teams.this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {

                            Intent i = new Intent(Teams.this, EMkkrteamlist.class);
                            i.putExtra("kkr", "Kolkata Knight Riders Team");
                            startActivity(i);
                        }
                    }, "", AdManager.innerClickCountSwAd);
                }

            }
        });

        //RR
        rajasthanCard =findViewById(R.id.ssrrcard7);
        // This is the Rajasthan card: target SSrrteamlist, extra key "rr".
        rajasthanCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {

                if (AdManager.useAlternateInterstitial) {

                    AdManager.getInstance(Teams.this).startInterstitialSequenceD(Teams.this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {

                            // startActivity runs only inside onComplete. If the ad manager never
                            // calls back, the tap opens nothing.
                            Intent i = new Intent(Teams.this, SSrrteamlist.class);
                            i.putExtra("rr", "Rajasthan Royals Team");
                            startActivity(i);
                        }
                    }, "", AdManager.innerClickCountSwAd);

                } else {
                    AdManager.getInstance(Teams.this).startInterstitialSequenceB(Teams.this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {

                            Intent i = new Intent(Teams.this, SSrrteamlist.class);
                            i.putExtra("rr", "Rajasthan Royals Team");
                            startActivity(i);
                        }
                    }, "", AdManager.innerClickCountSwAd);
                }
            }
        });

        //SRH
        hyderabadCard =findViewById(R.id.dwsrhcard8);
        // This is the Hyderabad card, the last of the eight: target DWsrhteamlist, extra key
        // "srh".
        hyderabadCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {

                if (AdManager.useAlternateInterstitial) {

                    AdManager.getInstance(Teams.this).startInterstitialSequenceD(Teams.this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                             Intent i = new Intent(Teams.this, DWsrhteamlist.class);
                             i.putExtra("srh", "Sunrisers Hyderabad Team");
                             startActivity(i);
                        }
                    }, "", AdManager.innerClickCountSwAd);

                } else {
                      AdManager.getInstance(Teams.this).startInterstitialSequenceB(Teams.this, new AdManager.Callback() {
                          @Override
                          public void onComplete() {

                              // Each tap creates a new intent, so repeated taps can push several
                              // copies of the team screen if the callback fires each time.
                              Intent i = new Intent(Teams.this, DWsrhteamlist.class);
                                            i.putExtra("srh", "Sunrisers Hyderabad Team");
                                            startActivity(i);
                                        }
                                    }, "", AdManager.innerClickCountSwAd);
                             }

            }
        });


    }


}
