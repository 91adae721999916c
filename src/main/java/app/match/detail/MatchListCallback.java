/*
 * Handles the reply to the match-list request. On HTTP 200 it empties the fragment's shared
 * matches list and refills it with the returned items in server order, then notifies the adapter
 * and hides the refresh indicator. Along the way it parses each item's embedded match JSON with
 * Gson and stores any non-empty ground footer text, footer url and redirect through
 * MatchListFragment.savePreference. Failures are only logged, so the list keeps its previous
 * contents until a later poll succeeds.
 */
package app.match.detail;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import app.cricket.scorecard.json.MatchData;
import app.cricket.scorecard.json.MatchResponse;
import app.cricket.scorecard.json.list.MatchListItem;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class MatchListCallback implements Callback<ArrayList<MatchListItem>> {

    /**
     * Fragment whose matches list, adapter, swipe layout and preferences this callback updates.
     */
    public final MatchListFragment fragment;


    public MatchListCallback(final MatchListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onFailure(final Call<ArrayList<MatchListItem>> call, final Throwable t) {
        // Only logs; nothing is retried here, and the fragment's one-second timer sends the next
        // request.
        Log.e("onFailure ", "" + t.getMessage());
    }
    @Override
    public void onResponse(final Call<ArrayList<MatchListItem>> call, final Response<ArrayList<MatchListItem>> response) {
        try {
            // Any other status code leaves the list, the adapter and the refresh indicator
            // untouched.
            if (response.code() == 200) {
                // The same list instance is cleared and refilled rather than replaced, so each
                // successful poll shows exactly the returned items instead of appending
                // duplicates.
                fragment.matches.clear();
                for (int i = 0; i < response.body().size(); i++) {
                    MatchResponse matchResponse = null;
                    // A null or empty json string, or one without a data block, skips the footer
                    // values, but the item is still added below.
                    if (!TextUtils.isEmpty(response.body().get(i).getMatchJson())) {
                        matchResponse = new Gson().fromJson(response.body().get(i).getMatchJson(), MatchResponse.class);
                        if (matchResponse != null && matchResponse.getJsondata() != null) {
                            MatchData jsonData = matchResponse.getJsondata();
                            if (!TextUtils.isEmpty(jsonData.getGroundfooter())) {
                                // Trimmed before storing; savePreference skips the write when the
                                // stored value already matches, so repeated polls with the same
                                // footer cause no writes.
                                MatchListFragment.savePreference(fragment, "starMainfooter", jsonData.getGroundfooter().trim());
                            }
                            if (!TextUtils.isEmpty(jsonData.getGroundfooterurl())) {
                                MatchListFragment.savePreference(fragment, "starMainfooterurl", jsonData.getGroundfooterurl().trim());
                            }
                            if (!TextUtils.isEmpty(jsonData.getGroundredirect())) {
                                // Unlike the two values above, the redirect is stored untrimmed.
                                MatchListFragment.savePreference(fragment, "starMainfooterredirect", jsonData.getGroundredirect());
                            }
                        }
                    }
                    fragment.matches.add(response.body().get(i));
                }
                // Runs only after the whole list is rebuilt, so the adapter sees the complete new
                // contents in one change.
                this.fragment.adapter.notifyDataSetChanged();
                fragment.hideRefreshing(fragment.swipeRefresh);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("check286", "onResponse: " + e);
        }
    }
}
