/*
 * Shows finished matches in a RecyclerView, fetched from the server in windows of ten by index and
 * appended to one growing list. onCreateView builds the views, wires a tap handler and a swipe
 * handler, and requests the first window; the swipe handler calls loadMatches with the next
 * window. Each non-empty response extends matches, records its bounds as the current window and
 * rebinds the list. The windowStart, windowEnd and matches fields are shared with the two listener
 * classes.
 */
package app.match.detail;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Main.fragments.BaseFragment;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import app.ads.AdManager;
import app.cricket.scorecard.live.main.common.json.MatchResponse;
import app.match.adapters.MatchResultAdapter;
import app.match.util.RecyclerItemTouchHandler;
import app.util.LogUtil;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class MatchResultFragment extends BaseFragment
{
    public SwipyRefreshLayout refreshLayout;
    public View rootView;
    public RecyclerView recyclerView;
    public MatchResultAdapter matchAdapter;
    public int windowStart;
    public int windowEnd;
    public ArrayList<MatchResponse.MatchItem> matches;

    /**
     * start and end are sent as strings under those keys. When offline, nothing is requested and no
     * message is shown.
     */
    public final void loadMatches(final int start, final int end)
    {
        try
        {
            if (isNetworkAvailable())
            {
                HashMap requestBody = new HashMap<>();
                requestBody.put("start", "" + start);
                requestBody.put("end", "" + end);

                // The call is asynchronous and the fields below change only inside its callback,
                // so overlapping pulls append their windows in whichever order the responses
                // arrive.
                Call<MatchResponse> responseCall = createService(AdManager.qurekaUrl).getMatchResults(requestBody);
                responseCall.enqueue(new Callback<MatchResponse>() {
                    @Override
                    public void onFailure(Call<MatchResponse> call, Throwable t) {
                        // A failed request is only logged and leaves the list and the bounds
                        // unchanged.
                        Log.e("onFailure ", LogUtil.newBuilder("").append(t.getMessage()).toString());
                    }

                    @Override
                    public void onResponse(Call<MatchResponse> call, Response<MatchResponse> response) {

                        try {
                            if (response.code() == 200) {
                                int allMatchesSize = response.body().getData().size();
                                // A 200 with an empty data list also leaves the bounds alone, so
                                // the next pull asks for the same window again.
                                if (allMatchesSize > 0) {
                                    windowStart = start;
                                    windowEnd = end;
                                    for (int i = 0; i < response.body().getData().size(); i++) {
                                        // Items are appended, never replaced, so after windows
                                        // 1–10 and 11–20 the list holds both pages.
                                        matches.add(response.body().getData().get(i));
                                    }
                                    Log.e(" dataMatches ", "" + matches.size());
                                    // Every non-empty window creates a new adapter over the same
                                    // matches list, so earlier items stay visible.
                                    matchAdapter = new MatchResultAdapter(getActivity(), matches, AdManager.qurekaUrl);
                                    recyclerView.setAdapter(matchAdapter);
                                    // The requested start is used as the adapter index to scroll
                                    // to, e.g. 11 after the second window.
                                    recyclerView.scrollToPosition(start);
                                    matchAdapter.notifyDataSetChanged();
                                }
                                // If the first page is empty, matchAdapter is still null here.
                                if (matchAdapter != null) matchAdapter.notifyDataSetChanged();
                            }
                        }
                        catch (Exception e){
                            // Any exception while reading the body, such as a null body on a 200,
                            // is printed, and the list keeps whatever was added before it.
                            e.printStackTrace();
                        }
                    }
                });

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        rootView = inflater.inflate(R.layout.fragment_match_result, container, false);

        // The list must exist before loadMatches runs, because the callback appends to it.
        matches = new ArrayList<>();
        recyclerView = rootView.findViewById(R.id.recyclerMatches);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        // Row taps go to MatchClickListener, which reads matches by position.
        recyclerView.addOnItemTouchListener(new RecyclerItemTouchHandler(getActivity(), recyclerView, new MatchClickListener(this)));

        refreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(new MatchRefreshListener(this));
        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark,
                R.color.colorPrimary, R.color.colorAccent);

        // Windows run 1–10, then 11–20 and so on: the refresh listener asks for both fields plus 10,
        // and a window that arrives becomes the current one.
        windowStart = 1;
        windowEnd = 10;
        loadMatches(1, windowEnd);

        return rootView;
    }
}
