/*
 * Receives the player-list reply that MatchResultAdapter requested for one row and turns it into
 * one score line per side. Items whose team is "Team A", in any case, go to side A, and every
 * other item goes to side B. The score strings and player lists are stored on the shared adapter
 * and written into the holder captured when the request was sent. A failed call or a reply not
 * marked successful leaves the holder's score views as they were.
 */
package app.match.adapters;

import android.annotation.SuppressLint;
import android.util.Log;

import app.cricket.scorecard.live.core.match.json.response.PlayerResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class TeamsCallback implements Callback<PlayerResponse> {
    public final MatchResultAdapter.MatchResultViewHolder holder;
    public final MatchResultAdapter adapter;

    public TeamsCallback(MatchResultAdapter adapter, MatchResultAdapter.MatchResultViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onResponse(Call<PlayerResponse> call, Response<PlayerResponse> response) {
        try {
            if (response.body().isSuccess()) {
                // The lists and score strings are reset on each reply, so a side with no items
                // shows no score.
                adapter.teamAPlayers = new ArrayList<>();
                adapter.teamBPlayers = new ArrayList<>();
                adapter.teamAScore = adapter.teamBScore = "";
                int len = response.body().getData().size();
                if (len > 0) {
                    for (int i = 0; i < len; i++) {
                        if (response.body().getData().get(i).getTeam().equalsIgnoreCase("Team A")) {
                            // Each matching item overwrites the side's score, so the last Team A
                            // item decides the text. A score of 145/3 with overs 18.2 gives "145/3
                            // (18.2) ", with a trailing space.
                            adapter.teamAScore = response.body().getData().get(i).getScore() + " (" + response.body().getData().get(i).getOvers() + ") ";
                            adapter.teamAPlayers.add(response.body().getData().get(i));
                        } else {
                            adapter.teamBScore = response.body().getData().get(i).getScore() + " (" + response.body().getData().get(i).getOvers() + ") ";
                            adapter.teamBPlayers.add(response.body().getData().get(i));
                        }
                        Log.e("check166", "refreshTabs: " + adapter.teamAScore);
                        // The views are refreshed inside the loop after every item, so the final
                        // text matches the last values seen; a reply with no items never touches
                        // the views.
                        holder.teamA.setText(adapter.teamAScore);
                        holder.teamB.setText(adapter.teamBScore);

                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onFailure(Call<PlayerResponse> call, Throwable t) {

    }
}
