/*
 * Shows a live list of matches in a RecyclerView and keeps it current by polling the server once
 * per second from a single-thread scheduled executor. On each tick with a network, it enqueues a
 * match-list call, and MatchListCallback refills the shared matches list and stops the swipe
 * indicator. The timer is started in onCreateView and again in onResume, and is torn down in
 * onStop. The null check on the executor makes a second start a no-op, and onStop clears the
 * executor so the next onResume creates a fresh one.
 */
package app.match.detail;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Main.fragments.BaseFragment;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Main.utility.CricketGround;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.R;

import app.ads.AdManager;
import app.match.util.RecyclerItemTouchHandler;
import app.cricket.scorecard.json.list.MatchListItem;
import app.match.adapters.LiveMatchesAdapter;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class MatchListFragment extends BaseFragment {

    /**
     * Created in onCreateView and passed to the adapter; MatchListCallback clears and refills this
     * instance rather than assigning a new one.
     */
    public ArrayList<MatchListItem> matches;
    public RecyclerView recyclerView;
    public LiveMatchesAdapter adapter;
    public SharedPreferences prefs;
    public SwipeRefreshLayout swipeRefresh;
    public String cachedValue;
    /**
     * Non-null exactly while a polling timer is scheduled; startRefreshTimer and onStop use it as
     * the running flag.
     */
    public ScheduledExecutorService refreshExecutor;
    public ScheduledFuture<?> refreshTask;
    public View rootView;
    public int refreshCount = 0;


    /**
     * Writes only when the stored value is empty or differs from the new one. For example, with
     * "abc" stored, "abc" causes no write and "abd" is written. apply() persists asynchronously,
     * and the method does nothing while prefs is still null, before onCreateView has run.
     */
    public static void savePreference(MatchListFragment fragment, String key, String value) {
        if (fragment.prefs != null) {
            String storedValue = fragment.prefs.getString(key, "");
            if (TextUtils.isEmpty(storedValue)) {
                SharedPreferences.Editor ed = fragment.prefs.edit();
                ed.putString(key, value);
                ed.apply();
            } else if (!fragment.prefs.getString(key, "").equals(value)) {
                SharedPreferences.Editor ed = fragment.prefs.edit();
                ed.putString(key, value);
                ed.apply();
            }
        }
    }

    public final void startRefreshTimer() {
        try {
            // Keeps onResume, which follows onCreateView, from starting a second executor while
            // one is already running.
            if (refreshExecutor == null) {
                // Single thread, so ticks never overlap; the first tick runs immediately. Each
                // tick only enqueues, so with a slow server several calls can be in flight and
                // each reply refills the list.
                refreshExecutor = Executors.newSingleThreadScheduledExecutor();
                // polls the match list once per second
                refreshTask = refreshExecutor.scheduleAtFixedRate(new Runnable() {
                    @Override
                    public void run() {
                        refreshCount = refreshCount + 1;
                        try {
                            // Runs on the executor thread; Retrofit's Android callbacks arrive on
                            // the main thread, where the callback touches the views.
                            if (isNetworkAvailable()) {
                                final Call<ArrayList<MatchListItem>> call = createService(AdManager.qurekaUrl).getMatchList();
                                call.enqueue(new MatchListCallback(MatchListFragment.this));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 0, 1, TimeUnit.SECONDS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.activity_multiple_match, container,
                false);

        // Comes from the app-wide singleton, so footer values saved here outlive this fragment.
        prefs = CricketGround.getInstance().preferences;
        matches = new ArrayList<>();
        recyclerView = rootView.findViewById(R.id.recyclerMatches);
        this.adapter = new LiveMatchesAdapter(this.getActivity(), MatchListFragment.this.matches, "http://team-images.example/ManagePlaying/TeamImages/");
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());

        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.addOnItemTouchListener(new RecyclerItemTouchHandler(getActivity(),
                this.recyclerView, new MatchItemClickListener(this)));
        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setRefreshing(false);
        // Pull-to-refresh is disabled, so the indicator is only shown in code and hidden by the
        // callback after a successful response.
        swipeRefresh.setEnabled(false);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
        this.showRefreshing(this.swipeRefresh);
        startRefreshTimer();
        this.dismissProgress();

        return rootView;
    }

    @Override
    public void onResume() {
        startRefreshTimer();
        super.onResume();
    }


    @Override
    public void onStop() {
        super.onStop();

        if (refreshExecutor != null) {
            // Cancels the task with interrupt, shuts the executor down and clears the field so a
            // later onResume can start anew.
            refreshTask.cancel(true);
            refreshExecutor.shutdownNow();
            refreshExecutor = null;
        }
    }
}
