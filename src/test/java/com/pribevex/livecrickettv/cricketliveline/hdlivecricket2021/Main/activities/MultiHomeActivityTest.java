/*
 * Tests MultiHomeActivity's three bottom tabs (live list, upcoming schedule and results) against a
 * local StubServer filled by CricketDataHandler. start builds the activity fully before each test.
 * stop takes it through pause, stop and destroy before the server goes down. Tests change the
 * served JSON with CricketDataHandler.replace and wait for the fragment in main_container to show
 * the change, reading rows with rowText. shown() is queried again each time because switching tabs
 * replaces that fragment.
 */
package com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Main.activities;

import static com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Screens.waitFor;
import static com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Screens.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.ads.AdManager;
import app.match.detail.MatchListFragment;
import app.match.detail.MatchRefreshListener;
import app.match.detail.MatchResultFragment;
import app.match.detail.UpcomingMatchFragment;
import cricketstub.CricketDataHandler;
import cricketstub.StubServer;

/** The fast live line (live list, upcoming, results) against the stand-in cricket data server. */
@RunWith(RobolectricTestRunner.class)
public class MultiHomeActivityTest {

    private StubServer server;
    /**
     * Kept so teardown can take the activity through the end of its lifecycle.
     */
    private ActivityController<MultiHomeActivity> controller;

    @Before
    public void start() throws Exception {
        server = new StubServer(0);
        CricketDataHandler.install(server);
        server.start();
        AdManager.instance = null;
        AdManager.qurekaUrl = server.baseUrl() + "api/";
        // setup runs create, start and resume, so the live list starts loading at once.
        controller = Robolectric.buildActivity(MultiHomeActivity.class).setup();
    }

    @After
    public void stop() {
        // onStop ends the live list's poll
        controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void liveListShowsServersMatchesAndFollowsScoreChange() throws Exception {
        RecyclerView list = ((MatchListFragment) shown()).recyclerView;
        // Three live matches; also waiting for a score makes sure the rows are bound, not just
        // counted.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && rowText(list, 0, R.id.scorea).length() > 0);
        assertEquals("Live", rowText(list, 0, R.id.liveTxt));
        assertEquals("India", rowText(list, 0, R.id.txtLeftSideTeam));
        assertEquals("Australia", rowText(list, 0, R.id.txtRightSideTeam));
        assertEquals("156/4", rowText(list, 0, R.id.scorea));
        assertEquals("Overs (15.3)", rowText(list, 0, R.id.overs));
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.overs).getVisibility());

        // a row without match JSON, result or date still refills the list and binds whole
        String matches = new String(Files.readAllBytes(StubServer.DATA.resolve("matches.json")), StandardCharsets.UTF_8);
        // Four edits in one answer: the score moves to 160/4, the empty result and matchJson
        // become null, the date becomes null, and "1st Test" becomes "2nd Test". Each replace
        // needs the file's exact spacing; if the layout changes, a replace matches nothing and the
        // wait times out.
        CricketDataHandler.replace("matches.json", matches.replace("\"156/4\"", "\"160/4\"")
                .replace("\"result\": \"\",\n    \"matchJson\": \"\"", "\"result\": null,\n    \"matchJson\": null")
                .replace("\"02-06-2021\"", "null").replace("1st Test", "2nd Test"));
        // The new values appear without any action by the test, so the list must refetch on its
        // own while the activity is running.
        waitFor(() -> "160/4".equals(rowText(list, 0, R.id.scorea))
                && "2nd Test, New Zealand tour of England".equals(rowText(list, 1, R.id.txtTitle)));
    }

    @Test
    public void tapOnLiveMatchOpensItsDetail() throws Exception {
        RecyclerView list = ((MatchListFragment) shown()).recyclerView;
        waitFor(() -> rowText(list, 0, R.id.scorea).length() > 0);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // Touches the row's centre; a DOWN followed 50 ms later by an UP at the same point is read
        // as a tap.
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        // The started intent is read through the application's shadow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        // The extras carry the tapped match: id 201, its Live status, the T20 format and the
        // "India vs Australia" title.
        assertEquals("201", intent.getStringExtra("MatchId"));
        assertEquals("Live", intent.getStringExtra("MatchType"));
        assertEquals("T20", intent.getStringExtra("MatchT"));
        assertEquals("India vs Australia", intent.getStringExtra("Match"));
    }

    @Test
    public void resultsAppendNextWindowOnPull() throws Exception {
        // Selecting this item swaps MatchResultFragment into main_container, which shown() then
        // finds.
        controller.get().bottomNavigation.setSelectedItemId(R.id.navigation_result);
        waitFor(() -> shown() instanceof MatchResultFragment && ((MatchResultFragment) shown()).matches.size() == 10);
        MatchResultFragment results = (MatchResultFragment) shown();
        assertEquals("1st T20I, Australia tour of India", results.matches.get(0).getTitle());

        // a pull while offline loses no window
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // A MatchRefreshListener invoked with BOTTOM does what a pull at the list's end would,
        // without a gesture. The offline call must not advance the window, so the online call
        // fetches the second one: 10 + 2 = 12 rows.
        new MatchRefreshListener(results).onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        shadowOf(connectivity).setActiveNetworkInfo(online);
        new MatchRefreshListener(results).onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        waitFor(() -> results.recyclerView.getAdapter().getItemCount() == 12);
        assertEquals("1st T20I, Australia tour of India", results.matches.get(0).getTitle());
        assertEquals("3rd T20I, Sri Lanka tour of West Indies", results.matches.get(11).getTitle());

        // a players answer with one side only shows no score for the other side
        waitFor(() -> rowText(results.recyclerView, 11, R.id.txt_team_b).length() > 0);
        String players = new String(Files.readAllBytes(StubServer.DATA.resolve("players.json")), StandardCharsets.UTF_8);
        // Relabels Sri Lanka's side from Team B to Team A, so the answer has no Team B entry.
        CricketDataHandler.replace("players.json", players.replace("\"Team B\", \"teamName\": \"Sri Lanka\"",
                "\"Team A\", \"teamName\": \"Sri Lanka\""));
        // Rebinding row 11 makes it look up players again with the changed answer.
        results.matchAdapter.notifyItemChanged(11);
        waitFor(() -> "149/6 (20.0) ".equals(rowText(results.recyclerView, 11, R.id.txt_team_a)));
        // Team B must be blank rather than keep the score shown before the rebind.
        assertEquals("", rowText(results.recyclerView, 11, R.id.txt_team_b));
    }

    @Test
    public void upcomingTabListsSchedule() throws Exception {
        String schedule = new String(Files.readAllBytes(StubServer.DATA.resolve("schedule.json")), StandardCharsets.UTF_8);
        // replaceFirst gives only the first schedule row a result; the other rows keep an empty
        // one.
        CricketDataHandler.replace("schedule.json", schedule.replaceFirst("\"result\": \"\"", "\"result\": \"No result\""));
        controller.get().bottomNavigation.setSelectedItemId(R.id.navigation_upcoming);
        waitFor(() -> shown() instanceof UpcomingMatchFragment
                && rowText(((UpcomingMatchFragment) shown()).recyclerView, 0, R.id.txtTitle).length() > 0);
        RecyclerView list = ((UpcomingMatchFragment) shown()).recyclerView;
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("4th T20I, Australia tour of India", rowText(list, 0, R.id.txtTitle));
        assertEquals("India", rowText(list, 0, R.id.txtLeftSideTeam));
        // a row without a result, bound again to one with a result, shows that result
        RecyclerView.ViewHolder noResult = list.findViewHolderForAdapterPosition(1);
        // Binds position 0's data, which has a result, into the holder of position 1, which had
        // none. The bind must make txtResult visible again rather than leave it hidden.
        list.getAdapter().onBindViewHolder(noResult, 0);
        assertEquals(View.VISIBLE, noResult.itemView.findViewById(R.id.txtResult).getVisibility());
    }

    @Test
    public void infoOpensDisclaimerAndCloseClosesIt() {
        controller.get().findViewById(R.id.info).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.close_btn).performClick();
        assertFalse(dialog.isShowing());
    }

    private Fragment shown() {
        // Looked up on each call, since a tab change replaces the fragment.
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.main_container);
    }
}
