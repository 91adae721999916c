/*
 * Handles taps on MatchListFragment's live-match list. A tap starts one of AdManager's
 * interstitial sequences, and the Callback built first opens the match when that sequence
 * completes. Long presses are ignored.
 */
package app.match.detail;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Main.activities.HomeActivity;

import app.ads.AdManager;
import app.cricket.scorecard.json.MatchResponse;
import app.cricket.scorecard.json.list.MatchListItem;
import app.match.util.RecyclerItemTouchHandler;

/**
 * Opens HomeActivity for the tapped live match once an interstitial sequence completes.
 */
public class MatchItemClickListener implements RecyclerItemTouchHandler.RecyclerClickCallback {
    public final MatchListFragment owner;

    public MatchItemClickListener(MatchListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View view, final int position) {
        AdManager.Callback openMatch = new AdManager.Callback() {
            @Override
            public void onComplete() {
                // The poll refills the list every second, so the row is looked up when the ad
                // sequence ends. "MatchT" carries the format from the match JSON ("Test" picks the
                // Test playing XI); a match without one sends "".
                MatchListItem match = owner.matches.get(position);
                String format = "";
                // An empty JSON string skips parsing, and the format sent stays "".
                if (match.getMatchJson().length() > 0) {
                    format = new Gson().fromJson(match.getMatchJson(), MatchResponse.class).getJsondata().getMatchtype();
                }
                Intent intent = new Intent(owner.getActivity(), HomeActivity.class);
                intent.putExtra("MatchId", "" + match.getMatchId());
                intent.putExtra("MatchType", "Live");
                intent.putExtra("MatchT", format);
                // "Match" is built from the two team names, for example "India vs Australia".
                intent.putExtra("Match", match.getTeamAName() + " vs " + match.getTeamBName());
                owner.startActivity(intent);
            }
        };
        // The flag picks sequence D over B. Both get the same callback, "" argument and
        // click-count value, so the match opens the same way after either one.
        if (AdManager.useAlternateInterstitial) {
            AdManager.getInstance(owner.getActivity()).startInterstitialSequenceD(owner.getActivity(), openMatch, "", AdManager.mainClickCountSwAd);
        } else {
            AdManager.getInstance(owner.getActivity()).startInterstitialSequenceB(owner.getActivity(), openMatch, "", AdManager.mainClickCountSwAd);
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
