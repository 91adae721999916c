/*
 * Forwards a pull-to-refresh gesture to PlayingXiFragment, which reloads its player list through
 * loadPlayers.
 */
package app.match.detail;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {

    public final PlayingXiFragment fragment;

    public RefreshListener2(PlayingXiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadPlayers();
    }
}
