/*
 * Drives Recent_Activity and Schedules_Activity against a local StubServer that CricketDataHandler
 * fills with cricket data. Each screen fetches from the server because AdManager.qurekaUrl points
 * at it. Each test builds a screen, polls with Screens.waitFor until the background answers reach
 * the main looper, and reads bound rows through rowText. The recent test covers paging: a pull
 * appends the next window, and a pull made offline must not use up a window. The schedule tests
 * cover the failure paths, where an answer not marked success shows the api_error toast and no
 * list.
 */
package com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021;

import static com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Screens.waitFor;
import static com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Screens.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import app.ads.AdManager;
import cricketstub.CricketDataHandler;
import cricketstub.StubServer;

/** Recent results and Schedule against the stand-in cricket data server. */
@RunWith(RobolectricTestRunner.class)
public class CricketDataScreensTest {

    /**
     * A new server for each test, on port 0 so the system picks a free port; stopped in
     * stopServer.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(0);
        CricketDataHandler.install(server);
        server.start();
        // Cleared so no AdManager instance survives from an earlier test.
        AdManager.instance = null;
        // The screens build their requests from this static field, so it must be set before any
        // activity is built.
        AdManager.qurekaUrl = server.baseUrl() + "api/";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void recentShowsFirstWindowAndAppendsNextOnPull() throws Exception {
        final Recent_Activity activity = Robolectric.buildActivity(Recent_Activity.class).setup().get();
        // The first window holds ten matches; waiting is needed because loading runs off the main
        // thread and posts back to it.
        waitFor(() -> activity.adapter != null && activity.adapter.getItemCount() == 10);
        assertEquals("1st T20I, Australia tour of India", activity.matches.get(0).getTitle());
        assertEquals("2nd Test, Pakistan tour of New Zealand", activity.matches.get(9).getTitle());

        // the list is scrolled to the window's start (position 1); that row shows its match and,
        // from the players lookup, both team scores
        waitFor(() -> rowText(activity.recyclerView, 1, R.id.txt_team_b).length() > 0);
        assertEquals("Eden Gardens, Kolkata", rowText(activity.recyclerView, 1, R.id.txtVenue));
        assertEquals("Australia won by 12 runs", rowText(activity.recyclerView, 1, R.id.txtResult));
        // The expected text ends in a space, which is how the score is bound.
        assertEquals("158/9 (20.0) ", rowText(activity.recyclerView, 1, R.id.txt_team_a));
        assertEquals("170/5 (20.0) ", rowText(activity.recyclerView, 1, R.id.txt_team_b));

        // a pull while offline loses no window
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the first pull sees no connection. The online pull after it must
        // then fetch the second window rather than a third, which the count of 12 and the title at
        // index 10 confirm.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        pull(activity.swipeRefreshLayout);
        shadowOf(connectivity).setActiveNetworkInfo(online);
        pull(activity.swipeRefreshLayout);
        // Ten rows from the first window plus two from the next gives 12.
        waitFor(() -> activity.adapter.getItemCount() == 12);
        assertEquals("1st T20I, Australia tour of India", activity.matches.get(0).getTitle());
        assertEquals("1st ODI, Australia tour of India", activity.matches.get(10).getTitle());
        assertEquals("3rd T20I, Sri Lanka tour of West Indies", activity.matches.get(11).getTitle());
    }

    @Test
    public void scheduleListsTheSchedule() throws Exception {
        final Schedules_Activity activity = Robolectric.buildActivity(Schedules_Activity.class).setup().get();
        waitFor(() -> activity.adapter != null && activity.adapter.getItemCount() == 5);
        waitFor(() -> rowText(activity.recyclerView, 0, R.id.txtTitle).length() > 0);
        assertEquals("4th T20I, Australia tour of India", rowText(activity.recyclerView, 0, R.id.txtTitle));
        assertEquals("India", rowText(activity.recyclerView, 0, R.id.txtLeftSideTeam));
        assertEquals("Australia", rowText(activity.recyclerView, 0, R.id.txtRightSideTeam));
        assertEquals("Narendra Modi Stadium, Ahmedabad", rowText(activity.recyclerView, 0, R.id.txtVenue));
    }

    @Test
    public void scheduleAnswerNotMarkedSuccessShowsApiErrorAndAnEmptyOneStopsTheSpinner() throws Exception {
        String[] answer = {"{\"success\":false,\"data\":[]}"};
        // Adds a context to the test's own HTTP server that serves whatever answer[0] holds. The
        // one-element array lets the second half of the test change the body after the handler is
        // registered.
        server.http().createContext("/down/", exchange -> {
            byte[] body = answer[0].getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // The body length is sent up front, so the response goes out with a fixed
            // Content-Length.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        AdManager.qurekaUrl = server.baseUrl() + "down/";
        final Schedules_Activity activity = Robolectric.buildActivity(Schedules_Activity.class).setup().get();
        final String apiError = activity.getString(R.string.api_error);
        waitFor(() -> apiError.equals(ShadowToast.getTextOfLatestToast()));
        // A failed answer never sets an adapter, and the spinner must still stop.
        assertNull(activity.adapter);
        assertFalse(activity.swipeRefreshLayout.isRefreshing());

        // A success answer with no data must also end the refresh spinner.
        answer[0] = "{\"success\":true,\"data\":[]}";
        final Schedules_Activity empty = Robolectric.buildActivity(Schedules_Activity.class).setup().get();
        waitFor(() -> !empty.swipeRefreshLayout.isRefreshing());
    }

    /** What a finished pull does: the layout calls the listener the screen gave it. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // SwipeRefreshLayout has no getter for its listener, so the private mListener field is
        // read by reflection; renaming that field in the library breaks this helper.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
