/*
 * Shows upcoming match schedules from a Retrofit fetch in a RecyclerView with pull-to-refresh,
 * plus a native banner ad and an ad-gated back action. loadSchedules is called from onCreate, and
 * the swipe gesture goes to a ScheduleRefreshListener that is given this activity. Each successful
 * non-empty response builds a new schedules list and adapter, which replace the ones shown before.
 * On every outcome of the call, the refresh spinner is stopped through stopRefresh.
 */
package com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;

import app.cricket.scorecard.live.main.BaseActivity;
import app.cricket.scorecard.live.main.ScheduleRefreshListener;
import app.match.adapters.UpcomingAdapter;
import app.cricket.scorecard.live.main.common.json.schedule.ScheduleResponse;
import app.ads.AdManager;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class Schedules_Activity extends BaseActivity {


    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public UpcomingAdapter adapter;
    public ImageView backButton;

    /**
     * Replaced with a new list on each successful response, so earlier items are not kept.
     */
    public ArrayList<ScheduleResponse.ScheduleItem> schedules;



    public static final int startIndex = 0;



    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).startInterstitialSequenceC(this, new AdManager.Callback() {
            @Override
            public void onComplete() {
                finish();


            }
        }, "", AdManager.mainClickCountSwAd);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedules_main);

        recyclerView = findViewById(R.id.recyclerUpcoming);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext().getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        // The listener gets the activity itself and can reach loadSchedules and the public fields
        // through it.
        swipeRefreshLayout.setOnRefreshListener(new ScheduleRefreshListener(this));
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark,
                R.color.colorPrimary, R.color.colorAccent);
        // Called after swipeRefreshLayout is assigned, so the spinner check in loadSchedules finds
        // the layout and can turn it on.
        loadSchedules();


        ViewGroup adContainer = findViewById(R.id.banner_container);
        AdManager.getInstance(this).showNativeBanner(adContainer, AdManager.admobNative1Id, AdManager.facebookNativeBannerId);
        backButton =findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance(Schedules_Activity.this).startInterstitialSequenceC(Schedules_Activity.this, new AdManager.Callback() {
                    @Override
                    public void onComplete() {
                        finish();
                    }
                }, "", AdManager.mainClickCountSwAd);

            }
        });

    }

    /**
     * Fetches the whole schedule with no paging parameters. It returns early, with a no-internet
     * toast, when the network is down, and it shows a weak-connection toast when the call fails.
     */
    public final void loadSchedules() {
        try {
            if (getApplicationContext() == null) {
                return;
            }

            if (!isNetworkAvailable()) {
                showToast(getApplicationContext(), getString(R.string.no_internet));
                return;
            }

            // Turns the spinner on only when the layout exists and is not refreshing yet.
            if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
            }



            // enqueue runs the request off the main thread and delivers onResponse or onFailure on
            // the main thread, so the UI calls inside them need no extra posting.
            final Call<ScheduleResponse> call = createService(AdManager.qurekaUrl).fetch();
            call.enqueue(new Callback<ScheduleResponse>() {
                @Override
                public void onFailure(Call<ScheduleResponse> call, Throwable t) {
                    stopRefresh(swipeRefreshLayout);
                    showToast(getApplicationContext(), getString(R.string.inter_conn_weak));
                }

                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onResponse(Call<ScheduleResponse> call, Response<ScheduleResponse> response) {
                    try {

                        // A null body throws here and goes to the catch below, which only stops
                        // the spinner.
                        if (response.body().isSuccess()) {
                            schedules = new ArrayList<ScheduleResponse.ScheduleItem>();
                            int len = response.body().getData().size();

                            // With zero items the old adapter stays in place, though schedules
                            // already points to the new, empty list.
                            if (len > 0) {
                                for (int i = 0; i < len; i++) {
                                    // Each item is copied field by field into a new ScheduleItem.
                                    // Only these ten fields carry over, and any other field of
                                    // the response item is left at its default.
                                    ScheduleResponse.ScheduleItem schedule = new ScheduleResponse.ScheduleItem();
                                    schedule.setTitle(response.body().getData().get(i).getTitle());
                                    schedule.setMatchTime(response.body().getData().get(i).getMatchTime());
                                    schedule.setVenue(response.body().getData().get(i).getVenue());
                                    schedule.setSeries(response.body().getData().get(i).getSeries());
                                    schedule.setTeamA(response.body().getData().get(i).getTeamA());
                                    schedule.setTeamB(response.body().getData().get(i).getTeamB());
                                    schedule.setTeamAFlag(response.body().getData().get(i).getTeamAFlag());
                                    schedule.setTeamBFlag(response.body().getData().get(i).getTeamBFlag());
                                    schedule.setMatchDate(response.body().getData().get(i).getMatchDate());
                                    schedule.setImageBaseUrl(response.body().getData().get(i).getImageBaseUrl());
                                    schedules.add(schedule);
                                }
                                //update the list view
                                adapter = new UpcomingAdapter(getApplicationContext(), schedules, false);
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                            // Runs whether or not items were found, so an empty success still ends
                            // the refresh.
                            stopRefresh(swipeRefreshLayout);

                        } else {
                            // A response not marked as success stops the spinner, shows an API
                            // error toast and keeps the current list.
                            stopRefresh(swipeRefreshLayout);
                            showToast(getApplicationContext(), getString(R.string.api_error));
                        }
                    } catch (Exception ex) {
                        // Any exception while building the list stops the spinner and shows no
                        // message.
                        stopRefresh(swipeRefreshLayout);
                    }
                }
            });
        } catch (Exception ex) {

        }
    }


}
