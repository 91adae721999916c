/*
 * Opens HomeActivity with the intent extras a match row passes and checks what each bottom tab
 * shows, with all data read over HTTP from a local StubServer. Before each test, startServer
 * points AdManager.qurekaUrl at that server and clears AdManager's instance; stopServer shuts the
 * server down afterwards. Tests wait with waitFor until a fragment shows its data, then compare
 * view texts and adapter rows. Some edit the served matches.json while the screen is open, to
 * check that polling follows a change or keeps going after bad answers. The rest check closing:
 * late network answers, the refresh executor and the back key.
 */
package app.match.detail;

import static com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Screens.waitFor;
import static com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Screens.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Main.activities.HomeActivity;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledExecutorService;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.ads.AdManager;
import cricketstub.CricketDataHandler;
import cricketstub.StubServer;

/** HomeActivity, the match detail screen, against the stand-in cricket data server. */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailTest {

    private StubServer server;
    private String matches;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(0);
        CricketDataHandler.install(server);
        // The unedited matches.json text is kept, so tests can serve edited copies made with
        // String.replace.
        matches = new String(Files.readAllBytes(StubServer.DATA.resolve("matches.json")), StandardCharsets.UTF_8);
        server.start();
        // AdManager's statics outlive a test, so the instance is cleared and the URL pointed at
        // this test's server before any screen opens.
        AdManager.instance = null;
        AdManager.qurekaUrl = server.baseUrl() + "api/";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void liveMatchShowsServersScoreAndRunRate() throws Exception {
        HomeActivity activity = open("201", "Live", "T20", "India vs Australia");
        assertEquals("India vs Australia", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // Waits until the live fragment is shown and its rate text is non-empty, the sign here
        // that an answer has been displayed.
        waitFor(() -> shown(activity) instanceof LivelineFragment
                && ((LivelineFragment) shown(activity)).rrView.getText().length() > 0);
        LivelineFragment live = (LivelineFragment) shown(activity);
        assertEquals("India 156/4", live.scoreView.getText().toString());
        assertEquals("C.RR(10.06)", live.crrView.getText().toString());
        assertEquals("RR(6.44)", live.rrView.getText().toString());
        assertEquals("India needs 30 runs in 27 balls to win", live.needsView.getText().toString());

        // the live line keeps polling and follows the server's next score
        CricketDataHandler.replace("matches.json", matches.replace("India 156/4", "India 160/4"));
        waitFor(() -> "India 160/4".equals(live.scoreView.getText().toString()));
    }

    @Test
    public void liveLineKeepsPollingThroughAnswersItCannotShow() throws Exception {
        HomeActivity activity = open("201", "Live", "T20", "India vs Australia");
        waitFor(() -> shown(activity) instanceof LivelineFragment
                && ((LivelineFragment) shown(activity)).rrView.getText().length() > 0);
        LivelineFragment live = (LivelineFragment) shown(activity);

        // no team B banner, one batsman on the runs side: the rest of the answer still shows
        CricketDataHandler.replace("matches.json", matches.replace("\"aus.png\"", "null")
                .replace("45,18|32,14", "47|32,14").replace("\"total\": \"156\"", "\"total\": \"160\""));
        // The total changes from 156 to 160 in the same edited answer, so seeing 160 proves this
        // answer was shown.
        waitFor(() -> "160".equals(live.inningsTotalView.getText().toString()));
        // The edited runs side holds the single value 47 instead of 45,18, and the view shows it.
        assertEquals("47", live.secondRunsView.getText().toString());

        // an answer without runs, then a failed status: polling goes on and shows the next score
        CricketDataHandler.replace("matches.json", matches.replace("\"runsJson\": {", "\"runsJson\": null, \"unused\": {"));
        polls();
        // Not JSON at all.
        CricketDataHandler.replace("matches.json", "no json");
        polls();
        CricketDataHandler.replace("matches.json", matches.replace("India 156/4", "India 168/4"));
        // A valid answer with a new score; seeing 168 proves polling went on past both bad
        // answers.
        waitFor(() -> "India 168/4".equals(live.scoreView.getText().toString()));
    }

    @Test
    public void failuresAfterLeavingTheScreenAreDropped() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent(
                "201", "Live", "T20", "India vs Australia")).setup();
        controller.get().bottomNavigation.setSelectedItemId(R.id.navigation_stats);
        // Two tabs mean the stats answer has arrived before the screen is torn down.
        waitFor(() -> shown(controller.get()) instanceof MatchStatsFragment
                && ((MatchStatsFragment) shown(controller.get())).tabLayout.getTabCount() == 2);
        MatchStatsFragment stats = (MatchStatsFragment) shown(controller.get());
        controller.pause().stop().destroy();
        // The failure is delivered by hand after the activity is destroyed; the test passes if
        // nothing throws.
        new MatchStatsCallback(stats).onFailure(null, new IOException("offline"));

        // the playing XI's request fails after its screen has closed
        CountDownLatch left = new CountDownLatch(1);
        // Holds each request under held/ open until the latch opens, so the answer can only come
        // after the screen is gone.
        server.http().createContext("/held/", exchange -> {
            try {
                left.await();
            } catch (InterruptedException ignored) {
            }
            exchange.close();
        });
        AdManager.qurekaUrl = server.baseUrl() + "held/";
        // A Result match opens the playing XI, whose request waits under held/ while the activity
        // is destroyed.
        Robolectric.buildActivity(HomeActivity.class, intent("101", "Result", "T20", "India vs Australia"))
                .setup().pause().stop().destroy();
        // Releases the held request, gives the network thread half a second to see the failure,
        // then runs the main looper so the callback lands on a closed screen.
        left.countDown();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refreshStopsWithTheScreenAndStartsAgainWhenItIsShown() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent(
                "101", "Result", "T20", "India vs Australia")).setup();
        // Saved before stop, since a shut-down executor can never run tasks again, and the
        // refreshTask checked after resume must therefore come from a new one.
        ScheduledExecutorService first = controller.get().refreshExecutor;
        controller.pause().stop();
        assertTrue(first.isShutdown());
        controller.restart().resume();
        assertFalse(controller.get().refreshTask.isCancelled());
        controller.pause().stop().destroy();
    }

    @Test
    public void resultOpensPlayingXiWithEachTeamsPlayers() throws Exception {
        HomeActivity activity = open("101", "Result", "T20", "India vs Australia");
        // A finished match has no home item in the bottom menu.
        assertNull(activity.bottomNavigation.getMenu().findItem(R.id.navigation_home));
        waitFor(() -> shown(activity) instanceof PlayingXiFragment
                && ((PlayingXiFragment) shown(activity)).tabLayout.getTabCount() == 2);
        PlayingXiFragment xi = (PlayingXiFragment) shown(activity);
        // Tab titles are the name, the short name in brackets, then a trailing space.
        assertEquals("India (IND) ", xi.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Australia (AUS) ", xi.tabLayout.getTabAt(1).getText().toString());
        RecyclerView teamA = ((TeamAFragment) xi.tabsAdapter.getItem(0)).recyclerView;
        // Waits on row 1, so that both first rows are bound before they are read.
        waitFor(() -> rowText(teamA, 1, R.id.txtPlayerName).length() > 0);
        assertEquals("R Sharma*", rowText(teamA, 0, R.id.txtPlayerName));
        assertEquals("V Kohli", rowText(teamA, 1, R.id.txtPlayerName));
        // Team B is read from its adapter's list and not from a row, since its tab is never shown
        // here.
        assertEquals("D Warner", ((TeamBFragment) xi.tabsAdapter.getItem(1)).adapter.players.get(0).getName());
    }

    @Test
    public void oddsListTheServersOdds() throws Exception {
        HomeActivity activity = open("201", "Live", "T20", "India vs Australia");
        activity.bottomNavigation.setSelectedItemId(R.id.navigation_odds);
        waitFor(() -> shown(activity) instanceof MatchTabsFragment
                && ((MatchTabsFragment) shown(activity)).tabLayout.getTabCount() == 2);
        MatchTabsFragment odds = (MatchTabsFragment) shown(activity);
        assertEquals("India", odds.tabLayout.getTabAt(0).getText().toString());
        RecyclerView list = ((TeamAFragment) odds.tabsAdapter.getItem(0)).recyclerView;
        // Waits on the third row, the last of the three the list holds.
        waitFor(() -> rowText(list, 2, R.id.Score).length() > 0);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("156/4", rowText(list, 0, R.id.Score));
        assertEquals("1.45", rowText(list, 0, R.id.MrateA));
        assertEquals("52", rowText(list, 0, R.id.SessionA));
    }

    @Test
    public void testMatchOpensTestPlayingXi() throws Exception {
        // A Test-format result first opens the plain PlayingXiFragment; only choosing the
        // playing11 item shows the Test variant.
        HomeActivity activity = open("105", "Result", "Test", "New Zealand vs Pakistan");
        waitFor(() -> shown(activity) instanceof PlayingXiFragment);
        activity.bottomNavigation.setSelectedItemId(R.id.navigation_playing11);
        waitFor(() -> shown(activity) instanceof TestPlayingXiFragment
                && ((TestPlayingXiFragment) shown(activity)).tabLayout.getTabCount() == 2);
        TestPlayingXiFragment xi = (TestPlayingXiFragment) shown(activity);
        assertEquals("New Zealand (NZ) ", xi.tabLayout.getTabAt(0).getText().toString());
        RecyclerView teamA = ((TeamAFragment) xi.tabsAdapter.getItem(0)).recyclerView;
        waitFor(() -> rowText(teamA, 0, R.id.txtPlayerName).length() > 0);
        assertEquals("K Williamson*", rowText(teamA, 0, R.id.txtPlayerName));
    }

    @Test
    public void statsShowInningsInTabsAndBackClosesAfterAdSequence() throws Exception {
        HomeActivity activity = open("201", "Live", "T20", "India vs Australia");
        activity.bottomNavigation.setSelectedItemId(R.id.navigation_stats);
        waitFor(() -> shown(activity) instanceof MatchStatsFragment
                && ((MatchStatsFragment) shown(activity)).tabLayout.getTabCount() == 2);
        MatchStatsFragment stats = (MatchStatsFragment) shown(activity);
        assertEquals("India need 30 runs in 27 balls", stats.matchDetail.getText().toString());
        assertEquals("India", stats.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Australia", stats.tabLayout.getTabAt(1).getText().toString());

        // Back does not finish at once, so the test waits for isFinishing instead of asserting
        // right away.
        activity.onBackPressed();
        waitFor(activity::isFinishing);
    }

    /** Opens the screen with the extras its callers (RecentItemClickListener, MatchClickListener) pass. */
    private static HomeActivity open(String matchId, String type, String format, String name) {
        return Robolectric.buildActivity(HomeActivity.class, intent(matchId, type, format, name)).setup().get();
    }

    private static Intent intent(String matchId, String type, String format, String name) {
        return new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("MatchId", matchId).putExtra("MatchType", type)
                .putExtra("MatchT", format).putExtra("Match", name);
    }

    /** Waits until the server has answered two more requests, so one was read after the last change. */
    private static void polls() throws InterruptedException {
        // With ANSWERED at 7 on entry, the wait ends once it reaches 9.
        int seen = CricketDataHandler.ANSWERED.get();
        waitFor(() -> CricketDataHandler.ANSWERED.get() >= seen + 2);
    }

    private static Fragment shown(HomeActivity activity) {
        // Returns whatever fragment sits in main_container at the moment, or null before one is
        // added.
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }
}
