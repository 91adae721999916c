/*
 * Handles the reply to the match-stats request. On success it keeps only the first returned item:
 * it shows that item's detail text, stores it as the fragment's single match and builds the tabs
 * from it, then switches between the content and no-data layouts. On every path, including failure
 * and exceptions, the progress dialog is dismissed, and errors also show a toast.
 */
package app.match.detail;

import android.annotation.SuppressLint;
import android.view.View;

import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.R;

import app.cricket.scorecard.json.MatchStatsResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class MatchStatsCallback implements Callback<MatchStatsResponse> {

    public final MatchStatsFragment fragment;

    public MatchStatsCallback(final MatchStatsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(final Call<MatchStatsResponse> call, final Throwable t) {
        this.fragment.dismissProgress();
        this.fragment.showToast(this.fragment.context, this.fragment.context.getString(R.string.inter_conn_weak));
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onResponse(final Call<MatchStatsResponse> call, Response<MatchStatsResponse> response) {
        try {
            // A null body throws here and lands in the catch below, which dismisses progress and
            // shows the API error.
            if (response.body().isSuccess()) {

                // A fresh list for each reply, so populateTabs reads index 0 from this response
                // only.
                this.fragment.matches = new ArrayList<>();

                // An empty item list skips the tabs and leads to the no-data layout below; items
                // after the first are ignored.
                if (response.body().getItems().size() > 0) {
                    this.fragment.matchDetail.setText(response.body().getItems().get(0).getDetail());

                    this.fragment.matches.add(response.body().getItems().get(0));

                    MatchStatsFragment.populateTabs(this.fragment);

                }

                // The size here is 0 or 1, so this only tells whether the reply had any item.
                if (this.fragment.matches.size() > 0) {
                    this.fragment.mainLayout.setVisibility(View.VISIBLE);
                    this.fragment.noDataLayout.setVisibility(View.GONE);
                } else {
                    this.fragment.mainLayout.setVisibility(View.GONE);
                    this.fragment.noDataLayout.setVisibility(View.VISIBLE);
                }


                this.fragment.dismissProgress();
            } else {
                this.fragment.showToast(this.fragment.context, this.fragment.context.getString(R.string.api_error));
                this.fragment.dismissProgress();
            }
        } catch (Exception ignored) {
            this.fragment.showToast(this.fragment.context, this.fragment.context.getString(R.string.api_error));
            this.fragment.dismissProgress();
        }
    }
}
