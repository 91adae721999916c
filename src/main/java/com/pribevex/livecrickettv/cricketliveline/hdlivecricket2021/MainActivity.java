/*
 * Runs the app's home menu. On creation it fills a native-ad queue and, when online, a banner
 * queue from stored preferences, then asks AdManager to load the first entry of each into its
 * container. Both queues live on the shared AdManager instance and are driven by static counters,
 * nativeIndex and nativeBannerIndex, that last across activity instances, so each new menu screen
 * rotates to a different first platform. Every menu tile starts an interstitial sequence, variant
 * D or B according to AdManager.useAlternateInterstitial, and opens its target screen only from
 * that sequence's onComplete callback.
 */
package com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Main.activities.MultiHomeActivity;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.ads_class.AdviewExit;

import app.ads.AdManager;

import app.util.LogUtil;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    /**
     * The menu tiles and image buttons are all assigned in onCreate, and are only used there to
     * attach click listeners.
     */
    public RelativeLayout scheduleItem;
    public RelativeLayout teamSquadsItem;
    public RelativeLayout pointTableItem;
    public RelativeLayout recentItem;
    public RelativeLayout venuesItem;
    public RelativeLayout newsItem;
    public RelativeLayout recordCornerItem;
    public ImageView fastLiveLineView;
    public ImageView winnerTeamView;


    @Override
    public void onBackPressed() {
        // Back does not call super, so the menu is not finished here; once the interstitial
        // completes, AdviewExit is opened on top.
        AdManager.getInstance(this).startInterstitialSequence(this, new AdManager.Callback() {
            @Override
            public void onComplete() {
                Intent intent = new Intent(MainActivity.this, AdviewExit.class);
                // FLAG_ACTIVITY_CLEAR_TOP means that if an AdviewExit is already in the task, the
                // activities above it are closed and that instance is brought forward instead of a
                // second one being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }, "", AdManager.mainClickCountSwAd);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because both ad containers and all menu views below are
        // looked up from activity_main_demo.
        setContentView(R.layout.activity_main_demo);

        AdManager nativeManager = AdManager.getInstance(this);
        ViewGroup nativeContainer = findViewById(R.id.native_container1);
        // The native ad units are written to the shared manager before the adShowStatus check, so
        // they are set even when ads are off and no load happens.
        nativeManager.admobNativeAdUnit = AdManager.admobNative1Id;
        nativeManager.facebookNativeAdUnit = AdManager.facebookNativeId;
        // An adShowStatus of 0 skips native setup entirely. nativeIndex rises on every onCreate,
        // including recreation, which moves the rotation on.
        if (AdManager.adShowStatus != 0) {
            AdManager.nativeIndex++;
            // The three preference keys are read on each creation, so new values take effect the
            // next time the menu is built. A missing key gives mode 0 and empty strings, and with
            // an empty sequence neither branch runs and nothing loads.
            int howShowAd = AdManager.preferences.getInt("app_howShowAd", 0);
            String platformSequence = AdManager.preferences.getString("app_adPlatformSequence", "");
            String alternateAdShow = AdManager.preferences.getString("app_alernateAdShow", "");
            // A fresh list replaces any queue left from an earlier creation, so entries never
            // carry over between onCreate calls.
            nativeManager.nativeQueue = new ArrayList<>();
            // Mode 0 uses the stored order; mode 1 picks the first platform by show count, then the rest of the order
            if (howShowAd == 0 && !platformSequence.isEmpty()) {
                // Mode 0 keeps the stored order as it is, including any duplicates and any spaces
                // around names, since split does no trimming. For example, "A,B" queues A and then
                // B.
                String[] platforms = platformSequence.split(",");
                for (int i = 0; i < platforms.length; i++) {
                    nativeManager.nativeQueue.add(platforms[i]);
                }
            } else if (howShowAd == 1 && !alternateAdShow.isEmpty()) {
                String[] alternates = alternateAdShow.split(",");
                // Only one index can match. For example, with alternates "A,B,C" and
                // nativeIndex 4, 4 % 3 = 1, so "B" is added. Only i from 0 to 10 is tested, so
                // entries past index 10 are never chosen.
                for (int i = 0; i <= 10; i++) {
                    if (AdManager.nativeIndex % alternates.length == i) {
                        nativeManager.nativeQueue.add(alternates[i]);
                    }
                }
                // This pass appends every stored platform that differs from the chosen first
                // entry, in stored order. With alternates "A,B,C", nativeIndex 4 and sequence
                // "A,B,C", the queue becomes B, A, C. Because of the size check, if the rotation
                // lands past index 10 and no alternate is added, nothing is appended and the queue
                // stays empty.
                String[] platforms = platformSequence.split(",");
                for (int i = 0; i < platforms.length; i++) {
                    // The comparison is case-sensitive and checks only entry 0, so a name repeated
                    // later in the stored sequence is added twice.
                    if (nativeManager.nativeQueue.size() != 0 && !nativeManager.nativeQueue.get(0).equals(platforms[i])) {
                        nativeManager.nativeQueue.add(platforms[i]);
                    }
                }
            }
            // Unity entries are dropped after the queue is built, in any letter case. remove(i--)
            // steps the index back so the element that slides into slot i is also checked; for
            // "Unity,unity,A" both Unity entries go and only A is left.
            for (int i = 0; i < nativeManager.nativeQueue.size(); i++) {
                if (nativeManager.nativeQueue.get(i).equalsIgnoreCase("Unity")) {
                    nativeManager.nativeQueue.remove(i--);
                }
            }
            // An empty queue, from an unmatched mode, empty preferences or only Unity entries,
            // means no native load is requested.
            if (nativeManager.nativeQueue.size() != 0) {
                LogUtil.appendAndLog(LogUtil.newBuilder("showNative: "), nativeManager.nativeQueue.get(0), "check1307");
                // Only the first platform is passed here; the remaining entries are left in
                // nativeQueue on the manager.
                nativeManager.loadNative(nativeManager.nativeQueue.get(0), nativeContainer);
            }
        }

        // The banner setup repeats the native steps with its own ad units, queue and counter.
        AdManager bannerManager = AdManager.getInstance(this);
        ViewGroup bannerContainer = findViewById(R.id.banner_container);
        bannerManager.bannerAdUnit = AdManager.admobBanner1Id;
        bannerManager.facebookBannerAdUnit = AdManager.facebookBannerId;
        // The system service comes from AdManager.context, not from this activity.
        // getActiveNetworkInfo can return null when no network is active, and the next line treats
        // that as offline.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) AdManager.context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        // Unlike the native block, banners also need a connection; when offline, bannerQueue keeps
        // whatever it held before and nothing loads.
        if (connected && AdManager.adShowStatus != 0) {
            // nativeBannerIndex rises only when a banner is attempted, so its rotation runs apart
            // from nativeIndex.
            AdManager.nativeBannerIndex++;
            int howShowAd = AdManager.preferences.getInt("app_howShowAd", 0);
            String platformSequence = AdManager.preferences.getString("app_adPlatformSequence", "");
            String alternateAdShow = AdManager.preferences.getString("app_alernateAdShow", "");
            bannerManager.bannerQueue = new ArrayList<>();
            // Modes 0 and 1 build bannerQueue exactly as nativeQueue is built above, so a change
            // to one rule has to be mirrored here.
            if (howShowAd == 0 && !platformSequence.isEmpty()) {
                String[] platforms = platformSequence.split(",");
                for (int i = 0; i < platforms.length; i++) {
                    bannerManager.bannerQueue.add(platforms[i]);
                }
            } else if (howShowAd == 1 && !alternateAdShow.isEmpty()) {
                String[] alternates = alternateAdShow.split(",");
                // This uses the same modulo rotation as the native block, driven by
                // nativeBannerIndex.
                for (int i = 0; i <= 10; i++) {
                    if (AdManager.nativeBannerIndex % alternates.length == i) {
                        bannerManager.bannerQueue.add(alternates[i]);
                    }
                }
                // The same append rule applies: stored platforms that differ from the chosen
                // banner platform follow it in stored order.
                String[] platforms = platformSequence.split(",");
                for (int i = 0; i < platforms.length; i++) {
                    if (bannerManager.bannerQueue.size() != 0 && !bannerManager.bannerQueue.get(0).equals(platforms[i])) {
                        bannerManager.bannerQueue.add(platforms[i]);
                    }
                }
            }
            // No Unity filter runs on this queue, so a Unity entry can be the first banner
            // platform passed to loadBanner.
            if (bannerManager.bannerQueue.size() != 0) {
                bannerManager.loadBanner(bannerManager.bannerQueue.get(0), bannerContainer);
            }
        }

        // Each tile below follows one pattern: the flag is read at tap time, variant D or B is
        // started, and the target screen opens only from onComplete. A tap never finishes
        // MainActivity itself, so the menu stays below the screen that opens.
        recentItem = findViewById(R.id.recent_item);
        recentItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // useAlternateInterstitial is a static field checked on every tap, so changing it
                // takes effect without recreating the menu.
                if (AdManager.useAlternateInterstitial) {
                    AdManager.getInstance(MainActivity.this).startInterstitialSequenceD(MainActivity.this,new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            // No extras are put on the intent, so Recent_Activity receives no data
                            // from the menu.
                            Intent intent = new Intent(MainActivity.this, Recent_Activity.class);
                            startActivity(intent);
                        }
                    }, "", AdManager.mainClickCountSwAd);
                } else {
                    AdManager.getInstance(MainActivity.this).startInterstitialSequenceB(MainActivity.this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(MainActivity.this, Recent_Activity.class);
                            startActivity(intent);
                        }
                    }, "", AdManager.mainClickCountSwAd);
                }
            }
        });

        // The record corner tile uses the view id rl_recordcorner, unlike the _item ids of the
        // others; the layout must keep that id, or findViewById returns null here.
        recordCornerItem = findViewById(R.id.rl_recordcorner);
        recordCornerItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdManager.useAlternateInterstitial) {
                    AdManager.getInstance(MainActivity.this).startInterstitialSequenceD(MainActivity.this,new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(MainActivity.this, Recordcorner_Activity.class);
                            startActivity(intent);
                        }
                    }, "", AdManager.mainClickCountSwAd);
                } else {
                    AdManager.getInstance(MainActivity.this).startInterstitialSequenceB(MainActivity.this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(MainActivity.this, Recordcorner_Activity.class);
                            startActivity(intent);
                        }
                    }, "", AdManager.mainClickCountSwAd);
                }
            }
        });

        scheduleItem = findViewById(R.id.schedule_item);
        scheduleItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (AdManager.useAlternateInterstitial) {
                    AdManager.getInstance(MainActivity.this).startInterstitialSequenceD(MainActivity.this,new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            // Both branches build the same Intent, so a change of target has to be
                            // made in both callbacks.
                            Intent intent = new Intent(MainActivity.this, Schedules_Activity.class);
                            startActivity(intent);
                        }
                    }, "", AdManager.mainClickCountSwAd);
                } else {
                    AdManager.getInstance(MainActivity.this).startInterstitialSequenceB(MainActivity.this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(MainActivity.this, Schedules_Activity.class);
                            startActivity(intent);
                        }
                    }, "", AdManager.mainClickCountSwAd);
                }
            }
        });

        // The Teams screen is opened the same way; if the interstitial sequence never calls
        // onComplete, the tap leaves the user on the menu.
        teamSquadsItem = findViewById(R.id.teamsquads_item);
        teamSquadsItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (AdManager.useAlternateInterstitial) {
                    AdManager.getInstance(MainActivity.this).startInterstitialSequenceD(MainActivity.this,new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(MainActivity.this, Teams.class);
                            startActivity(intent);
                        }
                    }, "", AdManager.mainClickCountSwAd);
                } else {
                    AdManager.getInstance(MainActivity.this).startInterstitialSequenceB(MainActivity.this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(MainActivity.this, Teams.class);
                            startActivity(intent);
                        }
                    }, "", AdManager.mainClickCountSwAd);
                }
            }
        });

        // The venues tile is looked up by the generic id item5, and the news tile below it by
        // item6.
        venuesItem = findViewById(R.id.item5);
        venuesItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (AdManager.useAlternateInterstitial) {
                    AdManager.getInstance(MainActivity.this).startInterstitialSequenceD(MainActivity.this,new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(MainActivity.this, Venues.class);
                            startActivity(intent);
                        }
                    }, "", AdManager.mainClickCountSwAd);
                } else {
                    AdManager.getInstance(MainActivity.this).startInterstitialSequenceB(MainActivity.this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(MainActivity.this, Venues.class);
                            startActivity(intent);
                        }
                    }, "", AdManager.mainClickCountSwAd);
                }
            }
        });

        newsItem = findViewById(R.id.item6);
        newsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdManager.useAlternateInterstitial) {
                    AdManager.getInstance(MainActivity.this).startInterstitialSequenceD(MainActivity.this,new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(MainActivity.this, News.class);
                            startActivity(intent);
                        }
                    }, "", AdManager.mainClickCountSwAd);
                } else {
                    AdManager.getInstance(MainActivity.this).startInterstitialSequenceB(MainActivity.this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(MainActivity.this, News.class);
                            startActivity(intent);
                        }
                    }, "", AdManager.mainClickCountSwAd);
                }
            }

        });

        pointTableItem = findViewById(R.id.point_item);
        pointTableItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdManager.useAlternateInterstitial) {
                    AdManager.getInstance(MainActivity.this).startInterstitialSequenceD(MainActivity.this,new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(MainActivity.this, Pointtable.class);
                            startActivity(intent);
                        }
                    }, "", AdManager.mainClickCountSwAd);
                } else {
                    AdManager.getInstance(MainActivity.this).startInterstitialSequenceB(MainActivity.this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(MainActivity.this, Pointtable.class);
                            startActivity(intent);
                        }
                    }, "", AdManager.mainClickCountSwAd);
                }
            }
        });

        // Image views are clickable like the tiles; this one opens MultiHomeActivity from the
        // Main.activities package.
        fastLiveLineView = findViewById(R.id.fastliveline);
        fastLiveLineView.setOnClickListener(new View.OnClickListener() {



            @Override
            public void onClick(View v) {
                if (AdManager.useAlternateInterstitial) {
                    AdManager.getInstance(MainActivity.this).startInterstitialSequenceD(MainActivity.this,new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(MainActivity.this, MultiHomeActivity.class);
                            startActivity(intent);
                        }
                    }, "", AdManager.mainClickCountSwAd);
                } else {
                    AdManager.getInstance(MainActivity.this).startInterstitialSequenceB(MainActivity.this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(MainActivity.this, MultiHomeActivity.class);
                            startActivity(intent);
                        }
                    }, "", AdManager.mainClickCountSwAd);
                }
            }
        });

        // winnerTeamView opens Captionlist, whose Back handler starts a new MainActivity instead
        // of returning to this instance.
        winnerTeamView = findViewById(R.id.winnerteam);
        winnerTeamView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdManager.useAlternateInterstitial) {
                    AdManager.getInstance(MainActivity.this).startInterstitialSequenceD(MainActivity.this,new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(MainActivity.this, Captionlist.class);
                            startActivity(intent);
                        }
                    }, "", AdManager.mainClickCountSwAd);
                } else {
                    AdManager.getInstance(MainActivity.this).startInterstitialSequenceB(MainActivity.this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(MainActivity.this, Captionlist.class);
                            startActivity(intent);
                        }
                    }, "", AdManager.mainClickCountSwAd);
                }
            }
        });
    }
}
