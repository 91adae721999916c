/*
 * Shows the live line for the match in HomeActivity.matchId and keeps it current by polling.
 * onStart sets polling and fires the first request, and MatchCallback writes each answer into the
 * views through the static accessors. Every round that reaches runAction queues pendingUpdate,
 * which calls loadMatch again, so the loop continues by itself. onStop clears polling and every
 * queued message on the main-thread handler. A request still in flight lands afterwards, but its
 * runAction sees polling false and queues nothing. The score fields hold what is needed to notice
 * a changed score between answers.
 */
package app.match.detail;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Main.activities.HomeActivity;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Main.fragments.BaseFragment;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Main.utility.CricketGround;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.R;

import app.ads.AdManager;
import app.cricket.scorecard.json.MatchData;

import java.util.HashMap;

/**
 * Live line of one match: fetches HomeActivity.matchId and lets MatchCallback fill the views
 * through the static accessors below. Each answer (or failure) schedules the next fetch through
 * runAction, every REFRESH_INTERVAL ms, while the screen is started.
 */
public class LivelineFragment extends BaseFragment {

    /**
     * This is the delay after one answer before the next request. The request time adds to it, so
     * rounds are further apart than one second.
     */
    public static final long REFRESH_INTERVAL = 1000;

    /**
     * Bound to the main looper, so the posted runnable, loadMatch and the view work that follows
     * all run on the UI thread whatever thread calls runAction.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Built once in onCreateView and reused every round. onStart runs after onCreateView, so it is
     * set before the first runAction.
     */
    public Runnable pendingUpdate;
    /**
     * Guards runAction. It is set in onStart and cleared in onStop before the handler is emptied,
     * so a late answer cannot restart the loop while the screen is stopped.
     */
    public boolean polling;
    /**
     * Taken from CricketGround's shared preferences. storeFooterValue writes nothing while this is
     * null.
     */
    public SharedPreferences prefs;
    // Banner names already loaded; empty means none yet.
    public String teamAImageUrl = "";
    public String teamBImageUrl = "";
    /**
     * storedScore and currentScore hold the previous and latest score text for the comparison that
     * sets scoreChanged. Both start empty and are reached only through the static accessors.
     */
    public String storedScore = "";
    public String currentScore = "";
    /**
     * Starts false, so until a change is reported, updateScoreDisplay leaves the score view as
     * inflated.
     */
    public boolean scoreChanged;

    public TextView teamAView, teamBView, scoreView, lastBallsView, groundAdView;
    public TextView wicketAView, wicketBView, oversView, crrView, rrView, needsView;
    public TextView s4View, ns4View, s6View, ns6View;
    public TextView testTeamAView, testTeamBView, testTeamARate1View, testTeamARate2View,
            testTeamBRate1View, testTeamBRate2View, testDrawRate1View, testDrawRate2View;
    public TextView batsmanNameView, batsmanStatsView, firstRunsView, firstBallsView, firstStrikeRateView,
            secondRunsView, secondBallsView, secondStrikeRateView, bowlerView;
    public TextView inningsTotalView, inningsWicketsView, inningsExtrasView, inningsFoursView, inningsSixesView,
            inningsRunRateView, inningsPartnershipView, inningsLastWicketView, inningsCurrentOverView;
    public ImageView teamAImageView, teamBImageView;
    /**
     * adContainer is bound to R.id.batsmenLy.
     */
    public View limitedOversLayout, testLayout, adContainer, bowlerInfoLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View v = inflater.inflate(R.layout.fragment_liveline, container, false);
        // prefs points at CricketGround's single preferences object, so values stored here are
        // visible to any screen reading the same object.
        prefs = CricketGround.getInstance().preferences;

        teamAImageView = v.findViewById(R.id.imgTeamA);
        teamBImageView = v.findViewById(R.id.imgTeamB);
        teamAView = v.findViewById(R.id.txtTeamA);
        teamBView = v.findViewById(R.id.txtTeamB);
        scoreView = v.findViewById(R.id.txtScore);
        groundAdView = v.findViewById(R.id.txtGroundAd);
        wicketAView = v.findViewById(R.id.txtWicketA);
        wicketBView = v.findViewById(R.id.txtWicketB);
        oversView = v.findViewById(R.id.txtOvers);
        crrView = v.findViewById(R.id.txtCrr);
        rrView = v.findViewById(R.id.txtRr);
        needsView = v.findViewById(R.id.txtNeeds);
        lastBallsView = v.findViewById(R.id.txtLastBalls);
        limitedOversLayout = v.findViewById(R.id.limitedOversLy);
        s4View = v.findViewById(R.id.txtS4);
        ns4View = v.findViewById(R.id.txtNs4);
        s6View = v.findViewById(R.id.txtS6);
        ns6View = v.findViewById(R.id.txtNs6);
        testLayout = v.findViewById(R.id.testLy);
        testTeamAView = v.findViewById(R.id.txtTestTeamA);
        testTeamARate1View = v.findViewById(R.id.txtTestTeamARate1);
        testTeamARate2View = v.findViewById(R.id.txtTestTeamARate2);
        testTeamBView = v.findViewById(R.id.txtTestTeamB);
        testTeamBRate1View = v.findViewById(R.id.txtTestTeamBRate1);
        testTeamBRate2View = v.findViewById(R.id.txtTestTeamBRate2);
        testDrawRate1View = v.findViewById(R.id.txtTestDrawRate1);
        testDrawRate2View = v.findViewById(R.id.txtTestDrawRate2);
        adContainer = v.findViewById(R.id.batsmenLy);
        batsmanNameView = v.findViewById(R.id.txtBatsmen);
        firstRunsView = v.findViewById(R.id.txtBatsman1Runs);
        firstBallsView = v.findViewById(R.id.txtBatsman1Balls);
        firstStrikeRateView = v.findViewById(R.id.txtBatsman1SR);
        batsmanStatsView = v.findViewById(R.id.txtBatsmenStats);
        secondRunsView = v.findViewById(R.id.txtBatsman2Runs);
        secondBallsView = v.findViewById(R.id.txtBatsman2Balls);
        secondStrikeRateView = v.findViewById(R.id.txtBatsman2SR);
        bowlerInfoLayout = v.findViewById(R.id.bowlerLy);
        bowlerView = v.findViewById(R.id.txtBowler);
        inningsTotalView = v.findViewById(R.id.txtInnTotal);
        inningsWicketsView = v.findViewById(R.id.txtInnWickets);
        inningsExtrasView = v.findViewById(R.id.txtInnExtras);
        inningsFoursView = v.findViewById(R.id.txtInnFours);
        inningsSixesView = v.findViewById(R.id.txtInnSixes);
        inningsRunRateView = v.findViewById(R.id.txtInnRunRate);
        inningsPartnershipView = v.findViewById(R.id.txtInnPartnership);
        inningsLastWicketView = v.findViewById(R.id.txtInnLastWicket);
        inningsCurrentOverView = v.findViewById(R.id.txtInnCurrentOver);

        // Created after the views are bound. The runnable holds this fragment, so anything still
        // queued keeps it reachable until onStop empties the handler.
        pendingUpdate = createRefreshAction(this);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // polling must be true before loadMatch runs. An offline first attempt goes straight to
        // runAction, which would otherwise queue nothing and the loop would never start.
        polling = true;
        loadMatch();
    }

    @Override
    public void onStop() {
        polling = false;
        // Passing null removes every callback and message on this handler, so any pending
        // loadMatch is dropped, not just pendingUpdate.
        handler.removeCallbacksAndMessages(null);
        super.onStop();
    }

    /** Sends one request for the match; without a network the next attempt is scheduled. */
    public final void loadMatch() {
        // When offline, no request is made and the attempt repeats one interval later. The loop
        // therefore survives a lost connection and resumes once it returns.
        if (isNetworkAvailable()) {
            HashMap<String, String> map = new HashMap<>();
            // matchId is read from HomeActivity's static field every round, so a change there
            // takes effect on the next request. "" + turns it into the String the map needs.
            map.put("MatchId", "" + HomeActivity.matchId);
            // A new service and HTTP client are built each round. enqueue runs the call
            // asynchronously, and Retrofit on Android delivers MatchCallback's results on the main
            // thread.
            createService(AdManager.qurekaUrl).getMatch(map).enqueue(new MatchCallback(this));
        } else {
            runAction(pendingUpdate);
        }
    }

    /** Runs the action after REFRESH_INTERVAL on the main thread, unless the screen has stopped. */
    public void runAction(Runnable action) {
        if (polling) {
            // Each call posts one more runnable, so each round may call this at most once. Two
            // calls in one round would leave two polling chains running side by side.
            handler.postDelayed(action, REFRESH_INTERVAL);
        }
    }

    /**
     * Static, so the runnable captures only the fragment passed in. Running it starts the next
     * round the same way onStart did.
     */
    public static Runnable createRefreshAction(final LivelineFragment fragment) {
        return new Runnable() {
            @Override
            public void run() {
                fragment.loadMatch();
            }
        };
    }

    /** The score is rewritten only when MatchCallback saw it change. */
    public static void updateScoreDisplay(LivelineFragment fragment, MatchData matchData) {
        // Team names and the last balls are rewritten on every call, so they follow each answer
        // even while the score stays the same.
        if (fragment.scoreChanged) {
            fragment.scoreView.setText(matchData.getScore());
        }
        fragment.teamAView.setText(matchData.getTeamA());
        fragment.teamBView.setText(matchData.getTeamB());
        fragment.lastBallsView.setText(matchData.getLast6Balls());
    }

    public static void storeFooterValue(LivelineFragment fragment, String key, String value) {
        if (fragment.prefs != null) {
            // apply() saves in the background and reports no failure.
            fragment.prefs.edit().putString(key, value).apply();
        }
    }

    public static Context getGlideContext(LivelineFragment fragment) {
        // Returns null once the fragment is detached from its activity, so a late answer needs to
        // check it before loading images.
        return fragment.getActivity();
    }

    public static String getStoredScore(LivelineFragment fragment) {
        return fragment.storedScore;
    }

    public static void setStoredScore(LivelineFragment fragment, String score) {
        fragment.storedScore = score;
    }

    public static String getCurrentScore(LivelineFragment fragment) {
        return fragment.currentScore;
    }

    public static void setCurrentScore(LivelineFragment fragment, String score) {
        fragment.currentScore = score;
    }

    public static void setScoreChanged(LivelineFragment fragment, boolean changed) {
        fragment.scoreChanged = changed;
    }

    /**
     * Each accessor returns the view bound in onCreateView, so all of them return null before that
     * method runs.
     */
    public static TextView getScoreView(LivelineFragment f) { return f.scoreView; }
    public static TextView getGroundAdView(LivelineFragment f) { return f.groundAdView; }
    public static TextView getWicketAView(LivelineFragment f) { return f.wicketAView; }
    public static TextView getWicketBView(LivelineFragment f) { return f.wicketBView; }
    public static TextView getOversView(LivelineFragment f) { return f.oversView; }
    public static TextView getCrrView(LivelineFragment f) { return f.crrView; }
    public static TextView getRrView(LivelineFragment f) { return f.rrView; }
    public static TextView getNeedsView(LivelineFragment f) { return f.needsView; }
    public static ImageView getTeamAImageView(LivelineFragment f) { return f.teamAImageView; }
    public static ImageView getTeamBImageView(LivelineFragment f) { return f.teamBImageView; }
    public static View getLimitedOversLayout(LivelineFragment f) { return f.limitedOversLayout; }
    public static View getTestLayout(LivelineFragment f) { return f.testLayout; }
    public static View getAdContainer(LivelineFragment f) { return f.adContainer; }
    public static View getBowlerInfoLayout(LivelineFragment f) { return f.bowlerInfoLayout; }
    public static TextView getS4View(LivelineFragment f) { return f.s4View; }
    public static TextView getNs4View(LivelineFragment f) { return f.ns4View; }
    public static TextView getS6View(LivelineFragment f) { return f.s6View; }
    public static TextView getNs6View(LivelineFragment f) { return f.ns6View; }
    public static TextView getTestTeamAView(LivelineFragment f) { return f.testTeamAView; }
    public static TextView getTestTeamBView(LivelineFragment f) { return f.testTeamBView; }
    public static TextView getTestTeamARate1View(LivelineFragment f) { return f.testTeamARate1View; }
    public static TextView getTestTeamARate2View(LivelineFragment f) { return f.testTeamARate2View; }
    public static TextView getTestTeamBRate1View(LivelineFragment f) { return f.testTeamBRate1View; }
    public static TextView getTestTeamBRate2View(LivelineFragment f) { return f.testTeamBRate2View; }
    public static TextView getTestDrawRate1View(LivelineFragment f) { return f.testDrawRate1View; }
    public static TextView getTestDrawRate2View(LivelineFragment f) { return f.testDrawRate2View; }
    public static TextView getBatsmanNameView(LivelineFragment f) { return f.batsmanNameView; }
    public static TextView getBatsmanStatsView(LivelineFragment f) { return f.batsmanStatsView; }
    public static TextView getFirstRunsView(LivelineFragment f) { return f.firstRunsView; }
    public static TextView getFirstBallsView(LivelineFragment f) { return f.firstBallsView; }
    public static TextView getFirstStrikeRateView(LivelineFragment f) { return f.firstStrikeRateView; }
    public static TextView getSecondRunsView(LivelineFragment f) { return f.secondRunsView; }
    public static TextView getSecondBallsView(LivelineFragment f) { return f.secondBallsView; }
    public static TextView getSecondStrikeRateView(LivelineFragment f) { return f.secondStrikeRateView; }
    public static TextView getBowlerView(LivelineFragment f) { return f.bowlerView; }
    public static TextView getInningsTotalView(LivelineFragment f) { return f.inningsTotalView; }
    public static TextView getInningsWicketsView(LivelineFragment f) { return f.inningsWicketsView; }
    public static TextView getInningsExtrasView(LivelineFragment f) { return f.inningsExtrasView; }
    public static TextView getInningsFoursView(LivelineFragment f) { return f.inningsFoursView; }
    public static TextView getInningsSixesView(LivelineFragment f) { return f.inningsSixesView; }
    public static TextView getInningsRunRateView(LivelineFragment f) { return f.inningsRunRateView; }
    public static TextView getInningsPartnershipView(LivelineFragment f) { return f.inningsPartnershipView; }
    public static TextView getInningsLastWicketView(LivelineFragment f) { return f.inningsLastWicketView; }
    public static TextView getInningsCurrentOverView(LivelineFragment f) { return f.inningsCurrentOverView; }
}
