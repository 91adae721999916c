/*
 * Shows the detail screen for one match. It reads the match id, name, type and format from the
 * launching Intent, titles the screen with the name, and swaps fragments into main_container as
 * bottom navigation items are picked. A single-thread scheduler runs a LiveScoreRefresher bound to
 * this activity; a null refreshExecutor marks refreshing as stopped, onStop stops it and onStart
 * rebuilds it. Each tab switch also starts an AdManager interstitial sequence, variant D or the
 * plain one, chosen by a static flag. Back press finishes the activity only from the callback of
 * ad sequence C.
 */
package com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Main.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import app.ads.AdManager;
import app.cricket.scorecard.live.main.BaseActivity;
import app.match.detail.LivelineFragment;
import app.match.detail.MatchStatsFragment;
import app.match.detail.MatchTabsFragment;
import app.match.detail.PlayingXiFragment;
import app.match.detail.TestPlayingXiFragment;
import app.cricket.live.score.core.main.tasks.LiveScoreRefresher;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Main.fragments.BaseFragment;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class HomeActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Static, so all instances and any other class share one value, which each onCreate overwrites
     * from the "MatchId" extra.
     */
    public static String matchId;
    public String matchName;
    public String matchFormat;
    public String MatchType;
    public BottomNavigationView bottomNavigation;
    /**
     * Handle that onStop cancels; it is replaced each time a new executor is scheduled.
     */
    public ScheduledFuture<?> refreshTask;
    /**
     * Null means refreshing is stopped; onStart and onStop both test it to decide whether to act.
     */
    public ScheduledExecutorService refreshExecutor;
    /**
     * Tag handed to showFragment from navigation; the ad callbacks write it and unknown item ids
     * clear it.
     */
    public String currentTag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Keeps the display from sleeping while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        matchId = getIntent().getStringExtra("MatchId");
        Log.e("check55", "onCreate: " + matchId);
        matchName = getIntent().getStringExtra("Match");
        // The "Match" and "MatchType" extras must be present, since trim() and equals() below
        // dereference them and would throw NullPointerException on null.
        MatchType = getIntent().getStringExtra("MatchType");
        matchFormat = getIntent().getStringExtra("MatchT");
        // The first run comes 30 seconds after scheduling, then one every 6000 seconds (100
        // minutes), timed from start to start. Because the executor exists here, the onStart that
        // follows finds it non-null and schedules nothing more.
        refreshExecutor = Executors.newSingleThreadScheduledExecutor();
        refreshTask = refreshExecutor.scheduleAtFixedRate(new LiveScoreRefresher(this), 30, 6000, TimeUnit.SECONDS);
        ((TextView) findViewById(R.id.title)).setText(matchName.trim());

        bottomNavigation = findViewById(R.id.bottom_navigation);
        bottomNavigation.setOnNavigationItemSelectedListener(this);
        // The match is exact and case-sensitive. Any other value removes the home item, so the
        // Liveline tab cannot be reached, and opens Playing XI first.
        if (MatchType.equals("Live")){
            showFragment(new LivelineFragment(), "LivelineFragment");
        }else {
            bottomNavigation.getMenu().removeItem(R.id.navigation_home);
            showFragment(new PlayingXiFragment(), "PlayingXiFragment");
        }

        AdManager.getInstance(this).showNativeBanner(findViewById(R.id.banner_container), AdManager.admobNative1Id, AdManager.facebookNativeBannerId);


    }

    @Override
    public void onStop() {
        super.onStop();
        // cancel(true) may interrupt a refresh in progress, and the executor's thread ends. The
        // field is then nulled, so a second onStop skips this block, and onStart starts refreshing
        // again.
        if (refreshExecutor != null) {
            refreshTask.cancel(true);
            refreshExecutor.shutdownNow();
            refreshExecutor = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The field is null only after onStop, so this restarts refreshing on a return to the
        // foreground, again after a 30-second delay.
        if (refreshExecutor == null) {
            refreshExecutor = Executors.newSingleThreadScheduledExecutor();
            refreshTask = refreshExecutor.scheduleAtFixedRate(new LiveScoreRefresher(this), 30, 6000, TimeUnit.SECONDS);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Stays null for an unrecognised item id, so showFragment returns false and the navigation
        // view leaves that item unselected.
        BaseFragment fragment = null;
        switch (item.getItemId()) {
            case R.id.navigation_home:
                fragment = new LivelineFragment();
                item.getItemId();
                // The flag only picks which AdManager sequence runs; both receive this activity, a
                // callback, an empty string and the same click counter.
                if (AdManager.alternateInterstitialEnabled){
                    AdManager.getInstance(HomeActivity.this).startInterstitialSequenceD(this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            currentTag = "LivelineFragment";
                        }
                    }, "", AdManager.mainClickCountSwAd);
                }else {
                    AdManager.getInstance(HomeActivity.this).startInterstitialSequence(this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            currentTag = "LivelineFragment";
                        }
                    }, "", AdManager.mainClickCountSwAd);
                }
                break;
            case R.id.navigation_playing11:
                item.getItemId();
                // Only the exact string "Test" picks TestPlayingXiFragment; a null format throws
                // here.
                if (!matchFormat.equals("Test")) {
                    fragment = new PlayingXiFragment();

                    if (AdManager.alternateInterstitialEnabled){
                        AdManager.getInstance(HomeActivity.this).startInterstitialSequenceD(this, new AdManager.Callback() {
                            @Override
                            public void onComplete() {
                                currentTag = "PlayingXiFragment";
                            }
                        }, "", AdManager.mainClickCountSwAd);
                    }else {
                        AdManager.getInstance(HomeActivity.this).startInterstitialSequence(this, new AdManager.Callback() {
                            @Override
                            public void onComplete() {
                                currentTag = "PlayingXiFragment";
                            }
                        }, "", AdManager.mainClickCountSwAd);
                    }
                } else {

                        fragment = new TestPlayingXiFragment();

                    if (AdManager.alternateInterstitialEnabled){
                        AdManager.getInstance(HomeActivity.this).startInterstitialSequenceD(this, new AdManager.Callback() {
                            @Override
                            public void onComplete() {
                                currentTag = "TestPlayingXiFragment";
                            }
                        }, "", AdManager.mainClickCountSwAd);
                    }else {
                        AdManager.getInstance(HomeActivity.this).startInterstitialSequence(this, new AdManager.Callback() {
                            @Override
                            public void onComplete() {
                                currentTag = "TestPlayingXiFragment";
                            }
                        }, "", AdManager.mainClickCountSwAd);

                    }
                }
                break;
            case R.id.navigation_odds:
                fragment = new MatchTabsFragment();
                item.getItemId();

                if (AdManager.alternateInterstitialEnabled){
                    AdManager.getInstance(HomeActivity.this).startInterstitialSequenceD(this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            currentTag = "OddsFragment";
                        }
                    }, "", AdManager.mainClickCountSwAd);
                }else {
                    AdManager.getInstance(HomeActivity.this).startInterstitialSequence(this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            currentTag = "OddsFragment";
                        }
                    }, "", AdManager.mainClickCountSwAd);
                }
                break;
            case R.id.navigation_stats:
                fragment = new MatchStatsFragment();
                item.getItemId();

                if (AdManager.alternateInterstitialEnabled){
                    AdManager.getInstance(HomeActivity.this).startInterstitialSequenceD(this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            currentTag = "StatFragment";
                        }
                    }, "", AdManager.mainClickCountSwAd);
                }else {
                    AdManager.getInstance(HomeActivity.this).startInterstitialSequence(this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            currentTag = "StatFragment";
                        }
                    }, "", AdManager.mainClickCountSwAd);
                }
                break;
            default:
                currentTag = null;
                break;
        }
        // The tag is whatever currentTag holds when this line runs; the callbacks above write it
        // only when their ad sequence completes.
        return showFragment(fragment, currentTag);
    }

    /**
     * Null returns false without touching the fragment manager. Otherwise the transaction replaces
     * whatever sits in main_container and commits asynchronously. It is not added to the back
     * stack, so back never returns to an earlier tab.
     */
    public final boolean showFragment(Fragment fragment, String tag) {
        if (fragment == null) {
            return false;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.main_container, fragment, tag);
        fragmentTransaction.commit();
        return true;
    }

    /**
     * super is not called, so the activity closes only when the ad sequence calls onComplete.
     */
    @Override
    public void onBackPressed() {
        AdManager.getInstance(HomeActivity.this).startInterstitialSequenceC(this, new AdManager.Callback() {
            @Override
            public void onComplete() {
                finish();
            }
        }, "", AdManager.mainClickCountSwAd);
    }
}
