/*
 * Builds the playing XI view exactly as PlayingXiFragment does, then puts a PlayingRefreshListener
 * on the inherited refresh layout, so a pull on this fragment's screen refreshes through that
 * listener.
 */
package app.match.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The playing XI of a Test match: the same two team tabs as PlayingXiFragment, refreshed on a pull
 * through PlayingRefreshListener.
 */
public class TestPlayingXiFragment extends PlayingXiFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View v = super.onCreateView(inflater, container, bundle);
        refreshLayout.setOnRefreshListener(new PlayingRefreshListener(this));
        return v;
    }
}
