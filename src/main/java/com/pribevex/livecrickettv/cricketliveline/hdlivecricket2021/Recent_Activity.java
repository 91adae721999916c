/*
 * Lists recent match results, fetched page by page over Retrofit, in a RecyclerView with
 * pull-to-refresh, a native banner ad and an ad-gated back action. onCreate asks for items 1 to 10
 * through loadMatches. Each successful response with data appends its items to the shared matches
 * list and rebuilds the adapter over that list. windowStart and windowEnd hold the last range that
 * returned data. Item taps go through RecyclerItemTouchHandler to a RecentItemClickListener, and
 * swipes go to a RecentRefreshListener; both are given this activity.
 */
package com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import app.cricket.scorecard.live.main.BaseActivity;
import app.cricket.scorecard.live.main.RecentItemClickListener;
import app.cricket.scorecard.live.main.RecentRefreshListener;
import app.match.adapters.MatchResultAdapter;
import app.cricket.scorecard.live.main.common.json.MatchResponse;
import app.match.util.RecyclerItemTouchHandler;
import app.ads.AdManager;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressWarnings("ALL")
public class Recent_Activity extends BaseActivity {



    public RecyclerView recyclerView;


    public SwipyRefreshLayout swipeRefreshLayout;

    public MatchResultAdapter adapter;
    public ImageView backButton;

    /**
     * This list is owned by the activity and only grows: every loaded page is appended and nothing
     * clears it.
     */
    public ArrayList<MatchResponse.MatchItem> matches;


    /**
     * The window is updated only after a non-empty response, so a request that fails or returns
     * nothing leaves it at the last range that had data.
     */
    public int windowStart ;
    public int windowEnd ;


    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).startInterstitialSequenceC(this, new AdManager.Callback() {
            @Override
            public void onComplete() {
                finish();


            }
        }, "", AdManager.mainClickCountSwAd);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent);
        windowStart = 1;
        windowEnd =10;
        // The request is started before matches and recyclerView are assigned. This still works
        // because Retrofit delivers enqueue callbacks on the main thread, which can only happen
        // after onCreate has returned.
        loadMatches(windowStart, windowEnd);
        matches = new ArrayList<MatchResponse.MatchItem>();
        recyclerView = findViewById(R.id.recyclerMatches);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Passes the activity itself into the click and refresh listeners, so they act on its
        // public fields and methods.
        recyclerView.addOnItemTouchListener(new RecyclerItemTouchHandler(getApplicationContext(), recyclerView, new RecentItemClickListener(this)));

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new RecentRefreshListener(this));
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark,
                R.color.colorPrimary, R.color.colorAccent);

        ViewGroup adContainer = findViewById(R.id.banner_containers);
        AdManager.getInstance(this).showNativeBanner(adContainer, AdManager.admobNative1Id, AdManager.facebookNativeBannerId);

        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance(Recent_Activity.this).startInterstitialSequenceC(Recent_Activity.this, new AdManager.Callback() {
                    @Override
                    public void onComplete() {
                        finish();
                    }
                }, "", AdManager.mainClickCountSwAd);

            }
        });
    }


    /**
     * Asks the server for the items from start to end, sent as the string query parameters start
     * and end. With no network it returns without any message. A failed call is only logged.
     */
    public final void loadMatches(final int start, final int end) {
        try {
            if (!isNetworkAvailable()) {
                return;
            }

            HashMap<String, String> qParams = new HashMap<>();
            qParams.put("start", start + "");
            qParams.put("end", end + "");

            final Call<MatchResponse> call = createService(AdManager.qurekaUrl).query(qParams);
            call.enqueue(new Callback<MatchResponse>() {
                @Override
                public void onFailure(Call<MatchResponse> call, Throwable t) {
                    Log.e("onFailure ", "" + t.getMessage());
                }

                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onResponse(Call<MatchResponse> call, Response<MatchResponse> response) {
                try {
                    // Only HTTP 200 is handled; any other code leaves the list and adapter as they
                    // are.
                    if (response.code() == 200) {

                        MatchResponse matchResponse = response.body();
                        // Example: after loading 1 to 10 (ten items), a call for 11 to 20 that
                        // returns ten items makes matches hold twenty, sets the window to 11 to
                        // 20, and scrolls to position 11.
                        if (response.body().getData() .size() > 0) {
                            windowStart = start;
                            windowEnd = end;
                            for (int i = 0; i < matchResponse.getData().size(); i++) {
                                matches.add(matchResponse.getData().get(i));
                            }

                            // A new adapter is made over the same growing list on every non-empty
                            // page, so the RecyclerView always shows the whole list.
                            adapter = new MatchResultAdapter(getApplicationContext(), matches, AdManager.qurekaUrl);
                            recyclerView.setAdapter(adapter);
                            recyclerView.scrollToPosition(start);
                            adapter.notifyDataSetChanged();
                        }
                        // On an empty page this refreshes the existing adapter, if one was ever
                        // set, without changing its data.
                        if (adapter != null) adapter.notifyDataSetChanged();
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

}
