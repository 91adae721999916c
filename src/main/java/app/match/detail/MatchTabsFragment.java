/*
 * Loads the odds for HomeActivity.matchId and shows them in two tabs on a NonSwipeableViewPager.
 * onCreateView binds the views, gives the pager a TeamAFragment and a TeamBFragment, then calls
 * reload. reload sends the request, and for a successful, non-empty answer showOdds splits the
 * rows and gives each page its own OddsAdapter. An empty list swaps the main layout for the
 * no-data layout. An answer with success false only raises a toast.
 */
package app.match.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Main.activities.HomeActivity;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Main.fragments.BaseFragment;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Main.utility.NonSwipeableViewPager;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.R;

import app.ads.AdManager;
import app.cricket.scorecard.live.core.match.json.OddsResponse;
import app.match.adapters.OddsAdapter;
import app.match.util.TabsPagerAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * The odds of HomeActivity.matchId in two tabs, one per batting team in the order the teams first
 * appear in the odds rows; a pull (RefreshListener) loads them again.
 */
public class MatchTabsFragment extends BaseFragment {

    /**
     * Rebuilt by each showOdds call. Rows for the first batting team go to firstTeamOdds, and
     * every other row goes to secondTeamOdds.
     */
    public ArrayList<OddsResponse.OddsItem> firstTeamOdds, secondTeamOdds;
    public LinearLayout mainLayout;
    public LinearLayout noDataLayout;
    public Context context;
    public SwipeRefreshLayout refreshLayout;
    public NonSwipeableViewPager viewPager;
    public TabsPagerAdapter tabsAdapter;
    public TabLayout tabLayout;
    public List<Fragment> fragments = new Vector<Fragment>();

    public final void reload() {
        // A fragment with no activity loads nothing.
        if (getActivity() == null) return;
        if (isNetworkAvailable()) {
            // The spinner shows for every networked load, including the first one from
            // onCreateView. Both onFailure and onResponse, including its catch, hide it again.
            showRefreshing(refreshLayout);
            HashMap<String, String> map = new HashMap<>();
            map.put("MatchId", "" + HomeActivity.matchId);
            createService(AdManager.qurekaUrl).getOdds(map).enqueue(new Callback<OddsResponse>() {
                @Override
                public void onFailure(Call<OddsResponse> call, Throwable t) {
                    hideRefreshing(refreshLayout);
                    // context is the activity captured in onCreateView.
                    showToast(context, context.getString(R.string.inter_conn_weak));
                }

                @Override
                public void onResponse(Call<OddsResponse> call, Response<OddsResponse> response) {
                    // A null body, or any exception while handling one, only stops the spinner and
                    // leaves the previous odds on screen.
                    try {
                        hideRefreshing(refreshLayout);
                        if (!response.body().isSuccess()) {
                            showToast(context, context.getString(R.string.api_error));
                        } else if (response.body().getData().isEmpty()) {
                            noDataLayout.setVisibility(View.VISIBLE);
                            mainLayout.setVisibility(View.GONE);
                        } else {
                            noDataLayout.setVisibility(View.GONE);
                            mainLayout.setVisibility(View.VISIBLE);
                            showOdds(response.body().getData());
                        }
                    } catch (Exception e) {
                        hideRefreshing(refreshLayout);
                    }
                }
            });
        } else {
            showToast(context, getString(R.string.no_internet));
        }
    }

    /** Splits the rows by batting team, names the tabs after the teams and fills both pages. */
    public void showOdds(ArrayList<OddsResponse.OddsItem> odds) {
        // The first row fixes the first team, and secondTeam takes the batting team of the last
        // row that differs. Example: rows batted by "IND", "IND", "AUS" give tabs "IND" and "AUS"
        // with two rows and one row. If every row has the same team, the second tab is titled ""
        // and gets an empty list.
        String firstTeam = odds.get(0).getBattingTeam(), secondTeam = "";
        firstTeamOdds = new ArrayList<>();
        secondTeamOdds = new ArrayList<>();
        for (OddsResponse.OddsItem item : odds) {
            // equalsIgnoreCase treats "ind" and "IND" as one team. A null battingTeam in a later
            // row goes to the second list.
            if (firstTeam.equalsIgnoreCase(item.getBattingTeam())) {
                firstTeamOdds.add(item);
            } else {
                secondTeam = item.getBattingTeam();
                secondTeamOdds.add(item);
            }
        }
        // Tabs are added only on the first load, and later loads rename them in place, so reloads
        // never grow the tab strip. The first tab is selected when it is added.
        if (tabLayout.getTabCount() == 0) {
            tabLayout.addTab(tabLayout.newTab().setText(firstTeam), true);
            tabLayout.addTab(tabLayout.newTab().setText(secondTeam), false);
        } else {
            tabLayout.getTabAt(0).setText(firstTeam);
            tabLayout.getTabAt(1).setText(secondTeam);
        }
        // The casts rely on onCreateView adding TeamAFragment before TeamBFragment. Each load
        // gives both pages a new adapter.
        TeamAFragment first = (TeamAFragment) tabsAdapter.getItem(0);
        first.recyclerView.setAdapter(new OddsAdapter(getActivity(), firstTeamOdds));
        TeamBFragment second = (TeamBFragment) tabsAdapter.getItem(1);
        second.recyclerView.setAdapter(new OddsAdapter(getActivity(), secondTeamOdds));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View v = inflater.inflate(R.layout.playing_xi_fragment, container, false);
        context = getActivity();
        mainLayout = v.findViewById(R.id.mainLL);
        noDataLayout = v.findViewById(R.id.noDataLy);
        tabLayout = v.findViewById(R.id.tabLayout);
        viewPager = v.findViewById(R.id.pager);
        refreshLayout = v.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark,
                R.color.colorPrimary, R.color.colorAccent);

        // Cleared first so a recreated view keeps none of an earlier view's pages, leaving exactly
        // the two the adapter is told about.
        fragments.clear();
        fragments.add(new TeamAFragment());
        fragments.add(new TeamBFragment());
        tabsAdapter = new TabsPagerAdapter(getChildFragmentManager(), 2, fragments);
        viewPager.setAdapter(tabsAdapter);
        tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));

        // The first load starts as soon as the view is built.
        reload();
        return v;
    }
}
