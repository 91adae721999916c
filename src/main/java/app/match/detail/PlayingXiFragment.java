/*
 * Shows the playing eleven of the current match as two tabs, with one list per team. onCreateView
 * builds the views, requests the players and creates the Team A and Team B pages inside a
 * non-swipeable pager. When the player list arrives, loadPlayers splits it by team, names the tabs
 * through setTabTitles and gives each page's RecyclerView a new PlayerAdapter. An empty list swaps
 * the content for a no-data layout.
 */
package app.match.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Main.activities.HomeActivity;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Main.fragments.BaseFragment;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Main.utility.CricketGround;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Main.utility.NonSwipeableViewPager;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.R;

import app.ads.AdManager;
import app.cricket.scorecard.live.core.match.json.response.PlayerResponse;
import app.match.adapters.PlayerAdapter;
import app.match.util.TabsPagerAdapter;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class PlayingXiFragment extends BaseFragment
{

    public ArrayList<PlayerResponse.PlayerItem> teamAPlayers, teamBPlayers;
    public LinearLayout mainLayout;
    public LinearLayout noDataLayout;
    public Context context;
    public SwipeRefreshLayout refreshLayout;

    public NonSwipeableViewPager viewPager;
    public TabsPagerAdapter tabsAdapter;
    public TabLayout tabLayout;
    public List<Fragment> fragments = new Vector<Fragment>();

    public final void loadPlayers()
    {
        try
        {
        // Without an attached activity, nothing is requested and no message is shown.
        if (getActivity() == null) return;
        if (isNetworkAvailable())
        {
            // The spinner is shown here, and every path of the callback below hides it again.
            showRefreshing(refreshLayout);

            HashMap requestBody = new HashMap<>();
            // The match is identified by the static HomeActivity.matchId, sent as a string.
            requestBody.put("MatchId", "" + HomeActivity.matchId);
            Log.e("TAG129", "getAllPlayers: " + requestBody);
            Call<PlayerResponse> responseCall = createService(AdManager.qurekaUrl).getAllPlayers(requestBody);
            responseCall.enqueue(new Callback<PlayerResponse>() {
                @Override
                public void onFailure(Call<PlayerResponse> call, Throwable t) {
                    hideRefreshing(refreshLayout);
                    // context is the activity captured in onCreateView.
                    showToast(context, context.getString(R.string.inter_conn_weak));
                }

                @SuppressLint("WrongConstant")
                @Override
                public void onResponse(Call<PlayerResponse> call, Response<PlayerResponse> response) {
                    try
                    {
                        // When isSuccess() is false, only the spinner is hidden; the views are left
                        // as they were.
                        if (response.body().isSuccess())
                        {
                            refreshLayout.setVisibility(View.VISIBLE);
                            mainLayout.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                            // Fresh lists are built on every successful response, so a refresh
                            // replaces the players rather than appending to them.
                            teamAPlayers = new ArrayList<>();
                            teamBPlayers = new ArrayList<>();
                            String teamATitle = null, teamBTitle = null;

                            int size = response.body().getData().size();
                            if (size > 0) {
                                for (int i = 0; i < size; i++) {
                                    // Players whose team field equals "Team A", ignoring case, go
                                    // to the first tab; every other value goes to the second.
                                    if (response.body().getData().get(i).getTeam().equalsIgnoreCase("Team A")) {
                                        // The title is overwritten for each player, so the last
                                        // player of each team sets it, e.g. "Name (ABC) " with a
                                        // trailing space. A team with no players leaves its title
                                        // null.
                                        teamATitle = response.body().getData().get(i).getTeamName() + " (" + response.body().getData().get(i).getShortName() + ") ";
                                        teamAPlayers.add(response.body().getData().get(i));
                                    } else {
                                        teamBTitle = response.body().getData().get(i).getTeamName() + " (" + response.body().getData().get(i).getShortName() + ") ";
                                        teamBPlayers.add(response.body().getData().get(i));
                                    }
                                }
                                Log.e("TAG156", "onResponse: " + teamATitle);
                                Log.e("TAG157", "onResponse: " + teamBTitle);
                                setTabTitles(teamATitle, teamBTitle);
                                // The casts rely on pages 0 and 1 being the Team A and Team B
                                // fragments added in onCreateView. They also rely on those pages'
                                // views already existing, since recyclerView is assigned in their
                                // onCreateView; otherwise the exception ends in the catch below.
                                TeamAFragment teamAFragment = (TeamAFragment) tabsAdapter.getItem(0);
                                teamAFragment.adapter = new PlayerAdapter(teamAFragment.getActivity(), teamAPlayers,
                                        "http://scores.example/ManagePlaying/PlayerImage/");
                                teamAFragment.recyclerView.setAdapter(teamAFragment.adapter);
                                TeamBFragment teamBFragment = (TeamBFragment) tabsAdapter.getItem(1);
                                teamBFragment.adapter = new PlayerAdapter(teamBFragment.getActivity(), teamBPlayers,
                                        "http://scores.example/ManagePlaying/PlayerImage/");
                                teamBFragment.recyclerView.setAdapter(teamBFragment.adapter);
                                hideRefreshing(refreshLayout);
                            } else {
                                hideRefreshing(refreshLayout);
                                noDataLayout.setVisibility(View.VISIBLE);
                                mainLayout.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.GONE);
                            }
                        } else {
                            hideRefreshing(refreshLayout);
                        }
                    }
                    catch (Exception e)
                    {
                        hideRefreshing(refreshLayout);
                    }
                }
            });

        }
        else
        {
            // When offline, only a toast is shown and no spinner is started.
            showToast(context, getString(R.string.no_internet));
        }
         }catch (Exception e){}
    }

    /**
     * Adds the two team tabs on the first call and renames them on later calls. On the first call,
     * addTab's second argument is true only for the first tab, because the count is already 1 when
     * the second is added, so the first tab starts selected. Later calls set text only on tabs
     * that exist. Fill gravity is set after the try, so it runs even if renaming fails.
     */
    public void setTabTitles(String firstTitle, String secondTitle) {
        try

        {
            if (tabLayout.getTabCount() == 0) {
                TabLayout.Tab firstTab = tabLayout.newTab();
                firstTab.setText(firstTitle);
                tabLayout.addTab(firstTab, tabLayout.getTabCount() == 0);
                TabLayout.Tab secondTab = tabLayout.newTab();
                secondTab.setText(secondTitle);
                tabLayout.addTab(secondTab, tabLayout.getTabCount() == 0);
            } else if (tabLayout.getTabCount() >= 0) {
                TabLayout.Tab firstTab = tabLayout.getTabAt(0);
                if (firstTab != null)
                    firstTab.setText(firstTitle);
                TabLayout.Tab secondTab = tabLayout.getTabAt(1);
                if (secondTab != null)
                    secondTab.setText(secondTitle);
            }

        }
        catch (Exception e)
        {

        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle bundle)
    {
        View v = inflater.inflate(R.layout.playing_xi_fragment, container, false);
        SharedPreferences sp = CricketGround.getInstance().preferences;
        // The activity is kept as the context for the toasts and strings used by the callbacks.
        context = getActivity();
        mainLayout = v.findViewById(R.id.mainLL);
        noDataLayout = v.findViewById(R.id.noDataLy);

        tabLayout = v.findViewById(R.id.tabLayout);
        tabLayout = v.findViewById(R.id.tabLayout);
        viewPager = v.findViewById(R.id.pager);


        refreshLayout = v.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(new RefreshListener2(this));
        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark,
                R.color.colorPrimary, R.color.colorAccent);

        // loadPlayers only enqueues the request; its handler reads tabsAdapter and the team pages,
        // which are assigned just below.
        loadPlayers();

        // fragments is a field created with the instance, so clearing it keeps the list at two
        // pages if the view is built again.
        fragments.clear();
        fragments.add(new TeamAFragment());
        fragments.add(new TeamBFragment());
        // The adapter gets the tab count at this point; in this code, tabs are only added later,
        // by setTabTitles, when the players arrive.
        tabsAdapter = new TabsPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount(), fragments);
        viewPager.setAdapter(tabsAdapter);

        tabLayout.setOnTabSelectedListener(new TabSelectedListener(this));

        return v;
    }
}
