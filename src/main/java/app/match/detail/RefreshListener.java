/*
 * Connects a SwipeRefreshLayout to the host fragment: each pull-down gesture calls host.reload()
 * and nothing else.
 */
package app.match.detail;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MatchTabsFragment host;

    public RefreshListener(MatchTabsFragment host) {
        this.host = host;
    }

    @Override
    public void onRefresh() {
        host.reload();
    }
}
