/*
 * Shows the upcoming match schedule in a list and reloads it on a pull and once when the view is
 * first built. onCreateView ties a list adapter to one ArrayList and then calls onRefresh, which
 * requests the schedule from the service at AdManager.qurekaUrl. A good answer refills that same
 * list in place and tells the adapter to redraw. Each network callback first checks isAdded, so
 * nothing touches a fragment that has already left its activity.
 */
package app.match.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Main.fragments.BaseFragment;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.R;

import app.ads.AdManager;
import app.cricket.scorecard.live.main.common.json.schedule.ScheduleResponse;
import app.match.adapters.UpcomingAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

/**
 * Upcoming tab of the fast live line: the match schedule from the server, refreshed on a pull.
 */
public class UpcomingMatchFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public UpcomingAdapter adapter;
    public ArrayList<ScheduleResponse.ScheduleItem> matches;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_multiple_match, container, false);

        // The adapter keeps this list object; each answer refills it in place.
        matches = new ArrayList<>();
        recyclerView = rootView.findViewById(R.id.recyclerMatches);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new UpcomingAdapter(getActivity(), matches, true);
        recyclerView.setAdapter(adapter);

        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark,
                R.color.colorPrimary, R.color.colorAccent);
        // Loads at once, so the spinner is already showing when the view is returned; offline, the
        // list stays empty and only the toast appears.
        onRefresh();
        return rootView;
    }

    /**
     * Asks for the schedule. Offline, it tells the user and leaves the list as it is.
     */
    @Override
    public void onRefresh() {
        if (!isNetworkAvailable()) {
            hideRefreshing(swipeRefresh);
            showToast(getActivity(), getString(R.string.no_internet));
            return;
        }
        showRefreshing(swipeRefresh);
        // Enqueued, so onRefresh returns at once; exactly one of the two callbacks below later
        // hides the spinner.
        createService(AdManager.qurekaUrl).fetch().enqueue(new Callback<ScheduleResponse>() {
            @Override
            public void onFailure(Call<ScheduleResponse> call, Throwable t) {
                // The answer may come after the user left this tab.
                if (!isAdded()) {
                    return;
                }
                hideRefreshing(swipeRefresh);
                // A network failure keeps the rows already shown, unlike a good answer, which
                // replaces them.
                showToast(getActivity(), getString(R.string.inter_conn_weak));
            }

            @Override
            public void onResponse(Call<ScheduleResponse> call, Response<ScheduleResponse> response) {
                if (!isAdded()) {
                    return;
                }
                hideRefreshing(swipeRefresh);
                // A missing body or an answer whose success flag is false is treated as an error,
                // and the current rows stay.
                if (response.body() == null || !response.body().isSuccess()) {
                    showToast(getActivity(), getString(R.string.api_error));
                    return;
                }
                // Clear then addAll replaces the rows wholesale; an answer carrying an empty data
                // list leaves the list empty.
                matches.clear();
                matches.addAll(response.body().getData());
                // A full redraw, since rows may have been added, removed or changed in any mix.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
