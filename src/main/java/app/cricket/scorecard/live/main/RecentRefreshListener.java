/*
 * Connects the swipe gesture on Recent_Activity's list to its paged loader, moving both window
 * bounds forward by ten.
 */
package app.cricket.scorecard.live.main;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Recent_Activity;

/**
 * A pull on the recent list, from either end, loads the next window: (1, 10) becomes (11, 20) once
 * that window arrives.
 */
public class RecentRefreshListener implements SwipyRefreshLayout.OnRefreshListener {
    public final Recent_Activity owner;

    public RecentRefreshListener(Recent_Activity owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // The spinner is cleared at once, not when loading ends. Neither bound changes here, so
        // every pull made before the new window arrives requests the same window.
        owner.swipeRefreshLayout.setRefreshing(false);
        owner.loadMatches(owner.windowStart + 10, owner.windowEnd + 10);
    }
}
