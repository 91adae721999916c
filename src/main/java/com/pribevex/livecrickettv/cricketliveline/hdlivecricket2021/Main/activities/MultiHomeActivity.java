/*
 * Hosts the match list screen. It opens MatchListFragment in main_container and switches to
 * upcoming or result lists as bottom navigation items are picked. Each switch starts an AdManager
 * interstitial sequence, variant D or the plain one by a static flag, whose callback records a
 * tag. An info button opens a disclaimer dialog that its close button dismisses. Back press runs
 * ad sequence C and finishes the activity only from its callback.
 */
package com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Main.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import app.ads.AdManager;
import app.cricket.scorecard.live.main.BaseActivity;
import app.match.detail.MatchListFragment;
import app.match.detail.MatchResultFragment;
import app.match.detail.UpcomingMatchFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Main.utility.CricketGround;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.R;

@SuppressLint("WrongConstant")
public class MultiHomeActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Holds the fragment built by the last handled navigation item. onCreate's first fragment is
     * not stored here, and the default case does not clear it.
     */
    public Fragment currentFragment = null;
    public String currentTag;

    public BottomNavigationView bottomNavigation;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences preferences = CricketGround.getInstance().preferences;

        setContentView(R.layout.activity_main_ly);
        // Keeps the display on while the match list is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        AdManager.getInstance(this).showNativeBanner(findViewById(R.id.banner_container), AdManager.admobNative1Id, AdManager.facebookNativeBannerId);



        findViewById(R.id.info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click listener already runs on the UI thread, so runOnUiThread executes this
                // runnable at once.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final Dialog dialog = new Dialog(MultiHomeActivity.this);
                        // popup_disclaimer must hold close_btn, or the listener call below fails.
                        dialog.setContentView(R.layout.popup_disclaimer);

                        dialog.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        dialog.show();
                    }
                });
            }
        });

        bottomNavigation = findViewById(R.id.bottom_navigation);
        bottomNavigation.setOnNavigationItemSelectedListener(this);
        // The first tab is shown directly, with no interstitial sequence.
        showFragment(new MatchListFragment(), "MultipleMatchFragment");


    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // An unknown id leaves currentFragment as it was. The last built fragment is then passed
        // again, or null, which returns false if no item was handled yet.
        switch (item.getItemId()) {
            case R.id.navigation_home:
                currentFragment = new MatchListFragment();
                item.getItemId();

                if (AdManager.alternateInterstitialEnabled){
                    AdManager.getInstance(MultiHomeActivity.this).startInterstitialSequenceD(this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            currentTag = "MultipleMatchFragment";
                        }
                    }, "", AdManager.mainClickCountSwAd);
                    // On this path the tag is cleared right after the ad sequence starts
                    currentTag = null;
                }else {
                    AdManager.getInstance(MultiHomeActivity.this).startInterstitialSequence(this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            currentTag = "MultipleMatchFragment";
                        }
                    }, "", AdManager.mainClickCountSwAd);
                }
                break;
            case R.id.navigation_upcoming:
                item.getItemId();
                currentFragment = new UpcomingMatchFragment();


                if (AdManager.alternateInterstitialEnabled){
                    AdManager.getInstance(MultiHomeActivity.this).startInterstitialSequenceD(this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            currentTag = "UpcomingMatchFragment";
                        }
                    }, "", AdManager.mainClickCountSwAd);
                }else {
                    AdManager.getInstance(MultiHomeActivity.this).startInterstitialSequence(this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            currentTag = "UpcomingMatchFragment";
                        }
                    }, "", AdManager.mainClickCountSwAd);
                }
                break;
            case R.id.navigation_result:
                item.getItemId();
                currentFragment = new MatchResultFragment();

                if (AdManager.alternateInterstitialEnabled){
                    AdManager.getInstance(MultiHomeActivity.this).startInterstitialSequenceD(this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            currentTag = "ResultsFragment";
                        }
                    }, "", AdManager.mainClickCountSwAd);
                }else {
                    AdManager.getInstance(MultiHomeActivity.this).startInterstitialSequence(this, new AdManager.Callback() {
                        @Override
                        public void onComplete() {
                            currentTag = "ResultsFragment";
                        }
                    }, "", AdManager.mainClickCountSwAd);
                }

                break;
            default:
                currentTag = null;
                break;
        }
        // The tag is whatever currentTag holds at this point; the callbacks set it only when their
        // ad sequence completes.
        return showFragment(currentFragment, currentTag);
    }

    /**
     * Null returns false. Otherwise the transaction replaces main_container's contents without
     * adding to the back stack and commits asynchronously.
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
     * super is not called; the activity finishes only from the ad sequence's onComplete.
     */
    @Override
    public void onBackPressed() {
        AdManager.getInstance(MultiHomeActivity.this).startInterstitialSequenceC(this, new AdManager.Callback() {
            @Override
            public void onComplete() {
                finish();
            }
        }, "", AdManager.mainClickCountSwAd);
    }

}
