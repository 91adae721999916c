package app.match.detail;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import app.util.LogUtil;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

public class MatchRefreshListener implements SwipyRefreshLayout.OnRefreshListener
{
    public final MatchResultFragment owner;

    public MatchRefreshListener(MatchResultFragment owner)
    {
        this.owner = owner;
    }

    /**
     * Both directions load the next window. Each pull asks for both bounds plus 10, e.g. (1, 10)
     * becomes (11, 20); the bounds move only when that window arrives.
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection refreshDirection)
    {
        LogUtil.appendAndLog(LogUtil.newBuilder("Refresh triggered at "),
                refreshDirection == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom", "MainActivity");
        owner.refreshLayout.setRefreshing(false);
        owner.loadMatches(owner.windowStart + 10, owner.windowEnd + 10);
    }
}
