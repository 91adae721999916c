/*
 * Forwards each scheduled run to the main thread. There it asks whichever fragment fills
 * main_container to reload, if that fragment is one of the two types it knows.
 */
package app.cricket.live.score.core.main.tasks;

import androidx.fragment.app.Fragment;

import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Main.activities.HomeActivity;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.R;

import app.match.detail.MatchTabsFragment;
import app.match.detail.PlayingXiFragment;

/**
 * HomeActivity's scheduled refresh: runs on the scheduler's thread and reloads, on the main
 * thread, the part shown in main_container (the playing XI or the odds; the live line polls by
 * itself and the stats load once).
 */
public class LiveScoreRefresher implements Runnable {
    /**
     * Held strongly, so the activity stays reachable for as long as the scheduler keeps this task.
     */
    public final HomeActivity activity;

    public LiveScoreRefresher(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Looking up the fragment and calling its reload touch the FragmentManager and views,
        // which must happen on the main thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This is null when the container is empty. Both instanceof tests are then false,
                // so nothing reloads.
                Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
                if (fragment instanceof PlayingXiFragment) {
                    ((PlayingXiFragment) fragment).loadPlayers();
                } else if (fragment instanceof MatchTabsFragment) {
                    ((MatchTabsFragment) fragment).reload();
                }
            }
        });
    }
}
