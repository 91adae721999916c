/*
 * Shows statistics for the match whose id is in HomeActivity.matchId. onCreateView binds the
 * views, posts that id and hands the reply to MatchStatsCallback. The callback fills matches and
 * calls populateTabs, which turns up to three titled sections of the first item into
 * WebViewFragment pages inside a ViewPager. Views must be bound before the request is sent because
 * the callback writes to them directly.
 */
package app.match.detail;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Main.activities.HomeActivity;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Main.fragments.BaseFragment;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.R;

import app.ads.AdManager;
import app.cricket.scorecard.json.MatchStatsResponse;
import app.match.adapters.MatchPagerAdapter;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

public class MatchStatsFragment extends BaseFragment {

    Vector<Fragment> fragments = new Vector<>();
    public ArrayList<MatchStatsResponse.StatsItem> matches;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TextView matchDetail;
    public Context context;
    public LinearLayout mainLayout;
    public LinearLayout noDataLayout;


    /**
     * Requires matches to hold at least one item, since every check reads index 0. Each of
     * sections A, B and C becomes a page only if its title is non-null and non-empty, and pages
     * keep the order A, B, C. For example, titles "Info", "" and "Squads" give two tabs, Info then
     * Squads. Each page receives its section body under the "webViewData" argument key.
     */
    public static void populateTabs(MatchStatsFragment fragment) {

        // Needs the fragment attached at call time; the pages go into its child fragment manager,
        // so they leave with it and a later stats screen gets its own.
        MatchPagerAdapter adapter = new MatchPagerAdapter(fragment.getChildFragmentManager());
        if (!(fragment.matches.get(0).getTitleA() == null || fragment.matches.get(0).getTitleA().length() <= 0)) {
            Fragment webViewFragment = new WebViewFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("webViewData", fragment.matches.get(0).getBodyA());
            webViewFragment.setArguments(bundle);
            String title = fragment.matches.get(0).getTitleA();
            fragment.matches.get(0).getBodyA();
            adapter.fragments.add(webViewFragment);
            adapter.titles.add(title);
            Log.e(" addFragment ", " addFragment ");
        }
        if (!(fragment.matches.get(0).getTitleB() == null || fragment.matches.get(0).getTitleB().length() <= 0)) {
            Fragment webViewFragment = new WebViewFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("webViewData", fragment.matches.get(0).getBodyB());
            webViewFragment.setArguments(bundle);
            String title = fragment.matches.get(0).getTitleB();
            fragment.matches.get(0).getBodyB();
            adapter.fragments.add(webViewFragment);
            adapter.titles.add(title);
            Log.e(" addFragment ", " addFragment ");
        }
        if (!(fragment.matches.get(0).getTitleC() == null || fragment.matches.get(0).getTitleC().length() <= 0)) {
            Fragment webViewFragment = new WebViewFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("webViewData", fragment.matches.get(0).getBodyC());
            webViewFragment.setArguments(bundle);
            String title = fragment.matches.get(0).getTitleC();
            fragment.matches.get(0).getBodyC();
            adapter.fragments.add(webViewFragment);
            adapter.titles.add(title);
            Log.e(" addFragment ", " addFragment ");
        }
        // Set only after all pages are added, so the pager and its tabs see the final page list at
        // once.
        fragment.viewPager.setAdapter(adapter);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        final View v = inflater.inflate(R.layout.fragment_match_stats, container, false);
        // Kept in a field because the callback needs it for strings and toasts after the request
        // returns.
        context = getActivity();

        mainLayout = v.findViewById(R.id.mainLy);
        noDataLayout = v.findViewById(R.id.noDataLy);

        tabLayout = v.findViewById(R.id.sliding_tabs);
        viewPager = v.findViewById(R.id.viewPager);
        // Bound before any pages exist; tabs appear once populateTabs gives the pager its adapter.
        tabLayout.setupWithViewPager(viewPager);

        matchDetail = v.findViewById(R.id.matchDetail);

        // Without an activity no request is sent and the layout is returned with nothing loaded.
        if (getActivity() != null)
            try {

                if (isNetworkAvailable()) {

                    showProgress("Loading..");

                    HashMap<String, String> map = new HashMap<>();
                    // The id is sent as text under the "MatchId" key; concatenation converts it
                    // whatever its type.
                    map.put("MatchId", "" + HomeActivity.matchId);
                    final Call<MatchStatsResponse> call = this.createService(AdManager.qurekaUrl).postMatchStats(map);
                    call.enqueue(new MatchStatsCallback(this));
                } else {
                    showToast(context, getString(R.string.no_internet));
                }
            } catch (Exception ignored) {
            }


        return v;
    }
}
