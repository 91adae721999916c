/*
 * Turns each polled live-line response into view updates on a LivelineFragment and keeps the poll
 * loop going. onResponse decodes the first list item's match JSON and runs JSON with Gson. It then
 * writes scores, run rates, batsman and bowler figures, innings totals and team banners through
 * the view accessors statically imported from LivelineFragment. It also keeps state on the
 * fragment between calls: the stored and current score used to flag a score change, the last
 * loaded banner names, and footer values. onFailure reruns the fragment's pendingUpdate instead of
 * creating a new refresh action.
 */
package app.match.detail;

import static app.match.detail.LivelineFragment.*;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.R;

import app.cricket.scorecard.json.InningsStats;
import app.cricket.scorecard.json.MatchData;
import app.cricket.scorecard.json.MatchResponse;
import app.cricket.scorecard.json.RunsResponse;
import app.cricket.scorecard.json.list.MatchListItem;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that fills the live-line views from the first item of the response. Every
 * answer schedules a refresh action, so polling continues after malformed data or a failed status.
 */
public class MatchCallback implements Callback<ArrayList<MatchListItem>> {
    /**
     * Fragment whose views this callback fills, and whose score, banner and pending-update state
     * carry over from one response to the next.
     */
    public final LivelineFragment fragment;

    public MatchCallback(LivelineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ArrayList<MatchListItem>> call, Response<ArrayList<MatchListItem>> response) {
        try {
            // Any other status code only schedules the next refresh.
            if (response.code() == 200) {
                // Only the first list item is read. A null body or an empty list throws here and
                // lands in the outer catch, which still schedules the next refresh.
                MatchResponse matchResponse = new Gson().fromJson(response.body().get(0).getMatchJson(), MatchResponse.class);
                MatchData matchData = matchResponse.getJsondata();
                // a malformed app version aborts this update through the catch below
                Integer.parseInt(matchData.getAppversion());

                // A null runs JSON skips the whole update; the next refresh is still scheduled.
                if (response.body().get(0).getMatchJson() != null && response.body().get(0).getRunsJson() != null) {
                    // The innings figures from the runs JSON are written to the innings views near
                    // the end of the main path.
                    InningsStats inningsStats = new Gson().fromJson(response.body().get(0).getRunsJson(), RunsResponse.class).getJsonruns();
                    getS4View(fragment).setText(matchData.getS4());
                    getNs4View(fragment).setText(matchData.getNs4());
                    getS6View(fragment).setText(matchData.getS6());
                    getNs6View(fragment).setText(matchData.getNs6());
                    // Match type is compared ignoring case, so "test" or "TEST" also switch to the
                    // test layout with its team and draw rates. Every other type shows the
                    // limited-overs layout instead.
                    if (matchData.getMatchtype().equalsIgnoreCase("Test")) {
                        getLimitedOversLayout(fragment).setVisibility(View.GONE);
                        getTestLayout(fragment).setVisibility(View.VISIBLE);
                        getTestTeamAView(fragment).setText(matchData.getTestTeamA());
                        getTestTeamBView(fragment).setText(matchData.getTestTeamB());
                        getTestTeamARate1View(fragment).setText(matchData.getTestTeamARate1());
                        getTestTeamARate2View(fragment).setText(matchData.getTestTeamARate2());
                        getTestTeamBRate1View(fragment).setText(matchData.getTestTeamBRate1());
                        getTestTeamBRate2View(fragment).setText(matchData.getTestTeamBRate2());
                        getTestDrawRate1View(fragment).setText(matchData.getTestdrawRate1());
                        getTestDrawRate2View(fragment).setText(matchData.getTestdrawRate2());
                    } else {
                        getTestLayout(fragment).setVisibility(View.GONE);
                        getLimitedOversLayout(fragment).setVisibility(View.VISIBLE);
                    }

                    // An empty stored score means none has been stored yet, so the first update
                    // always counts as a change. After that the new score is compared with the
                    // stored one ignoring case: stored "120/3" and new "124/3" set the flag true
                    // and store "124/3", while a repeat of "124/3" sets it false.
                    if (getStoredScore(fragment).equalsIgnoreCase("")) {
                        setScoreChanged(fragment, true);
                        setStoredScore(fragment, matchData.getScore());
                    } else {
                        setCurrentScore(fragment, matchData.getScore());
                        if (!getCurrentScore(fragment).equalsIgnoreCase(getStoredScore(fragment))) {
                            setScoreChanged(fragment, true);
                            setStoredScore(fragment, matchData.getScore());
                        } else {
                            setScoreChanged(fragment, false);
                        }
                    }

                    // The ground ad line is shown only while the feed carries non-empty ad text;
                    // null or empty text hides it.
                    if (!TextUtils.isEmpty(matchData.getGroundAdcontent())) {
                        getGroundAdView(fragment).setVisibility(View.VISIBLE);
                        getGroundAdView(fragment).setText(matchData.getGroundAdcontent());
                    } else {
                        getGroundAdView(fragment).setVisibility(View.GONE);
                    }

                    if ((matchData.getScore().contains("break") || matchData.getScore().contains("time")) && !matchData.getLast6Balls().equalsIgnoreCase("------")) {
                        matchData.getTotalballs().equalsIgnoreCase("00");
                    }

                    // Wickets and overs are refreshed only for a non-empty score. For example,
                    // oversA " 12.3 " becomes "Overs (12.3)".
                    if (getScoreView(fragment).getText() != null && matchData.getScore().length() > 0) {
                        getWicketAView(fragment).setText(matchData.getWicketA());
                        getWicketBView(fragment).setText(matchData.getWicketB());

                        getOversView(fragment).setText("Overs" + " (" + matchData.getOversA().trim() + ")");
                        updateScoreDisplay(fragment, matchData);
                    }
                    if (fragment.getActivity() != null && !TextUtils.isEmpty(matchData.getTeamABanner())) {
                        // The new banner name is compared with the one cached on the fragment, so
                        // a Glide load starts only when the name changes and repeated polls with
                        // the same banner do not reload the image. The name is appended to a fixed
                        // image base URL.
                        if (!matchData.getTeamABanner().equals(fragment.teamAImageUrl)) {
                            fragment.teamAImageUrl = matchData.getTeamABanner();
                            RequestManager requestManager = Glide.with(getGlideContext(fragment));
                            Log.e("TAG409", "onResponse: " + matchData.getTeamABanner());
                            // Placeholder and error image are both noti_icon, and centerCrop fills
                            // the team A image view.
                            requestManager
                                    .load("http://teamimages.example/ManagePlaying/TeamImages/" + matchData.getTeamABanner())
                                    .apply(new RequestOptions().placeholder(R.drawable.noti_icon).centerCrop().error(R.drawable.noti_icon))
                                    .into(getTeamAImageView(fragment));

                        }
                    }

                    if (fragment.getActivity() != null && !TextUtils.isEmpty(matchData.getTeamBBanner())) {
                        // Same change check as for team A, cached in teamBImageUrl.
                        if (!matchData.getTeamBBanner().equals(fragment.teamBImageUrl)) {
                            fragment.teamBImageUrl = matchData.getTeamBBanner();
                            Glide.with(getGlideContext(fragment))
                                    .load("http://teamimages.example/ManagePlaying/TeamImages/" + matchData.getTeamBBanner())
                                    .apply(new RequestOptions().placeholder(R.drawable.noti_icon).centerCrop().error(R.drawable.noti_icon))
                                    .into(getTeamBImageView(fragment));
                        }
                    }

                    // The run-rate text is the part of the title before the first "|". A title
                    // without "|" makes substring throw, which ends this update in the outer
                    // catch.
                    String crrsubstring = matchData.getTitle().substring(0, matchData.getTitle().indexOf("|"));
                    if (crrsubstring.contains("C.RR")) {
                        // split takes a regular expression, so the dot in "C.RR" and "R.RR"
                        // matches any character. Trace: "C.RR: 7.50, R.RR: 8.20" splits to "" and
                        // ": 7.50, R.RR: 8.20", then to ": 7.50, " and ": 8.20"; removing colons
                        // and commas and trimming gives "C.RR(7.50)" and "RR(8.20)".
                        String[] crrParts = crrsubstring.split("C.RR");
                        String crrvalue = crrParts[0];
                        String[] runrates = crrParts[1].split("R.RR");
                        if (runrates[0].contains(":")) {
                            crrvalue = runrates[0].replace(":", "");
                            if (crrvalue.contains(",")) {
                                crrvalue = crrvalue.replace(",", "");
                            }
                        } else {
                            crrvalue = runrates[0];
                        }
                        try {
                            String rrvalue = "";
                            // Without an R.RR part, e.g. "C.RR: 6.00", runrates has one element
                            // and the required rate shows as RR(0.0).
                            if (runrates.length >= 2 && runrates[1] != null) {
                                if (runrates[1].contains(":")) {
                                    rrvalue = runrates[1].replace(":", "");

                                    if (rrvalue.contains(",")) {
                                        rrvalue = rrvalue.replace(",", "");
                                    }
                                } else {
                                    rrvalue = runrates[1];
                                }
                                getCrrView(fragment).setText("C.RR" + "(" + crrvalue.trim() + ")");//crrvalue
                                getRrView(fragment).setText("RR" + "(" + rrvalue.trim() + ")");//rr
                            } else {
                                getCrrView(fragment).setText("C.RR" + "(" + crrvalue.trim() + ")");//crrvalue
                                getRrView(fragment).setText("RR(0.0)");//rr
                            }
                        } catch (Exception e) {
                            // The fallback writes the same run-rate texts and then repeats the
                            // batsman, strike-rate, bowler and innings updates of the main path
                            // before scheduling a refresh itself.
                            Log.e("Error ", e.getMessage() + "");

                            getCrrView(fragment).setText("C.RR" + "(" + crrvalue.trim() + ")");//crrvalue
                            getRrView(fragment).setText("RR(0.0)");//rr

                            getBatsmanNameView(fragment).setText(matchData.getBatsman().substring(0, matchData.getBatsman().indexOf("|")));
                            getBatsmanStatsView(fragment).setText(matchData.getBatsman().substring(matchData.getBatsman().indexOf("|") + 1));
                            String batruns = matchData.getOversB().substring(0, matchData.getOversB().indexOf("|"));
                            int runcount = batruns.split(",").length;
                            String batballs = matchData.getOversB().substring(matchData.getOversB().indexOf("|") + 1);
                            int ballcount = batruns.split(",").length;
                            double firstStrikeRate = (int) (100 * ((double) Integer.parseInt(getFirstRunsView(fragment).getText().toString().trim()) /
                                    Integer.parseInt(getFirstBallsView(fragment).getText().toString().trim())));
                            Log.e(" Srike rate ", firstStrikeRate + "");
                            getFirstStrikeRateView(fragment).setText(firstStrikeRate + "");

                            double secondStrikeRate = (int) (100 * ((double) Integer.parseInt(getSecondRunsView(fragment).getText().toString().trim()) /
                                    Integer.parseInt(getSecondBallsView(fragment).getText().toString().trim())));

                            getSecondStrikeRateView(fragment).setText(secondStrikeRate + "");
                            getBowlerView(fragment).setText(matchData.getBowler());
                            getInningsTotalView(fragment).setText(inningsStats.getTotal());
                            getInningsWicketsView(fragment).setText(inningsStats.getWickets());
                            getInningsExtrasView(fragment).setText(inningsStats.getExtras());
                            getInningsFoursView(fragment).setText(inningsStats.getFours());
                            getInningsSixesView(fragment).setText(inningsStats.getSixes());
                            getInningsRunRateView(fragment).setText(inningsStats.getRunRate());
                            getInningsPartnershipView(fragment).setText(inningsStats.getPartnership().trim());
                            getInningsLastWicketView(fragment).setText(inningsStats.getLastWicket());
                            getInningsCurrentOverView(fragment).setText(inningsStats.getCurrentOver());
                            matchData.getBowler().equalsIgnoreCase("0");
                            Log.e(" getGroundfooter()", matchData.getGroundfooter() + " == " + matchData.getGroundfooterurl());
                            TextUtils.isEmpty(matchData.getGroundfooter());
                            TextUtils.isEmpty(matchData.getGroundfooterurl());
                            TextUtils.isEmpty(matchData.getGroundredirect());
                            fragment.runAction(createRefreshAction(fragment));
                        }
                    }

                    // The batsman field holds the name before the first "|" and the stats after
                    // it. Without "|" the substring call throws into the outer catch.
                    getBatsmanNameView(fragment).setText(matchData.getBatsman().substring(0, matchData.getBatsman().indexOf("|")));
                    getBatsmanStatsView(fragment).setText(matchData.getBatsman().substring(matchData.getBatsman().indexOf("|") + 1));
                    // oversB holds comma-separated runs before "|" and balls after it. The first
                    // value goes to the second batsman's views and the second value to the
                    // first's. Trace: "23,41|18,30" sets second runs 23, first runs 41, second
                    // balls 18 and first balls 30.
                    String batruns = matchData.getOversB().substring(0, matchData.getOversB().indexOf("|"));
                    String batballs = "";
                    if (batruns != null && batruns.length() > 0) {
                        String[] runs = batruns.split(",");
                        // A runs part made only of commas, such as ",", splits to an empty array
                        // and hides the ad container. An empty runs part leaves the container's
                        // visibility unchanged.
                        if (runs.length > 0) {
                            if (runs[0] != null) {
                                getSecondRunsView(fragment).setText(runs[0]);
                            }
                            if (runs.length > 1 && runs[1] != null) {
                                getFirstRunsView(fragment).setText(runs[1]);
                            }
                            getAdContainer(fragment).setVisibility(View.VISIBLE);
                        } else {
                            getAdContainer(fragment).setVisibility(View.GONE);
                        }

                    }

                    batballs = matchData.getOversB().substring(matchData.getOversB().indexOf("|") + 1);
                    if (batballs != null && batballs.length() > 0) {
                        String[] balls = batballs.split(",");
                        if (balls.length > 0) {
                            if (balls[0] != null) {
                                getSecondBallsView(fragment).setText(batballs.split(",")[0]);
                            }

                            // With a single value only the second batsman's balls change; the
                            // first batsman keeps its earlier text.
                            if (balls.length > 1 && balls[1] != null) {
                                getFirstBallsView(fragment).setText(batballs.split(",")[1]);
                            }
                        }


                    }

                    try {

                        if (!TextUtils.isEmpty(getFirstRunsView(fragment).getText()) && !TextUtils.isEmpty(getFirstBallsView(fragment).getText())) {
                            // Strike rate is runs times 100 over balls, cast to int and stored as
                            // a double, so it always prints with ".0". For example, 45 off 30
                            // gives "150.0", and 7 off 9 gives 77.77, truncated to "77.0".
                            double firstStrikeRate = (int) (100 * ((double) Integer.parseInt(getFirstRunsView(fragment).getText().toString().trim()) /
                                    Integer.parseInt(getFirstBallsView(fragment).getText().toString().trim())));
                            Log.e(" Srike rate ", firstStrikeRate + "");
                            getFirstStrikeRateView(fragment).setText(firstStrikeRate + "");
                        }
                        if (!TextUtils.isEmpty(getSecondRunsView(fragment).getText()) && !TextUtils.isEmpty(getSecondBallsView(fragment).getText())) {
                            double secondStrikeRate = (int) (100 * ((double) Integer.parseInt(getSecondRunsView(fragment).getText().toString().trim()) /
                                    Integer.parseInt(getSecondBallsView(fragment).getText().toString().trim())));
                            getSecondStrikeRateView(fragment).setText(secondStrikeRate + "");
                        }
                    } catch (Exception e) {
                        // Non-numeric runs or balls text makes parseInt throw, so both strike
                        // rates fall back to "0.0".
                        getSecondStrikeRateView(fragment).setText("0.0");
                        getFirstStrikeRateView(fragment).setText("0.0");
                    }

                    // A bowler of "0" leaves the previous bowler text in place; the same value
                    // hides the bowler layout further down.
                    if (matchData.getBowler() != null && !matchData.getBowler().equals("0")) {
                        getBowlerView(fragment).setText(matchData.getBowler());
                    }

                    // Totalballs decides the target line: empty or "0" hide it, "00" leaves it as
                    // it is, and any other value shows it with a computed target.
                    if (matchData.getTotalballs() == null) {
                        // If totalballs is unavailable, hide the info
                        getNeedsView(fragment).setVisibility(View.GONE);
                    } else if (matchData.getTotalballs().equalsIgnoreCase("")) {
                        getNeedsView(fragment).setVisibility(View.GONE);
                    } else {
                        if (matchData.getTotalballs().equalsIgnoreCase("0")) {
                            getNeedsView(fragment).setVisibility(View.GONE);
                        } else if (matchData.getTotalballs().equalsIgnoreCase("00")) {
                            // keeps the current visibility
                        } else {
                            getNeedsView(fragment).setVisibility(View.VISIBLE);
                            try {

                                // Trace: totalballs "120" and oversA "15.2" give 15*6+2 = 92 balls
                                // bowled and 28 left. Wicket texts "150/4" for B and "110/6" for A
                                // give 150-110+1 = 41, so the line says team A needs 41 runs in 28
                                // balls to win. Runs are read from the wicket views' text before
                                // "/".
                                int totalballs = Integer.parseInt(matchData.getTotalballs());
                                String oversDone = matchData.getOversA().substring(0, matchData.getOversA().indexOf("."));
                                String ballsInOver = matchData.getOversA().substring(matchData.getOversA().indexOf(".") + 1);
                                int ballsBowled = (Integer.parseInt(oversDone) * 6) + Integer.parseInt(ballsInOver);
                                int balls_left = totalballs - ballsBowled;

                                int wicketbruns = Integer.parseInt(getWicketBView(fragment).getText().toString().substring(0, getWicketBView(fragment).getText().toString().indexOf("/")));
                                int wicketaruns = Integer.parseInt(getWicketAView(fragment).getText().toString().substring(0, getWicketAView(fragment).getText().toString().indexOf("/")));
                                int total_runs_needs = wicketbruns - wicketaruns + 1;
                                getNeedsView(fragment).setText(matchData.getTeamA() + (" needs ") +
                                        total_runs_needs + (" runs in ") + balls_left + (" balls to win"));

                            } catch (Exception e) {
                                // the previous text stays when the numbers cannot be parsed
                            }
                        }
                    }
                    // The innings rows come from the runs JSON and are written on every pass that
                    // reaches this point.
                    getInningsTotalView(fragment).setText(inningsStats.getTotal());
                    getInningsWicketsView(fragment).setText(inningsStats.getWickets());
                    getInningsExtrasView(fragment).setText(inningsStats.getExtras());
                    getInningsFoursView(fragment).setText(inningsStats.getFours());
                    getInningsSixesView(fragment).setText(inningsStats.getSixes());
                    getInningsRunRateView(fragment).setText(inningsStats.getRunRate());
                    getInningsPartnershipView(fragment).setText(inningsStats.getPartnership().trim());
                    getInningsLastWicketView(fragment).setText(inningsStats.getLastWicket());
                    getInningsCurrentOverView(fragment).setText(inningsStats.getCurrentOver());
                    // Bowler "0" means there is no bowler to show, so the whole bowler layout is
                    // hidden.
                    if (matchData.getBowler().equalsIgnoreCase("0")) {
                        getBowlerInfoLayout(fragment).setVisibility(View.GONE);
                    } else {
                        getBowlerInfoLayout(fragment).setVisibility(View.VISIBLE);
                    }
                    Log.e(" getGroundfooter()", matchData.getGroundfooter() + " == " + matchData.getGroundfooterurl());

                    // Footer text, footer URL and redirect are passed to storeFooterValue under
                    // fixed keys only when non-empty; an empty value is never passed on.
                    if (!TextUtils.isEmpty(matchData.getGroundfooter())) {
                        storeFooterValue(fragment, "starMainfooter", matchData.getGroundfooter());
                    }
                    if (!TextUtils.isEmpty(matchData.getGroundfooterurl())) {
                        storeFooterValue(fragment, "starMainfooterurl", matchData.getGroundfooterurl());
                    }
                    if (!TextUtils.isEmpty(matchData.getGroundredirect())) {
                        storeFooterValue(fragment, "starMainfooterredirect", matchData.getGroundredirect());
                    }
                    // The success path ends by scheduling the next poll. The two else branches
                    // below do the same for a null JSON field and for a non-200 status.
                    fragment.runAction(createRefreshAction(fragment));
                } else {
                    fragment.runAction(createRefreshAction(fragment));
                }
            } else {
                fragment.runAction(createRefreshAction(fragment));
            }
        } catch (Exception e) {
            // Any exception thrown above, such as a parse failure or a missing separator, lands
            // here, so one bad response only skips this update.
            fragment.runAction(createRefreshAction(fragment));
        }
    }

    @Override
    public void onFailure(Call<ArrayList<MatchListItem>> call, Throwable t) {
        // A network or conversion failure reruns the fragment's pendingUpdate action rather than
        // building a new one with createRefreshAction.
        fragment.runAction(fragment.pendingUpdate);

        Log.e("onFailure ", t.getMessage() + "");
    }
}
