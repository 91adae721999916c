/*
 * Forwards every swipe-to-refresh gesture on its layout to loadPlayers on the
 * TestPlayingXiFragment passed in.
 */
package app.match.detail;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class PlayingRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    public final TestPlayingXiFragment owner;

    public PlayingRefreshListener(TestPlayingXiFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onRefresh()
    {
        owner.loadPlayers();
    }
}
