/*
 * Turns a tap on a match-result row into an interstitial ad sequence, then opens HomeActivity for
 * that match. onItemClick picks the ad variant from AdManager.useAlternateInterstitial. The
 * callback handed to AdManager builds the Intent only when its onComplete runs, and it reads the
 * row from the owner fragment's matches list at that moment. Long presses do nothing.
 */
package app.match.detail;

import android.content.Intent;
import android.view.View;

import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Main.activities.HomeActivity;

import app.ads.AdManager;
import app.match.util.RecyclerItemTouchHandler;

public class MatchClickListener implements RecyclerItemTouchHandler.RecyclerClickCallback
{
    public final MatchResultFragment owner;

    public MatchClickListener(MatchResultFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View view, final int position)
    {
        // Both branches send the same Intent; only the AdManager sequence method differs.
        if (AdManager.useAlternateInterstitial)
        {
            AdManager.getInstance(owner.getActivity()).startInterstitialSequenceD(owner.getActivity(), new AdManager.Callback() {
                @Override
                public void onComplete() {
                    Intent intent = new Intent(owner.getActivity(), HomeActivity.class);
                    // The row is looked up by position when the ad finishes, not at the tap, so
                    // the list must still hold that index then. The "" + prefix turns the id into
                    // a String extra.
                    intent.putExtra("MatchId", "" + owner.matches.get(position).getMatchId());
                    // From this listener, MatchType is always "Result".
                    intent.putExtra("MatchType", "Result");
                    intent.putExtra("MatchT", owner.matches.get(position).getMatchTitle());
                    intent.putExtra("Match", "" + owner.matches.get(position).getMatchName());
                    owner.startActivity(intent);
                }
            }, "", AdManager.mainClickCountSwAd);
        }else {
            AdManager.getInstance(owner.getActivity()).startInterstitialSequenceB(owner.getActivity(), new AdManager.Callback() {
                @Override
                public void onComplete() {
                    Intent intent = new Intent(owner.getActivity(), HomeActivity.class);
                    intent.putExtra("MatchId", "" + owner.matches.get(position).getMatchId());
                    intent.putExtra("MatchType", "Result");
                    intent.putExtra("MatchT", owner.matches.get(position).getMatchTitle());
                    intent.putExtra("Match", "" + owner.matches.get(position).getMatchName());
                    owner.startActivity(intent);
                }
            }, "", AdManager.mainClickCountSwAd);
        }
    }

    @Override
    public void onItemLongClick(View view, int position)
    {

    }
}
