/*
 * Passes a pull on Schedules_Activity's list straight to loadSchedules. This listener never stops
 * the spinner itself.
 */
package app.cricket.scorecard.live.main;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Schedules_Activity;

/**
 * A pull on the schedule reloads it.
 */
public class ScheduleRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Schedules_Activity owner;

    public ScheduleRefreshListener(Schedules_Activity owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.loadSchedules();
    }
}
