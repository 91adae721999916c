/*
 * Handles taps on Recent_Activity's finished-match list. A tap first runs AdManager's interstitial
 * sequence B, and only its completion starts the detail screen. Long presses do nothing.
 */
package app.cricket.scorecard.live.main;

import android.content.Intent;
import android.view.View;

import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Main.activities.HomeActivity;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Recent_Activity;

import app.ads.AdManager;
import app.match.util.RecyclerItemTouchHandler;

/**
 * Opens HomeActivity for the tapped finished match once the interstitial sequence completes, with
 * the extras HomeActivity reads.
 */
public class RecentItemClickListener implements RecyclerItemTouchHandler.RecyclerClickCallback {
    public final Recent_Activity owner;

    public RecentItemClickListener(Recent_Activity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View view, final int position) {
        AdManager.getInstance(owner).startInterstitialSequenceB(owner, new AdManager.Callback() {
            @Override
            public void onComplete() {
                Intent intent = new Intent(owner, HomeActivity.class);
                // The row is read from owner.matches when the ad sequence finishes, so position
                // must still be valid then. A null matchId becomes the text "null" through the ""
                // + concatenation. "Result" marks the match as finished for HomeActivity.
                intent.putExtra("MatchId", "" + owner.matches.get(position).getMatchId());
                intent.putExtra("MatchType", "Result");
                intent.putExtra("MatchT", owner.matches.get(position).getMatchTitle());
                intent.putExtra("Match", "" + owner.matches.get(position).getMatchName());
                owner.startActivity(intent);
            }
        }, "", AdManager.mainClickCountSwAd);
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
