/*
 * Walks the home menu and the plain screens it leads to, checking that each click starts the
 * expected activity by reading Robolectric's record of started intents. clickAndGetStarted clicks,
 * lets the main looper run, and takes the next started intent. open adds a class check and
 * launches the target with that intent, so a test can move from screen to screen. Back handling,
 * the winner dialog, and the exit screen's app grid are also covered; the grid is read from the
 * ad_pref preferences.
 */
package com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Main.activities.MultiHomeActivity;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Stadium.Stadium1;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Stadium.Stadium2;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Stadium.Stadium3;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.ads_class.AdviewExit;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.ads_class.Thanku_Activity;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.teamlist.EMkkrteamlist;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ads.AdManager;

/** The home menu and the plain screens it opens; with no stored ad settings every ad sequence completes at once. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {

    @Before
    public void freshAdManager() {
        // Cleared before each test so no AdManager instance carries over.
        AdManager.instance = null;
    }

    private static Intent clickAndGetStarted(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        // One second of main-looper time lets posted work before the start run.
        // getNextStartedActivity removes the intent it returns, so each call sees only the start
        // caused by its own click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks viewId, checks the screen it starts and launches that screen as Android would. */
    private static Activity open(Activity from, int viewId, Class<? extends Activity> expected) {
        Intent intent = clickAndGetStarted(from, viewId);
        assertNotNull("nothing started for " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The target is built with the recorded intent so its extras reach it as in a real launch.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    @Test
    public void eachHomeRowOpensItsScreen() {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // rows and screens are parallel arrays in which rows[i] must open screens[i], so the two
        // change together.
        int[] rows = {R.id.recent_item, R.id.rl_recordcorner, R.id.schedule_item, R.id.teamsquads_item, R.id.item5,
                R.id.item6, R.id.point_item, R.id.fastliveline, R.id.winnerteam};
        Class<?>[] screens = {Recent_Activity.class, Recordcorner_Activity.class, Schedules_Activity.class, Teams.class,
                Venues.class, News.class, Pointtable.class, MultiHomeActivity.class, Captionlist.class};
        for (int i = 0; i < rows.length; i++) {
            // Every click goes to the same home activity; because each intent is consumed, a row
            // that starts nothing yields null rather than an earlier row's intent.
            Intent intent = clickAndGetStarted(home, rows[i]);
            assertNotNull("row " + i + " started nothing", intent);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
        }

        // Back on the home screen starts AdviewExit instead of only finishing.
        home.onBackPressed();
        assertEquals(AdviewExit.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void teamCardShowsItsTeamAndBackCloses() {
        Activity teams = Robolectric.buildActivity(Teams.class).setup().get();
        Activity kkr = open(teams, R.id.emkkrcard6, EMkkrteamlist.class);
        // The list title shows which team's list was loaded by the card.
        assertEquals("Kolkata Knight Riders Team", ((TextView) kkr.findViewById(R.id.listtext)).getText().toString());

        kkr.onBackPressed();
        assertTrue(kkr.isFinishing());
    }

    @Test
    public void venuesOpenTheirStadiums() {
        Activity venues = Robolectric.buildActivity(Venues.class).setup().get();
        open(venues, R.id.stadium1, Stadium1.class);
        open(venues, R.id.stadium2, Stadium2.class);
        Activity stadium = open(venues, R.id.stadium3, Stadium3.class);

        stadium.findViewById(R.id.backbtn).performClick();
        assertTrue(stadium.isFinishing());
    }

    @Test
    public void recordCornerRowsOpenTheirRecords() {
        Activity corner = Robolectric.buildActivity(Recordcorner_Activity.class).setup().get();
        open(corner, R.id.rl_mostrun, MostrunActivity.class);
        open(corner, R.id.rl_mostsix, MostsixActivity.class);
        open(corner, R.id.rl_highscore, HigestscoreActivity.class);
        open(corner, R.id.rl_bestbatingrate, BestbattingActivity.class);
        open(corner, R.id.rl_mostfiftes, FiftieActivity.class);
    }

    @Test
    public void newsClosesAndPointsTableReturnsHomeOnBack() {
        Activity news = Robolectric.buildActivity(News.class).setup().get();
        news.onBackPressed();
        assertTrue(news.isFinishing());

        Activity points = Robolectric.buildActivity(Pointtable.class).setup().get();
        points.onBackPressed();
        // Pointtable's back starts MainActivity and then finishes, unlike News, which only
        // finishes.
        assertEquals(MainActivity.class.getName(), shadowOf(points).getNextStartedActivity().getComponent().getClassName());
        assertTrue(points.isFinishing());
    }

    @Test
    public void winnerCardOpensItsDialogAndContinueClosesIt() {
        Activity winners = Robolectric.buildActivity(Captionlist.class).setup().get();
        winners.findViewById(R.id.card6).performClick();
        // getLatestDialog returns the most recent dialog shown during the test.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btnContinue).performClick();
        assertFalse(dialog.isShowing());

        winners.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(winners).getNextStartedActivity().getComponent().getClassName());
        assertTrue(winners.isFinishing());
    }

    @Test
    public void exitScreenListsStoredAppsAndExitReachesThanks() {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so both stored apps are present when the exit screen is
        // created; the logos are empty strings.
        app.getSharedPreferences("ad_pref", Context.MODE_PRIVATE).edit().putString("MORE_APP_EXIT",
                "[{\"app_id\":\"1\",\"app_name\":\"Score Pad\",\"app_packageName\":\"com.example.scorepad\",\"app_logo\":\"\",\"app_status\":\"1\"},"
                        + "{\"app_id\":\"2\",\"app_name\":\"Quiz Time\",\"app_packageName\":\"com.example.quiz\",\"app_logo\":\"\",\"app_status\":\"1\"}]")
                .commit();

        Activity exit = Robolectric.buildActivity(AdviewExit.class).setup().get();
        RecyclerView grid = exit.findViewById(R.id.advieexit_ad_recycle_view);
        // Idling lets the grid lay out its children before getChildAt is called.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("Quiz Time", ((TextView) grid.getChildAt(1).findViewById(R.id.more_app_name)).getText().toString());

        // Tapping the second app starts a market URI built from its app_packageName, read here
        // through the application's shadow.
        grid.getChildAt(1).performClick();
        assertEquals("market://details?id=com.example.quiz",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        Activity thanks = open(exit, R.id.iv_exit, Thanku_Activity.class);
        // Thanku_Activity is already finishing right after setup.
        assertTrue(thanks.isFinishing());
    }
}
