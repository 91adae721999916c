/*
 * Drives AdManager's four interstitial start methods and two native placements under Robolectric,
 * after writing a settings JSON into the package-named preferences. A @Before step resets
 * AdManager's static state and builds a fresh activity. storeSettings then chooses whether ads
 * show, the network order, the alternate list and the click count, and one argument sets every
 * network's status. Completions are counted through one callback, and log lines captured by
 * ShadowLog show which network a call tried. idle advances the main looper so that posted and
 * delayed work runs.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The interstitial sequences and native places, called as the screens call them, with stand-in networks that never fill. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private Activity activity;
    private int completions;

    /**
     * Counts completions, so each test can assert exactly one per start call, never two and never
     * none.
     */
    private final AdManager.Callback countingCallback = new AdManager.Callback() {
        @Override
        public void onComplete() {
            completions++;
        }
    };

    @Before
    public void freshProcess() {
        // AdManager keeps its state in statics; start each test from a fresh process's values.
        AdManager.instance = null;
        AdManager.callback = null;
        AdManager.interstitialCounter = -1;
        AdManager.interstitialIndex = -1;
        AdManager.adShowStatus = 1;
        AdManager.admobShowAdStatus = AdManager.facebookShowAdStatus = AdManager.appNextShowAdStatus =
                AdManager.startAppShowAdStatus = AdManager.unityShowAdStatus = 0;
        AdManager.startAppAd = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Stores the settings response the way the splash does: under "response" in the package-named preferences. */
    private void storeSettings(int adShowStatus, int howShowAd, String sequence, String alternate, int clickCount,
                               int networkStatus) throws Exception {
        // Only the ad fields vary between tests, and the rest hold fixed values; clickCount goes
        // to both the main and the inner click key, and only the rotation test passes 1 for
        // howShowAd.
        JSONObject app = new JSONObject().put("app_privacyPolicyLink", "").put("app_accountLink", "")
                .put("app_needInternet", 0).put("app_updateAppDialogStatus", 0).put("app_versionCode", "1")
                .put("app_redirectOtherAppStatus", 0).put("app_newPackageName", "").put("app_dialogBeforeAdShow", 1)
                .put("app_adShowStatus", adShowStatus).put("app_howShowAd", howShowAd)
                .put("app_adPlatformSequence", sequence).put("app_alernateAdShow", alternate)
                .put("app_mainClickCntSwAd", clickCount).put("app_innerClickCntSwAd", clickCount)
                .put("app_AppOpenAdStatus", 0);
        // networkStatus goes into every network's ad_showAdStatus, so a test turns all networks on
        // or off together.
        JSONObject admob = new JSONObject().put("ad_showAdStatus", networkStatus).put("AppID", "a").put("Banner1", "b1")
                .put("Banner2", "b2").put("Interstitial1", "i1").put("Interstitial2", "i2").put("Interstitial3", "i3")
                .put("Interstitial4", "i4").put("Native1", "n1").put("Native2", "n2").put("AppOpen", "o");
        JSONObject facebook = new JSONObject().put("ad_showAdStatus", networkStatus).put("Banner1", "fb")
                .put("NativeBanner1", "fnb").put("Interstitial1", "fi").put("Native1", "fn");
        JSONObject placement = new JSONObject().put("Admob", admob).put("Facebookaudiencenetwork", facebook)
                .put("StartApp", new JSONObject().put("ad_showAdStatus", networkStatus).put("AppID", "s"))
                .put("AppNext", new JSONObject().put("ad_showAdStatus", networkStatus).put("AppID", "x"))
                .put("Unity", new JSONObject().put("ad_showAdStatus", networkStatus).put("AppID", "u"));
        // The placement keys are the same strings the sequence and alternate lists use to name
        // networks.
        String response = new JSONObject().put("APP_SETTINGS", app).put("PLACEMENT", placement).toString();
        // commit, not apply, so the write has finished before the caller goes on to build
        // AdManager.
        activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("response", response).commit();
    }

    private void idle() {
        // Runs main-looper work scheduled up to five seconds ahead, so posted and delayed
        // callbacks fire before the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void sequenceCompletesOnceWithNoSettingsAndWithAdsOff() throws Exception {
        // With no settings stored, the call completes at once, before any idle.
        AdManager.getInstance(activity).startInterstitialSequence(activity, countingCallback, "", AdManager.mainClickCountSwAd);
        assertEquals(1, completions);

        // Cleared so that getInstance builds a new manager only after the settings below are
        // stored.
        AdManager.instance = null;
        storeSettings(0, 0, "Admob,StartApp", "", 0, 1);
        AdManager.getInstance(activity).startInterstitialSequenceB(activity, countingCallback, "", AdManager.mainClickCountSwAd);
        idle();
        assertEquals(2, completions);
    }

    @Test
    public void clickCounterSkipsStraightToCompletion() throws Exception {
        storeSettings(1, 0, "StartApp", "", 3, 1);
        AdManager manager = AdManager.getInstance(activity);
        // The first tap shows (StartApp answers later, then the queue runs out); the next two skip.
        manager.startInterstitialSequenceC(activity, countingCallback, "", AdManager.mainClickCountSwAd);
        // Still zero right after the call: the first tap waits on the network's answer instead of
        // completing at once.
        assertEquals(0, completions);
        idle();
        assertEquals(1, completions);
        manager.startInterstitialSequenceC(activity, countingCallback, "", AdManager.mainClickCountSwAd);
        // The second tap completes synchronously, with no idle needed.
        assertEquals(2, completions);
        manager.startInterstitialSequenceC(activity, countingCallback, "", AdManager.innerClickCountSwAd);
        assertEquals(3, completions);
        idle();
        // A further idle adds nothing: skipped taps complete once and leave no pending work.
        assertEquals(3, completions);
    }

    @Test
    public void everyStartMethodFailsOverThroughTheStoredSequenceAndCompletesOnce() throws Exception {
        // All five networks in the sequence, all on, with no alternates, so each start method must
        // walk the whole sequence before completing.
        storeSettings(1, 0, "Admob,Facebookaudiencenetwork,AppNext,Unity,StartApp", "", 0, 1);
        AdManager manager = AdManager.getInstance(activity);
        // The networks are prepared as the splash prepares them.
        manager.admobInterstitial1 = manager.admobInterstitial2 = manager.admobInterstitial3 =
                manager.admobInterstitial4 = new InterstitialAd(activity);
        manager.initFacebookInterstitial(activity, AdManager.facebookInterstitialId);
        manager.initAppNextInterstitial();

        manager.startInterstitialSequence(activity, countingCallback, "", AdManager.mainClickCountSwAd);
        idle();
        assertEquals(1, completions);
        manager.startInterstitialSequenceB(activity, countingCallback, "", AdManager.mainClickCountSwAd);
        idle();
        assertEquals(2, completions);
        manager.startInterstitialSequenceC(activity, countingCallback, "", AdManager.mainClickCountSwAd);
        idle();
        assertEquals(3, completions);
        manager.startInterstitialSequenceD(activity, countingCallback, "", AdManager.mainClickCountSwAd);
        idle();
        assertEquals(4, completions);
        // An empty queue after the fourth call shows that no leftover entry remains to fire a
        // fifth completion.
        assertEquals(0, manager.interstitialQueue.size());
    }

    @Test
    public void alternateRotationPutsTheIndexedAlternateFirst() throws Exception {
        // The sequence has two networks and the alternate list three; with networkStatus 0, all
        // four calls complete without idling.
        storeSettings(1, 1, "Admob,StartApp", "AppNext,Facebookaudiencenetwork,StartApp", 0, 0);
        AdManager manager = AdManager.getInstance(activity);
        // Clears earlier output so that only these four calls' lines are compared.
        ShadowLog.clear();
        for (int i = 0; i < 4; i++) {
            manager.startInterstitialSequence(activity, countingCallback, "", AdManager.mainClickCountSwAd);
        }
        assertEquals(4, completions);
        // Call n puts alternates[n % 3] at the head of the queue, then the stored sequence.
        assertEquals(List.of("turnInterstitialAd: AppNext", "turnInterstitialAd: Facebookaudiencenetwork",
                "turnInterstitialAd: StartApp", "turnInterstitialAd: AppNext"), messages("check633"));
    }

    @Test
    public void nativePlacesWithAnEmptyStoredSequenceLeaveTheContainerAsItWas() throws Exception {
        storeSettings(1, 0, "", "", 0, 1);
        FrameLayout container = new FrameLayout(activity);
        TextView placeholder = new TextView(activity);
        container.addView(placeholder);

        AdManager.getInstance(activity).showNativeBanner(container, AdManager.admobNative1Id, AdManager.facebookNativeBannerId);
        AdManager.getInstance(activity).showNative(container, AdManager.admobNative1Id, AdManager.facebookNativeId);
        idle();
        // The placeholder stays the only child, so neither placement clears the container when it
        // has no ad to put in.
        assertEquals(1, container.getChildCount());
        assertSame(placeholder, container.getChildAt(0));
    }

    @Test
    public void nativeBannerFailoverKeepsItsFormatAndTheGivenUnit() throws Exception {
        storeSettings(1, 0, "AppNext,Admob", "", 0, 1);
        AdManager manager = AdManager.getInstance(activity);
        AdManager.appNextId = "";
        FrameLayout container = new FrameLayout(activity);
        ShadowLog.clear();
        // A native banner skips AppNext without an id and loads AdMob's native banner with the id given.
        manager.showNativeBanner(container, AdManager.admobNative2Id, AdManager.facebookNativeBannerId);
        // Exactly one line under the tag, carrying n2, the Native2 value that storeSettings wrote:
        // the id passed in is used, not Native1.
        assertEquals(List.of("showNativeAdmobBanner=====>>>>>>: n2"), messages("check2375"));
    }

    private static List<String> messages(String tag) {
        List<String> messages = new ArrayList<>();
        // Keeps only the message text of each line logged under the tag, in the order it was
        // logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
