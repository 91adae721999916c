/*
 * Runs SplashActivity against StubServer.startAll, which serves the settings, and checks which
 * screen comes next and what gets stored. setUp grants storage and resets static state kept
 * between tests: AdManager's instance and URL, SplashActivity's update and redirect flags, and
 * ADS_SplashActivity's retry mode. A variant answer is chosen by setting SettingsHandler.PROPERTY
 * to SettingsHandler.requestHex with a path, before the splash is launched.
 * launchSplashUntilNextScreen waits for the first started activity, and tests that check dialogs
 * then build Start_Activity with that intent.
 */
package com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.ads_class;

import static com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.pesonal.adsdk.ADS_SplashActivity;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import app.ads.AdManager;
import cricketstub.SettingsHandler;
import cricketstub.StubServer;

/** The splash against the stand-in settings server, as launched on a device whose installer granted storage. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startAll(0);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AdManager.instance = null;
        // Left empty so the test can see the splash fill it in from the served settings.
        AdManager.qurekaUrl = "";
        SplashActivity.updateAvailable = false;
        SplashActivity.redirectAvailable = false;
        // These static flags outlive a single test in the same JVM, so each test starts with them
        // cleared.
        ADS_SplashActivity.isRetryMode = false;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void splashStoresSettingsAndOpensStart() throws Exception {
        Intent start = launchSplashUntilNextScreen();
        assertEquals(Start_Activity.class.getName(), start.getComponent().getClassName());
        // The splash copies app_qurekaUrl from the answer into AdManager.qurekaUrl and also stores
        // the whole answer under "response".
        assertEquals(server.baseUrl() + "api/", AdManager.qurekaUrl);
        JSONObject stored = new JSONObject(app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getString("response", ""));
        assertEquals(server.baseUrl() + "api/", stored.getJSONObject("APP_SETTINGS").getString("app_qurekaUrl"));
        // The two more-apps entries are stored under MORE_APP_EXIT for the exit screen.
        assertEquals(2, new JSONArray(app.getSharedPreferences("ad_pref", Context.MODE_PRIVATE).getString("MORE_APP_EXIT", "")).length());
        Robolectric.buildActivity(Start_Activity.class, start).setup();
        // A plain answer leaves Start_Activity without any dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void unknownPackageStillGoesOn() throws Exception {
        System.setProperty(SettingsHandler.PROPERTY, SettingsHandler.requestHex(server, "unknown/"));
        // Even the "unknown/" answer must not stop the app from reaching Start_Activity.
        assertEquals(Start_Activity.class.getName(), launchSplashUntilNextScreen().getComponent().getClassName());
    }

    @Test
    public void noNetworkShowsRetryDialog() throws Exception {
        // With the server stopped and no network, the splash cannot load its settings.
        server.stop();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView retry = ShadowDialog.getLatestDialog().findViewById(R.id.retry_buttton);
        assertEquals(app.getString(R.string.connect_internet), retry.getText().toString());
        // No screen starts while the retry dialog is waiting.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void updateAnswerShowsUpdateDialogOnStart() throws Exception {
        System.setProperty(SettingsHandler.PROPERTY, SettingsHandler.requestHex(server, "update/"));
        Intent start = launchSplashUntilNextScreen();
        Robolectric.buildActivity(Start_Activity.class, start).setup();
        // The update dialog is read after Start_Activity is set up, where it appears.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Update our new app now and enjoy", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        dialog.findViewById(R.id.update).performClick();
        // The update button opens the store page for this app's own package.
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void redirectAnswerShowsInstallDialogForNewPackage() throws Exception {
        System.setProperty(SettingsHandler.PROPERTY, SettingsHandler.requestHex(server, "redirect/"));
        Robolectric.buildActivity(Start_Activity.class, launchSplashUntilNextScreen()).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Install our new app now and enjoy", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        dialog.findViewById(R.id.update).performClick();
        // With a redirect answer, the button targets the package named in the answer rather than
        // this app's.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.cricketlive.moved",
                shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void withoutStorageItAsksForItAndGoesOnOnceGranted() throws Exception {
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Denied so the splash has to request them; the assertion below expects write and then
        // read, in that order.
        shadowOf(app).denyPermissions(storage);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).getLastRequestedPermission() != null);
        assertArrayEquals(storage, shadowOf(splash).getLastRequestedPermission().requestedPermissions);

        shadowOf(app).grantPermissions(storage);
        // Clears started intents so the wait below sees only the start caused by the grant.
        shadowOf(app).clearNextStartedActivities();
        // Request code 1 with both permissions granted replays the user's answer to the request.
        splash.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(Start_Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private Intent launchSplashUntilNextScreen() throws Exception {
        final Intent[] next = new Intent[1];
        Robolectric.buildActivity(SplashActivity.class).setup();
        // getNextStartedActivity removes what it returns, so the found intent is kept in next,
        // which the lambda can assign. The || short-circuit stops further removals once it is set.
        waitFor(() -> next[0] != null || (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }
}
