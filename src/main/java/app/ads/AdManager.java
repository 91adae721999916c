/*
 * Picks which ad network to try for each banner, native and interstitial slot, loads or shows that
 * ad, and falls back one network at a time when one fails. Settings come from a cached JSON
 * response in SharedPreferences and are parsed once, when the instance is built. The ordering keys
 * are copied back into preferences, and the show methods read them there on every request. Each
 * request turns a comma-separated network list into a queue whose head is the network being tried;
 * a failure removes the head and retries with the new head through the matching next method.
 * Interstitial requests store a static Callback, which releaseCallback fires and clears when an ad
 * closes or the queue runs out; a new request replaces the queue an earlier one may still be
 * walking.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.ads.interstitial.InterstitialConfig;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdOpened;
import com.appnext.nativeads.MediaView;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdListener;
import com.appnext.nativeads.NativeAdRequest;
import com.appnext.nativeads.NativeAdView;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.R;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Shared ad manager; getInstance creates it on first use, and the constructor is the only place
 * the cached configuration is parsed.
 */
public class AdManager {
    static public String newPackageName = "";
    /**
     * qurekaUrl, checkQureka and firstQureka are written to preferences by the constructor but not
     * read from the JSON there, so what gets stored is their current value: empty and 0 by
     * default.
     */
    static public String qurekaUrl = "";
    static public int redirectOtherAppStatus, checkQureka, firstQureka;
    /**
     * Pending completion handler of the current interstitial request. It is static, so a new
     * request overwrites one that has not finished. It is null once released.
     */
    static public Callback callback;
    /**
     * Global switch: 0 makes showNativeBanner and showNative return at once and makes the
     * interstitial sequences complete at once. It starts at 1, so requests proceed even when no
     * configuration has been parsed.
     */
    static public int adShowStatus = 1;
    public static AdManager instance;
    /**
     * Rotation counters start at -1, so the first request increments them to 0.
     * interstitialCounter drives the every-nth check, and the three index fields pick the first
     * network in alternate mode. The preference app_howShowAd is read as 0 for ordered mode and 1
     * for alternate rotation.
     */
    public static int nativeBannerIndex = -1, nativeIndex = -1, interstitialCounter = -1, interstitialIndex = -1, howShowAd = 0;
    /**
     * Replaced on every getInstance call, so loads use the most recent context; getAdSize and the
     * Unity show calls cast it to Activity.
     */
    public static Context context;
    /**
     * Comma-separated network names such as Admob,Facebookaudiencenetwork. The load and show
     * methods match each name exactly, case included.
     */
    public static String adPlatformSequence = "";
    public static String alternateAdShow = "";
    public static int mainClickCountSwAd = 0, innerClickCountSwAd = 0;
    public static SharedPreferences preferences;
    public AdView admobBannerView;
    public Interstitial appNextInterstitial;
    public com.facebook.ads.InterstitialAd facebookInterstitial;
    /**
     * AdMob unit used by both loadBanner and loadNativeBanner; showNativeBanner overwrites it, so
     * it holds the id from the latest native banner request.
     */
    public String bannerAdUnit;
    /**
     * Facebook native banner placement, set by showNativeBanner and read by
     * loadFacebookNativeBanner.
     */
    public String nativeBannerAdUnit;
    public String facebookBannerAdUnit;
    /**
     * Set by showNative; both showNative's first AdMob attempt and loadNative's AdMob path load
     * with it.
     */
    public String admobNativeAdUnit;
    /**
     * Set by showNative and read by loadFacebookNative, where an empty value skips the network.
     */
    public String facebookNativeAdUnit;
    /**
     * Progress dialog rebuilt on each interstitial attempt; the countdown timers dismiss it before
     * the ad shows.
     */
    public Dialog dialog;
    /**
     * Each queue holds the network names still to try, and index 0 is the one currently loading.
     * The show methods replace a queue with a new list, and the next methods remove its head.
     * bannerQueue serves both plain and native banners.
     */
    public ArrayList<String> bannerQueue = new ArrayList<>();
    public ArrayList<String> nativeQueue = new ArrayList<>();
    public ArrayList<String> interstitialQueue = new ArrayList<>();
    /**
     * One AdMob interstitial per sequence: A uses 1, B uses 2, C uses 3 and D uses 4. Each is
     * checked for null before use, and a null one makes its sequence skip AdMob.
     */
    public InterstitialAd admobInterstitial1;
    public InterstitialAd admobInterstitial2;
    public InterstitialAd admobInterstitial3;
    public InterstitialAd admobInterstitial4;
    public static String interstitial1Id = "";
    public static String interstitial2Id = "";
    public static String interstitial3Id = "";
    public static String interstitial4Id = "";
    public static String admobBanner1Id = "";
    public static String admobBanner2Id = "";
    public static String admobNative1Id = "";
    public static String facebookInterstitialId = "";
    public static String facebookBannerId = "";
    public static String facebookNativeBannerId = "";
    public static String facebookNativeId = "";
    public static String admobNative2Id = "";
    public static String appNextId = "";
    /**
     * Created by the constructor only once the StartApp settings have parsed.
     */
    public static StartAppAd startAppAd;
    public static String startAppId = "";
    public static String unityId = "";
    /**
     * Per-network switches from the placement config; a network is tried only when its value is 1.
     * dialogBeforeAdShow set to 1 shows a two-second countdown dialog before Facebook, AppNext and
     * Unity interstitials. The constructor reads it but does not store it in preferences.
     */
    public static int admobShowAdStatus = 0, facebookShowAdStatus = 0, appNextShowAdStatus = 0, startAppShowAdStatus = 0, unityShowAdStatus = 0, updateAppDialogStatus = 0,
            needInternet = 0, dialogBeforeAdShow;
    public static boolean internetDialogStatus = false, isShowInterstitial = false;
    // Set when the first (alternateInterstitialEnabled) or the second (useAlternateInterstitial)
    // AdMob interstitial fails to load; the screens then start sequence D instead.
    public static boolean useAlternateInterstitial = false, alternateInterstitialEnabled = false;
    public static String versionCode = "", accountLink = "", privacyPolicyLink = "";


    /**
     * Reads the last server response cached under the key response, in preferences named after the
     * package. Any missing key or malformed JSON throws inside the try and is swallowed, leaving
     * the remaining fields at their previous values. An empty cache skips parsing, so adShowStatus
     * stays 1 and every network switch stays 0, which means no network is tried.
     */
    public AdManager(Context context) {
        AdManager.context = context;
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        String response = preferences.getString("response", "");
        if (!response.isEmpty())
            try {
                JSONObject jsonObject = new JSONObject(response);
                // A missing APP_SETTINGS key throws here, before anything below is committed.
                JSONObject settings = jsonObject.getJSONObject("APP_SETTINGS");

                privacyPolicyLink = settings.getString("app_privacyPolicyLink");
                accountLink = settings.getString("app_accountLink");
                needInternet = settings.getInt("app_needInternet");
                updateAppDialogStatus = settings.getInt("app_updateAppDialogStatus");
                versionCode = settings.getString("app_versionCode");
                redirectOtherAppStatus = settings.getInt("app_redirectOtherAppStatus");
                newPackageName = settings.getString("app_newPackageName");
                dialogBeforeAdShow = settings.getInt("app_dialogBeforeAdShow");
                adShowStatus = settings.getInt("app_adShowStatus");
                howShowAd = settings.getInt("app_howShowAd");
                adPlatformSequence = settings.getString("app_adPlatformSequence");
                alternateAdShow = settings.getString("app_alernateAdShow");
                mainClickCountSwAd = settings.getInt("app_mainClickCntSwAd");
                innerClickCountSwAd = settings.getInt("app_innerClickCntSwAd");
                int appOpenAdStatus = settings.getInt("app_AppOpenAdStatus");


                // Copies the ordering keys into top-level preference entries. The interstitial
                // sequences and showNativeBanner read app_howShowAd, app_adPlatformSequence and
                // app_alernateAdShow from here rather than from the static fields, so the key
                // spellings, alernate included, must match those reads.
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("app_privacyPolicyLink", privacyPolicyLink);
                editor.putString("app_accountLink", accountLink);
                editor.putInt("app_needInternet", needInternet);
                editor.putInt("app_updateAppDialogStatus", updateAppDialogStatus);
                editor.putString("app_versionCode", versionCode);
                editor.putInt("app_redirectOtherAppStatus", redirectOtherAppStatus);
                editor.putString("app_newPackageName", newPackageName);
                editor.putInt("app_adShowStatus", adShowStatus);
                editor.putInt("app_howShowAd", howShowAd);
                editor.putString("app_adPlatformSequence", adPlatformSequence);
                editor.putString("app_alernateAdShow", alternateAdShow);
                editor.putInt("app_mainClickCntSwAd", mainClickCountSwAd);
                editor.putInt("app_innerClickCntSwAd", innerClickCountSwAd);
                // Stored as a boolean, true only when the config value is 1.
                editor.putBoolean("app_AppOpenAdStatus", appOpenAdStatus == 1);
                editor.putString("qurekaurl", qurekaUrl);
                editor.putInt("checkqureka", checkQureka);
                editor.putInt("firstqureka", firstQureka);
                // commit writes synchronously, so these values persist even when the placement
                // parsing below throws.
                editor.commit();


                // PLACEMENT holds one object per network. A missing network object aborts parsing
                // of that network and of every network after it in this order.
                JSONObject admobSettings = jsonObject.getJSONObject("PLACEMENT").getJSONObject("Admob");

                admobShowAdStatus = admobSettings.getInt("ad_showAdStatus");
                String admobAppId = admobSettings.getString("AppID");
                admobBanner1Id = admobSettings.getString("Banner1");
                admobBanner2Id = admobSettings.getString("Banner2");
                interstitial1Id = admobSettings.getString("Interstitial1");
                interstitial2Id = admobSettings.getString("Interstitial2");
                interstitial3Id = admobSettings.getString("Interstitial3");
                interstitial4Id = admobSettings.getString("Interstitial4");
                admobNative1Id = admobSettings.getString("Native1");
                admobNative2Id = admobSettings.getString("Native2");

                // The AppOpen unit id goes only to preferences, under AppOpenID.
                SharedPreferences.Editor appOpenEditor = preferences.edit();
                appOpenEditor.putString("AppOpenID", admobSettings.getString("AppOpen"));
                appOpenEditor.commit();


                JSONObject facebookSettings = jsonObject.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork");

                facebookShowAdStatus = facebookSettings.getInt("ad_showAdStatus");
                facebookBannerId = facebookSettings.getString("Banner1");
                facebookNativeBannerId = facebookSettings.getString("NativeBanner1");
                facebookInterstitialId = facebookSettings.getString("Interstitial1");
                facebookNativeId = facebookSettings.getString("Native1");

                JSONObject startAppSettings = jsonObject.getJSONObject("PLACEMENT").getJSONObject("StartApp");

                startAppShowAdStatus = startAppSettings.getInt("ad_showAdStatus");
                startAppId = startAppSettings.getString("AppID");
                // The StartApp interstitial branch shows through this instance.
                startAppAd = new StartAppAd(context);

                JSONObject appNextSettings = jsonObject.getJSONObject("PLACEMENT").getJSONObject("AppNext");

                appNextShowAdStatus = appNextSettings.getInt("ad_showAdStatus");
                appNextId = appNextSettings.getString("AppID");

                JSONObject unitySettings = jsonObject.getJSONObject("PLACEMENT").getJSONObject("Unity");

                unityShowAdStatus = unitySettings.getInt("ad_showAdStatus");
                unityId = unitySettings.getString("AppID");
            } catch (Exception ignore) {
            }
    }

    /**
     * Returns the shared instance and creates it on the first call. Later calls only update the
     * static context, so a response cached afterwards is not parsed by this method.
     */
    public static AdManager getInstance(Context context) {
        AdManager.context = context;
        if (instance == null) {
            instance = new AdManager(context);
        }
        return instance;
    }


    /**
     * Starts loading a banner from the named network into bannerLayout. A name that does not
     * match, a disabled switch or an empty unit id goes straight to nextBanner, which drops the
     * head of bannerQueue and loads the next entry. adSequence should therefore be the current
     * head of bannerQueue, or the fallback removes the wrong entry. Failures after a load has
     * started are left to the listener object each branch attaches.
     */
    public void loadBanner(String adSequence, ViewGroup bannerLayout) {

        if (adSequence.equals("Admob") && admobShowAdStatus == 1) {
            // The AdView is added to bannerLayout before the request, and nothing clears the
            // layout first, so earlier children stay.
            admobBannerView = new AdView(context);
            admobBannerView.setAdUnitId(bannerAdUnit);
            bannerLayout.addView(admobBannerView);
            // Only this request registers a test device; the other AdMob requests in this class
            // are built without one.
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
            // getAdSize needs context to be an Activity.
            AdSize adSize = getAdSize();
            admobBannerView.setAdSize(adSize);
            admobBannerView.setAdListener(new AdMobBannerListener(this, bannerLayout));
            admobBannerView.loadAd(adRequest);
        } else if (adSequence.equals("Facebookaudiencenetwork") && facebookShowAdStatus == 1) {
            // An empty Facebook placement skips this network without making a request.
            if (!facebookBannerAdUnit.isEmpty() && facebookShowAdStatus != 0) {
                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, facebookBannerAdUnit, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                FacebookBannerListener adListener = new FacebookBannerListener(this, bannerLayout, adView);
                adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
            } else {
                nextBanner(bannerLayout);
            }
        } else if (adSequence.equals("AppNext") && appNextShowAdStatus == 1) {
            if (!appNextId.isEmpty() && appNextShowAdStatus != 0) {
                BannerView appnextBanner = new BannerView(context);
                appnextBanner.setPlacementId(appNextId);
                appnextBanner.setBannerSize(BannerSize.BANNER);
                appnextBanner.loadAd(new BannerAdRequest());

                // The listener is attached after loadAd has been called. The banner view replaces
                // whatever bannerLayout held and is shown at once, before the ad arrives.
                appnextBanner.setBannerListener(new BannerErrorHandler(this, bannerLayout));
                bannerLayout.removeAllViews();
                bannerLayout.setVisibility(View.VISIBLE);
                bannerLayout.addView(appnextBanner);
            } else {
                nextBanner(bannerLayout);
            }
        } else if (adSequence.equals("StartApp") && startAppShowAdStatus == 1) {
            if (!startAppId.isEmpty() && startAppShowAdStatus != 0) {
                // A StartApp native ad fills the banner slot; StartAppNativeListener receives the
                // ad object and the layout to render into once the ad loads.
                StartAppNativeAd startAppNative = new StartAppNativeAd(context);
                StartAppNativeListener adEventListener = new StartAppNativeListener(this, startAppNative, bannerLayout);
                NativeAdPreferences nativePrefs = new NativeAdPreferences();
                nativePrefs.setAutoBitmapDownload(true);
                nativePrefs.setPrimaryImageSize(4);
                startAppNative.loadAd(nativePrefs, adEventListener);
            } else {
                nextBanner(bannerLayout);
            }
        } else {
            nextBanner(bannerLayout);
        }

    }

    /**
     * Tries to show an interstitial from the named network, which is the head of
     * interstitialQueue, and otherwise advances with nextInterstitial. A network whose ad is not
     * ready starts a reload for a later request and moves on at once, without waiting. One call
     * therefore either shows an ad or walks the queue until the queue empties and the callback is
     * released. This is also the fallback path for sequences B, C and D, so their later entries
     * use admobInterstitial1 and the listeners defined here.
     */
    public final void showInterstitialAd(String adSequence, final Context context) {
        // A new non-cancellable dialog is built on every call, even when no countdown will be
        // shown; the timers below dismiss this instance.
        dialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.ad_progress_dialog, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // When admobInterstitial1 is null, every branch condition fails and the call ends in the
        // final else, which moves to the next network.
        if (adSequence.equals("Admob") && admobShowAdStatus == 1 && admobInterstitial1 != null) {
            if (admobInterstitial1.isLoaded()) {
                // This method attaches no listener to admobInterstitial1, so releasing the
                // callback after it closes depends on listeners already set on that object.
                admobInterstitial1.show();
            } else {
                admobInterstitial1.loadAd(new AdRequest.Builder().build());
                nextInterstitial(context);
            }
        } else if (adSequence.equals("Facebookaudiencenetwork") && facebookShowAdStatus == 1 && facebookInterstitial != null) {
            if (facebookInterstitial.isAdLoaded()) {
                // With dialogBeforeAdShow at 1 the ad shows after a two-second countdown;
                // otherwise it shows immediately.
                if (dialogBeforeAdShow == 1) {
                    dialog.show();
                    CircularProgressIndicator circularProgressIndicator = view.findViewById(R.id.circular_progress);
                    circularProgressIndicator.setProgress(0.0d, 100.0d);
                    // The timer ticks every 100 ms for 2000 ms. millisUntilFinished / 10 / 2 maps
                    // the remaining time onto 0 to 100 with long division: 1500 ms left gives 150
                    // / 2 = 75, so the ring counts down from about 100 toward 0.
                    new CountDownTimer(1000 * 2, 100) {
                        public void onTick(long millisUntilFinished) {
                            circularProgressIndicator.setProgress(millisUntilFinished / 10 / 2, 100.0d);
                        }

                        public void onFinish() {
                            dialog.dismiss();
                            facebookInterstitial.show();
                        }
                    }.start();
                } else facebookInterstitial.show();
            } else {
                // Not loaded: a fresh ad is requested for a later call, and the next network is
                // tried now.
                facebookInterstitial.loadAd();
                nextInterstitial(context);
            }
        } else if (adSequence.equals("AppNext") && appNextShowAdStatus == 1 && appNextInterstitial != null) {
            if (appNextInterstitial.isAdLoaded()) {
                if (dialogBeforeAdShow == 1) {
                    dialog.show();
                    CircularProgressIndicator circularProgressIndicator = view.findViewById(R.id.circular_progress);
                    circularProgressIndicator.setProgress(0.0d, 100.0d);
                    new CountDownTimer(1000 * 2, 100) {
                        public void onTick(long millisUntilFinished) {
                            circularProgressIndicator.setProgress(millisUntilFinished / 10 / 2, 100.0d);
                        }

                        public void onFinish() {
                            dialog.dismiss();
                            appNextInterstitial.showAd();
                        }
                    }.start();
                } else appNextInterstitial.showAd();
            } else {
                // Same reload-and-advance as the Facebook branch.
                appNextInterstitial.loadAd();
                nextInterstitial(context);
            }
        } else if (adSequence.equals("Unity") && unityShowAdStatus == 1) {
            if (UnityAds.isReady()) {
                if (dialogBeforeAdShow == 1) {
                    dialog.show();
                    CircularProgressIndicator circularProgressIndicator = view.findViewById(R.id.circular_progress);
                    circularProgressIndicator.setProgress(0.0d, 100.0d);
                    new CountDownTimer(1000 * 2, 100) {
                        public void onTick(long millisUntilFinished) {
                            circularProgressIndicator.setProgress(millisUntilFinished / 10 / 2, 100.0d);
                        }

                        public void onFinish() {
                            dialog.dismiss();
                            // Shown with the static context cast to Activity, not with the context
                            // argument.
                            UnityAds.show((Activity) AdManager.context);
                        }
                    }.start();
                } else UnityAds.show((Activity) AdManager.context);
                // The listener is registered after the show call or after the countdown starts,
                // and it replaces any Unity listener set earlier, including one from sequences B
                // to D.
                UnityAds.setListener(new IUnityAdsExtendedListener() {
                    @Override
                    public void onUnityAdsReady(String s) {
                    }

                    @Override
                    public void onUnityAdsStart(String s) {
                    }

                    @Override
                    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                        // A finish in any state ends the flow, then initialize runs again with
                        // unityId.
                        releaseCallback();
                        UnityAds.initialize(AdManager.context, unityId);
                    }

                    @Override
                    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                        // A Unity error moves to the next network instead of ending the flow.
                        nextInterstitial(context);
                        UnityAds.initialize(AdManager.context, unityId);
                    }

                    @Override
                    public void onUnityAdsPlacementStateChanged(String s, UnityAds.PlacementState placementState, UnityAds.PlacementState placementState1) {
                    }

                    @Override
                    public void onUnityAdsClick(String s) {
                    }
                });
            } else {
                // Unity not ready: no reload is requested here; the queue simply advances.
                nextInterstitial(context);
            }
        } else if (adSequence.equals("StartApp") && startAppShowAdStatus == 1) {
            // startAppAd comes only from the constructor. adHidden ends the flow, and
            // adNotDisplayed moves to the next network.
            startAppAd.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(Ad ad) {
                    releaseCallback();
                }

                @Override
                public void adDisplayed(Ad ad) {
                }

                @Override
                public void adClicked(Ad ad) {
                }

                @Override
                public void adNotDisplayed(Ad ad) {
                    nextInterstitial(context);
                }
            });
        } else {
            // An unknown name or a disabled network is skipped.
            nextInterstitial(context);
        }
    }

    /**
     * Starts a native ad load for the named network into nativeLayout. nextNative uses it for
     * fallbacks, while showNative makes the first attempt with its own AdMob listeners. Disabled
     * or unknown networks advance at once.
     */
    public final void loadNative(String adSequence, ViewGroup nativeLayout) {
        if (adSequence.equals("Admob") && admobShowAdStatus == 1) {
            AdLoader.Builder admobNativeBuilder = new AdLoader.Builder(context, admobNativeAdUnit);
            admobNativeBuilder.forUnifiedNativeAd(new UnifiedNativeLoadedListener(this, nativeLayout));
            // Video in AdMob native ads starts muted.
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
            admobNativeBuilder.withNativeAdOptions(adOptions);
            // Handling of a failed load goes to AdFallbackListener, which receives this manager
            // and the layout.
            AdLoader admobNativeAd = admobNativeBuilder.withAdListener(new AdFallbackListener(this, nativeLayout)).build();
            admobNativeAd.loadAd(new AdRequest.Builder().build());
        } else if (adSequence.equals("Facebookaudiencenetwork") && facebookShowAdStatus == 1) {
            // The Facebook, AppNext and StartApp loaders each check their own id and switch again,
            // then advance when either check fails.
            loadFacebookNative(nativeLayout);
        } else if (adSequence.equals("AppNext") && appNextShowAdStatus == 1) {
            loadAppNextNative(nativeLayout);
        } else if (adSequence.equals("StartApp") && startAppShowAdStatus == 1) {
            loadStartAppNative(nativeLayout);
        } else {
            nextNative(nativeLayout);
        }
    }

    /**
     * This loads one native banner for the named network. The AdMob path uses bannerAdUnit,
     * which showNativeBanner sets to the AdMob id it is given.
     */
    public void loadNativeBanner(String adSequence, ViewGroup nativeBannerLayout) {
        if (adSequence.equals("Admob") && admobShowAdStatus == 1) {
            Log.e("check2375", "showNativeAdmobBanner=====>>>>>>: " + bannerAdUnit);
            AdLoader.Builder admobNativeBuilder = new AdLoader.Builder(context, bannerAdUnit);
            admobNativeBuilder.forUnifiedNativeAd(new NativeAdLoadedHandler(this, nativeBannerLayout));
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
            admobNativeBuilder.withNativeAdOptions(adOptions);
            AdLoader admobNativeAd = admobNativeBuilder.withAdListener(new NativeBannerFailListener(this, nativeBannerLayout)).build();
            admobNativeAd.loadAd(new AdRequest.Builder().build());
        } else if (adSequence.equals("Facebookaudiencenetwork") && facebookShowAdStatus == 1) {
            loadFacebookNativeBanner(nativeBannerLayout);
        } else if (adSequence.equals("AppNext") && appNextShowAdStatus == 1) {
            // AppNext has no native banner here, so a standard AppNext banner view fills the slot.
            loadAppNextBanner(nativeBannerLayout);
        } else if (adSequence.equals("StartApp") && startAppShowAdStatus == 1) {
            loadStartAppNativeBanner(nativeBannerLayout);
        } else {
            nextNativeBanner(nativeBannerLayout);
        }
    }

    /**
     * Computes the screen width in dp and asks AdMob for an anchored adaptive banner of that width
     * in the current orientation. Example: 1080 px at density 2.75 gives (int) 392.7 = 392 dp. The
     * cast throws ClassCastException when context is not an Activity.
     */
    public final AdSize getAdSize() {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    /**
     * Fires the pending callback and clears it, so a repeated call finds null and does nothing.
     */
    public void releaseCallback() {
        if (callback != null) {
            callback.onComplete();
            callback = null;
        }
    }

    /**
     * Builds the AppNext interstitial with back-button close, managed creative type and automatic
     * orientation, and starts loading at once so showInterstitialAd can find it ready. Until this
     * runs, appNextInterstitial is null and the AppNext interstitial branches skip the network.
     */
    public final void initAppNextInterstitial() {
        InterstitialConfig config = new InterstitialConfig();
        config.backButtonCanClose = Boolean.TRUE;
        config.creativeType = "managed";
        config.orientation = "automatic";
        appNextInterstitial = new Interstitial(context, appNextId, config);
        appNextInterstitial.loadAd();
        appNextInterstitial.setOnAdOpenedCallback(new OnAdOpened() {
            @Override
            public void adOpened() {
            }
        });
        appNextInterstitial.setOnAdClickedCallback(new OnAdClicked() {
            @Override
            public void adClicked() {
            }
        });
        // Closing reloads the ad for the next request, then ends the current flow.
        appNextInterstitial.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                appNextInterstitial.loadAd();
                releaseCallback();
            }
        });
        // Load errors are not acted on here; showInterstitialAd checks isAdLoaded at show time and
        // moves on instead.
        appNextInterstitial.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String error) {
            }
        });
    }

    /**
     * Creates the Facebook interstitial for the given activity and placement and loads it. Until
     * this runs, the Facebook interstitial branches skip the network.
     */
    public final void initFacebookInterstitial(Activity activity, String fbInterstitialId) {
        facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, fbInterstitialId);
        AbstractAdListener listener = new AbstractAdListener() {

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                super.onError(ad, adError);
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                super.onAdLoaded(ad);
            }


            // Dismissal reloads the ad, then ends the current flow.
            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                super.onInterstitialDismissed(ad);
                facebookInterstitial.loadAd();
                releaseCallback();
            }

        };
        facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(listener).build());
    }

    /**
     * Drops the network that just failed, which is the head of bannerQueue, and loads the new
     * head. A queue that is already empty, or that empties here, leaves bannerLayout as it is and
     * reports nothing. Example: [Admob, StartApp] after an AdMob failure becomes [StartApp], and
     * loadBanner runs with StartApp.
     */
    public final void nextBanner(ViewGroup bannerLayout) {
        if (bannerQueue.size() != 0) {
            bannerQueue.remove(0);

            if (bannerQueue.size() != 0) {
                loadBanner(bannerQueue.get(0), bannerLayout);
            }
        }
    }

    /**
     * Removes the head in the same way for interstitials, but when nothing is left it releases the
     * callback so the caller continues without an ad. Example: [Facebookaudiencenetwork] whose ad
     * is not ready becomes empty, and onComplete fires.
     */
    public final void nextInterstitial(Context context) {
        if (interstitialQueue.size() != 0) {
            interstitialQueue.remove(0);

            if (interstitialQueue.size() != 0) {
                showInterstitialAd(interstitialQueue.get(0), context);
            } else {
                releaseCallback();
            }
        } else {
            releaseCallback();
        }
    }

    /**
     * Native banner counterpart of nextBanner, working on the same bannerQueue and loading the new
     * head with loadNativeBanner.
     */
    public final void nextNativeBanner(ViewGroup nativeBannerLayout) {
        if (bannerQueue.size() != 0) {
            bannerQueue.remove(0);

            if (bannerQueue.size() != 0) {
                loadNativeBanner(bannerQueue.get(0), nativeBannerLayout);
            }
        }
    }

    /**
     * Native counterpart: pops nativeQueue and loads the new head with loadNative; an exhausted
     * queue ends without any signal.
     */
    public final void nextNative(ViewGroup nativeLayout) {
        if (nativeQueue.size() != 0) {
            nativeQueue.remove(0);

            if (nativeQueue.size() != 0) {
                loadNative(nativeQueue.get(0), nativeLayout);
            }
        }
    }

    /**
     * Loads an AppNext native ad with appNextId. On success it inflates the AppNext layout, fills
     * the icon, title, media and description, and appends the result to nativeLayout. An error, an
     * empty id or a disabled switch advances to the next native network.
     */
    public final void loadAppNextNative(ViewGroup nativeLayout) {
        if (!appNextId.isEmpty() && appNextShowAdStatus != 0) {
            NativeAd appNextNativeAd = new NativeAd(context, appNextId);
            appNextNativeAd.setAdListener(new NativeAdListener() {

                @Override
                public void adImpression(NativeAd ad) {
                    super.adImpression(ad);
                }

                @Override
                public void onAdClicked(NativeAd ad) {
                    super.onAdClicked(ad);
                }

                @Override
                public void onAdLoaded(NativeAd ad, AppnextAdCreativeType creativeType) {
                    super.onAdLoaded(ad, creativeType);
                    View adView = LayoutInflater.from(context).inflate(R.layout.ads_nativ_appnext, null);
                    NativeAdView view = adView.findViewById(R.id.na_view);
                    ImageView iconImage = adView.findViewById(R.id.na_icon);
                    TextView title = adView.findViewById(R.id.na_title);
                    MediaView mvImage = adView.findViewById(R.id.na_media);
                    TextView button = (TextView) adView.findViewById(R.id.install);
                    TextView des = adView.findViewById(R.id.description);

                    ArrayList<View> clickableViews = new ArrayList<>();
                    clickableViews.add(button);
                    clickableViews.add(mvImage);

                    ad.downloadAndDisplayImage(context, iconImage, ad.getIconURL());
                    title.setText(ad.getAdTitle());
                    ad.setMediaView(mvImage);
                    des.setText(ad.getAdDescription());
                    // Clicks are registered on the whole NativeAdView.
                    ad.registerClickableViews(view);
                    ad.setNativeAdView(view);
                    // addView appends without clearing, so earlier children of nativeLayout stay.
                    nativeLayout.addView(adView);
                }

                @Override
                public void onError(NativeAd ad, AppnextError error) {
                    super.onError(ad, error);
                    nextNative(nativeLayout);
                }
            });
            appNextNativeAd.loadAd(new NativeAdRequest());
        } else {
            nextNative(nativeLayout);
        }
    }

    /**
     * Same banner setup as the AppNext branch of loadBanner, but errors continue the native banner
     * chain through nextNativeBanner.
     */
    public final void loadAppNextBanner(ViewGroup nativeBannerLayout) {
        if (!appNextId.isEmpty() && appNextShowAdStatus != 0) {
            BannerView appnextBanner = new BannerView(context);
            appnextBanner.setPlacementId(appNextId);
            appnextBanner.setBannerSize(BannerSize.BANNER);
            appnextBanner.loadAd(new BannerAdRequest());

            appnextBanner.setBannerListener(new BannerListener() {
                @Override
                public void onError(AppnextError error) {
                    super.onError(error);
                    nextNativeBanner(nativeBannerLayout);
                }
            });
            nativeBannerLayout.removeAllViews();
            nativeBannerLayout.setVisibility(View.VISIBLE);
            nativeBannerLayout.addView(appnextBanner);
        } else {
            nextNativeBanner(nativeBannerLayout);
        }
    }

    /**
     * Loads a Facebook native ad with facebookNativeAdUnit and renders it into nativeLayout once
     * it loads; errors advance to the next native network. The listener is attached through the
     * load config, so it must be built before loadAd.
     */
    public final void loadFacebookNative(ViewGroup nativeLayout) {
        if (!facebookNativeAdUnit.isEmpty() && facebookShowAdStatus != 0) {
            com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(context, facebookNativeAdUnit);
            com.facebook.ads.NativeAdListener adListener = new com.facebook.ads.NativeAdListener() {
                @Override
                public void onError(com.facebook.ads.Ad ad, AdError adError) {
                    nextNative(nativeLayout);
                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    // Ignores loaded callbacks for any other ad object.
                    if (nativeAd == null || nativeAd != ad) {
                        return;
                    }
                    nativeLayout.setVisibility(View.VISIBLE);
                    // Drops any earlier view registration before the new layout is registered
                    // below.
                    nativeAd.unregisterView();
                    View adView = LayoutInflater.from(context).inflate(R.layout.s_ad_unit_fb_splash, null);
                    nativeLayout.removeAllViews();
                    nativeLayout.addView(adView);

                    NativeAdLayout nativeAdLayout = adView.findViewById(R.id.nativview);
                    LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                    // AdOptionsView goes first in the choices container after the container is
                    // cleared.
                    AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, nativeAdLayout);
                    adChoicesContainer.removeAllViews();
                    adChoicesContainer.addView(adOptionsView, 0);

                    com.facebook.ads.MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                    com.facebook.ads.MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                    TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                    TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                    TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                    TextView nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                    nativeAdTitle.setText(nativeAd.getAdvertiserName());
                    nativeAdBody.setText(nativeAd.getAdBodyText());
                    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                    // The call-to-action is made invisible, keeping its space, when the ad has
                    // none.
                    nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                    sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                    ArrayList<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdBody);
                    clickableViews.add(nativeAdCallToAction);
                    clickableViews.add(nativeAdIcon);
                    clickableViews.add(nativeAdSocialContext);

                    // The media and icon views are passed separately, and the listed views are the
                    // ones registered as clickable.
                    nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {
                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {
                }

                @Override
                public void onMediaDownloaded(com.facebook.ads.Ad ad) {
                }
            };
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(adListener).build());
        } else {
            nextNative(nativeLayout);
        }
    }

    /**
     * Sequence A: decides whether this request shows an interstitial, then builds
     * interstitialQueue. The callback is stored first so each exit can complete it.
     * interstitialCounter is shared with sequences B to D, so the every-nth rule counts calls to
     * all four: with counter 3, calls that reach 0, 1, 2 and 3 after the increment show on 0 and 3
     * and complete the others at once. counter 0 shows on every call.
     */
    public void startInterstitialSequence(Context context, Callback requestCallback, String interstitialSequence, int counter) {
        Log.e("check562", "turnInterstitialAd: " + interstitialSequence);
        callback = requestCallback;

        interstitialCounter++;
        if (adShowStatus == 0) {
            callback.onComplete();
            callback = null;
        } else {
            // only every counter-th call shows an ad
            if (counter != 0 && interstitialCounter % counter != 0) {
                callback.onComplete();
                callback = null;
            } else {
                // interstitialIndex advances only on calls that get as far as building a queue; it
                // selects the alternate network.
                interstitialIndex++;
                // Mode and lists come from the preferences the constructor wrote. The defaults,
                // ordered mode with an empty list, lead to the immediate completion below. A
                // non-empty interstitialSequence replaces the stored order and forces ordered
                // mode.
                int interstitialHowShow = preferences.getInt("app_howShowAd", 0);
                String platformSequence = preferences.getString("app_adPlatformSequence", "");
                String interstitialAlternateAdShow = preferences.getString("app_alernateAdShow", "");
                if (!interstitialSequence.isEmpty()) {
                    platformSequence = interstitialSequence;
                    interstitialHowShow = 0;
                }
                // A new list replaces the field, so a chain still running from an earlier request
                // now pops from this one.
                interstitialQueue = new ArrayList<>();
                if (interstitialHowShow == 0 && !platformSequence.isEmpty()) {

                    // Ordered mode: every listed name, in order, duplicates kept.
                    String[] platforms = platformSequence.split(",");
                    for (int i = 0; i < platforms.length; i++) {
                        interstitialQueue.add(platforms[i]);
                    }
                } else if (interstitialHowShow == 1 && !interstitialAlternateAdShow.isEmpty()) {
                    // Alternate mode: the first entry is alternates[interstitialIndex % length],
                    // found by scanning i from 0 to 10, so only the first 11 alternates can be
                    // picked. Every platform not equal to that first entry is then appended in
                    // order. Example: alternates Admob,Facebookaudiencenetwork with index 3 gives
                    // 3 % 2 = 1, so the queue starts with Facebookaudiencenetwork, followed by
                    // Admob from the platform list.
                    String[] alternates = interstitialAlternateAdShow.split(",");
                    for (int i = 0; i <= 10; i++) {
                        if (interstitialIndex % alternates.length == i) {
                            interstitialQueue.add(alternates[i]);
                        }
                    }
                    String[] platforms = platformSequence.split(",");
                    for (int i = 0; i < platforms.length; i++) {
                        if (interstitialQueue.size() != 0 && !interstitialQueue.get(0).equals(platforms[i])) {
                            interstitialQueue.add(platforms[i]);
                        }
                    }
                } else {
                    // Neither mode applies (another mode value or an empty list): the callback
                    // completes at once and the queue stays empty, so nothing is shown.
                    if (callback != null) {
                        callback.onComplete();
                        callback = null;
                    }
                }
                if (interstitialQueue.size() != 0) {

                    Log.e("check633", "turnInterstitialAd: " + interstitialQueue.get(0));
                    // Only the head is tried here; showInterstitialAd and nextInterstitial walk
                    // the rest of the queue.
                    showInterstitialAd(interstitialQueue.get(0), context);
                }
            }
        }

    }

    /**
     * Sequence B: same counting and queue building as startInterstitialSequence, but the first
     * network is tried inline with admobInterstitial2 and the helper classes FacebookShowTimer,
     * AppNextShowTimer, UnityShowTimer, UnityAdsListener and StartAppListener. Only that first
     * attempt differs; every fallback goes through nextInterstitial and showInterstitialAd, which
     * use admobInterstitial1.
     */
    public void startInterstitialSequenceB(Context context, Callback requestCallback, String interstitialSequence, int counter) {
        Log.e("check562", "turnInterstitialAd: " + interstitialSequence);
        callback = requestCallback;

        interstitialCounter++;
        if (adShowStatus == 0) {
            callback.onComplete();
            callback = null;
        } else {
            // Shares interstitialCounter with sequences A, C and D.
            if (counter != 0 && interstitialCounter % counter != 0) {
                callback.onComplete();
                callback = null;
            } else {
                interstitialIndex++;
                int interstitialHowShow = preferences.getInt("app_howShowAd", 0);
                String platformSequence = preferences.getString("app_adPlatformSequence", "");
                String interstitialAlternateAdShow = preferences.getString("app_alernateAdShow", "");
                if (!interstitialSequence.isEmpty()) {
                    platformSequence = interstitialSequence;
                    interstitialHowShow = 0;
                }
                // Queue building matches startInterstitialSequence step for step, including the
                // 0-to-10 alternate scan.
                interstitialQueue = new ArrayList<>();
                if (interstitialHowShow == 0 && !platformSequence.isEmpty()) {

                    String[] platforms = platformSequence.split(",");
                    for (int i = 0; i < platforms.length; i++) {
                        interstitialQueue.add(platforms[i]);
                    }
                } else if (interstitialHowShow == 1 && !interstitialAlternateAdShow.isEmpty()) {
                    String[] alternates = interstitialAlternateAdShow.split(",");
                    for (int i = 0; i <= 10; i++) {
                        if (interstitialIndex % alternates.length == i) {
                            interstitialQueue.add(alternates[i]);
                        }
                    }
                    String[] platforms = platformSequence.split(",");
                    for (int i = 0; i < platforms.length; i++) {
                        if (interstitialQueue.size() != 0 && !interstitialQueue.get(0).equals(platforms[i])) {
                            interstitialQueue.add(platforms[i]);
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onComplete();
                        callback = null;
                    }
                }
                if (interstitialQueue.size() != 0) {

                    Log.e("check633", "turnInterstitialAd: " + interstitialQueue.get(0));


                    String adSequence = interstitialQueue.get(0);
                    // The dialog is stored in the dialog field; the timers below receive this
                    // manager and the indicator, not the dialog.
                    dialog = new Dialog(context);
                    View view = LayoutInflater.from(context).inflate(R.layout.ad_progress_dialog, null);
                    dialog.setContentView(view);
                    dialog.setCancelable(false);
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                    // Loaded: shown inline. Not loaded: admobInterstitial2 is reloaded and the
                    // chain falls back through showInterstitialAd.
                    if (adSequence.equals("Admob") && admobShowAdStatus == 1 && admobInterstitial2 != null) {
                        if (admobInterstitial2.isLoaded()) {
                            admobInterstitial2.show();
                        } else {
                            admobInterstitial2.loadAd(new AdRequest.Builder().build());
                            nextInterstitial(context);
                        }
                    } else if (adSequence.equals("Facebookaudiencenetwork") && facebookShowAdStatus == 1 && facebookInterstitial != null) {
                        if (facebookInterstitial.isAdLoaded()) {
                            if (dialogBeforeAdShow == 1) {
                                dialog.show();
                                CircularProgressIndicator circularProgressIndicator = view.findViewById(R.id.circular_progress);
                                circularProgressIndicator.setProgress(0.0d, 100.0d);
                                // FacebookShowTimer gets the same 2000 ms span and 100 ms tick as
                                // the inline timers in showInterstitialAd, plus the indicator to
                                // update.
                                new FacebookShowTimer(this, 1000 * 2, 100, circularProgressIndicator).start();
                            } else facebookInterstitial.show();
                        } else {
                            facebookInterstitial.loadAd();
                            nextInterstitial(context);
                        }
                    } else if (adSequence.equals("AppNext") && appNextShowAdStatus == 1 && appNextInterstitial != null) {
                        if (appNextInterstitial.isAdLoaded()) {
                            if (dialogBeforeAdShow == 1) {
                                dialog.show();
                                CircularProgressIndicator circularProgressIndicator = view.findViewById(R.id.circular_progress);
                                circularProgressIndicator.setProgress(0.0d, 100.0d);
                                new AppNextShowTimer(this, 1000 * 2, 100, circularProgressIndicator).start();
                            } else appNextInterstitial.showAd();
                        } else {
                            appNextInterstitial.loadAd();
                            nextInterstitial(context);
                        }
                    } else if (adSequence.equals("Unity") && unityShowAdStatus == 1) {
                        if (UnityAds.isReady()) {
                            if (dialogBeforeAdShow == 1) {
                                dialog.show();
                                CircularProgressIndicator circularProgressIndicator = view.findViewById(R.id.circular_progress);
                                circularProgressIndicator.setProgress(0.0d, 100.0d);
                                new UnityShowTimer(this, 1000 * 2, 100, circularProgressIndicator).start();
                            } else UnityAds.show((Activity) AdManager.context);
                            // UnityAdsListener replaces any Unity listener set by another sequence
                            // and receives the context used for fallbacks.
                            UnityAds.setListener(new UnityAdsListener(this, context));
                        } else {
                            nextInterstitial(context);
                        }
                    } else if (adSequence.equals("StartApp") && startAppShowAdStatus == 1) {
                        // StartAppListener receives this manager and the context used for
                        // fallbacks.
                        startAppAd.showAd(new StartAppListener(this, context));
                    } else {
                        nextInterstitial(context);
                    }
                }
            }
        }

    }

    /**
     * Sequence C: identical to sequence B except that the inline first attempt uses
     * admobInterstitial3 and the B-suffixed timer and listener classes.
     */
    public void startInterstitialSequenceC(Context context, Callback requestCallback, String interstitialSequence, int counter) {
        Log.e("check562", "turnInterstitialAd: " + interstitialSequence);
        callback = requestCallback;

        interstitialCounter++;
        if (adShowStatus == 0) {
            callback.onComplete();
            callback = null;
        } else {
            if (counter != 0 && interstitialCounter % counter != 0) {
                callback.onComplete();
                callback = null;
            } else {
                interstitialIndex++;
                int interstitialHowShow = preferences.getInt("app_howShowAd", 0);
                String platformSequence = preferences.getString("app_adPlatformSequence", "");
                String interstitialAlternateAdShow = preferences.getString("app_alernateAdShow", "");
                if (!interstitialSequence.isEmpty()) {
                    platformSequence = interstitialSequence;
                    interstitialHowShow = 0;
                }
                interstitialQueue = new ArrayList<>();
                if (interstitialHowShow == 0 && !platformSequence.isEmpty()) {

                    String[] platforms = platformSequence.split(",");
                    for (int i = 0; i < platforms.length; i++) {
                        interstitialQueue.add(platforms[i]);
                    }
                } else if (interstitialHowShow == 1 && !interstitialAlternateAdShow.isEmpty()) {
                    String[] alternates = interstitialAlternateAdShow.split(",");
                    for (int i = 0; i <= 10; i++) {
                        if (interstitialIndex % alternates.length == i) {
                            interstitialQueue.add(alternates[i]);
                        }
                    }
                    String[] platforms = platformSequence.split(",");
                    for (int i = 0; i < platforms.length; i++) {
                        if (interstitialQueue.size() != 0 && !interstitialQueue.get(0).equals(platforms[i])) {
                            interstitialQueue.add(platforms[i]);
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onComplete();
                        callback = null;
                    }
                }
                if (interstitialQueue.size() != 0) {

                    Log.e("check633", "turnInterstitialAd: " + interstitialQueue.get(0));


                    String adSequence = interstitialQueue.get(0);
                    dialog = new Dialog(context);
                    View view = LayoutInflater.from(context).inflate(R.layout.ad_progress_dialog, null);
                    dialog.setContentView(view);
                    dialog.setCancelable(false);
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                    // Using admobInterstitial3 is this sequence's only difference on the AdMob
                    // path.
                    if (adSequence.equals("Admob") && admobShowAdStatus == 1 && admobInterstitial3 != null) {
                        if (admobInterstitial3.isLoaded()) {
                            admobInterstitial3.show();
                        } else {
                            admobInterstitial3.loadAd(new AdRequest.Builder().build());
                            nextInterstitial(context);
                        }
                    } else if (adSequence.equals("Facebookaudiencenetwork") && facebookShowAdStatus == 1 && facebookInterstitial != null) {
                        if (facebookInterstitial.isAdLoaded()) {
                            if (dialogBeforeAdShow == 1) {
                                dialog.show();
                                CircularProgressIndicator circularProgressIndicator = view.findViewById(R.id.circular_progress);
                                circularProgressIndicator.setProgress(0.0d, 100.0d);
                                new FacebookShowTimerB(this, 1000 * 2, 100, circularProgressIndicator).start();
                            } else facebookInterstitial.show();
                        } else {
                            facebookInterstitial.loadAd();
                            nextInterstitial(context);
                        }
                    } else if (adSequence.equals("AppNext") && appNextShowAdStatus == 1 && appNextInterstitial != null) {
                        if (appNextInterstitial.isAdLoaded()) {
                            if (dialogBeforeAdShow == 1) {
                                dialog.show();
                                CircularProgressIndicator circularProgressIndicator = view.findViewById(R.id.circular_progress);
                                circularProgressIndicator.setProgress(0.0d, 100.0d);
                                new AppNextShowTimerB(this, 1000 * 2, 100, circularProgressIndicator).start();
                            } else appNextInterstitial.showAd();
                        } else {
                            appNextInterstitial.loadAd();
                            nextInterstitial(context);
                        }
                    } else if (adSequence.equals("Unity") && unityShowAdStatus == 1) {
                        if (UnityAds.isReady()) {
                            if (dialogBeforeAdShow == 1) {
                                dialog.show();
                                CircularProgressIndicator circularProgressIndicator = view.findViewById(R.id.circular_progress);
                                circularProgressIndicator.setProgress(0.0d, 100.0d);
                                new UnityShowTimerB(this, 1000 * 2, 100, circularProgressIndicator).start();
                            } else UnityAds.show((Activity) AdManager.context);
                            UnityAds.setListener(new UnityAdsListenerB(this, context));
                        } else {
                            nextInterstitial(context);
                        }
                    } else if (adSequence.equals("StartApp") && startAppShowAdStatus == 1) {
                        startAppAd.showAd(new StartAppListenerB(this, context));
                    } else {
                        nextInterstitial(context);
                    }
                }
            }
        }

    }

    /**
     * Sequence D: identical to sequence B except that the inline first attempt uses
     * admobInterstitial4 and the C-suffixed timer and listener classes.
     */
    public void startInterstitialSequenceD(Context context, Callback requestCallback, String interstitialSequence, int counter) {
        Log.e("check562", "turnInterstitialAd: " + interstitialSequence);
        callback = requestCallback;

        interstitialCounter++;
        if (adShowStatus == 0) {
            callback.onComplete();
            callback = null;
        } else {
            if (counter != 0 && interstitialCounter % counter != 0) {
                callback.onComplete();
                callback = null;
            } else {
                interstitialIndex++;
                int interstitialHowShow = preferences.getInt("app_howShowAd", 0);
                String platformSequence = preferences.getString("app_adPlatformSequence", "");
                String interstitialAlternateAdShow = preferences.getString("app_alernateAdShow", "");
                if (!interstitialSequence.isEmpty()) {
                    platformSequence = interstitialSequence;
                    interstitialHowShow = 0;
                }
                interstitialQueue = new ArrayList<>();
                if (interstitialHowShow == 0 && !platformSequence.isEmpty()) {

                    String[] platforms = platformSequence.split(",");
                    for (int i = 0; i < platforms.length; i++) {
                        interstitialQueue.add(platforms[i]);
                    }
                } else if (interstitialHowShow == 1 && !interstitialAlternateAdShow.isEmpty()) {
                    String[] alternates = interstitialAlternateAdShow.split(",");
                    for (int i = 0; i <= 10; i++) {
                        if (interstitialIndex % alternates.length == i) {
                            interstitialQueue.add(alternates[i]);
                        }
                    }
                    String[] platforms = platformSequence.split(",");
                    for (int i = 0; i < platforms.length; i++) {
                        if (interstitialQueue.size() != 0 && !interstitialQueue.get(0).equals(platforms[i])) {
                            interstitialQueue.add(platforms[i]);
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onComplete();
                        callback = null;
                    }
                }
                if (interstitialQueue.size() != 0) {

                    Log.e("check633", "turnInterstitialAd: " + interstitialQueue.get(0));


                    String adSequence = interstitialQueue.get(0);
                    dialog = new Dialog(context);
                    View view = LayoutInflater.from(context).inflate(R.layout.ad_progress_dialog, null);
                    dialog.setContentView(view);
                    dialog.setCancelable(false);
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                    // When admobInterstitial4 is null or not loaded, the chain falls back to the
                    // next network, as in sequence B.
                    if (adSequence.equals("Admob") && admobShowAdStatus == 1 && admobInterstitial4 != null) {
                        if (admobInterstitial4.isLoaded()) {
                            admobInterstitial4.show();
                        } else {
                            admobInterstitial4.loadAd(new AdRequest.Builder().build());
                            nextInterstitial(context);
                        }
                    } else if (adSequence.equals("Facebookaudiencenetwork") && facebookShowAdStatus == 1 && facebookInterstitial != null) {
                        if (facebookInterstitial.isAdLoaded()) {
                            if (dialogBeforeAdShow == 1) {
                                dialog.show();
                                CircularProgressIndicator circularProgressIndicator = view.findViewById(R.id.circular_progress);
                                circularProgressIndicator.setProgress(0.0d, 100.0d);
                                new FacebookShowTimerC(this, 1000 * 2, 100, circularProgressIndicator).start();
                            } else facebookInterstitial.show();
                        } else {
                            facebookInterstitial.loadAd();
                            nextInterstitial(context);
                        }
                    } else if (adSequence.equals("AppNext") && appNextShowAdStatus == 1 && appNextInterstitial != null) {
                        if (appNextInterstitial.isAdLoaded()) {
                            if (dialogBeforeAdShow == 1) {
                                dialog.show();
                                CircularProgressIndicator circularProgressIndicator = view.findViewById(R.id.circular_progress);
                                circularProgressIndicator.setProgress(0.0d, 100.0d);
                                new AppNextShowTimerC(this, 1000 * 2, 100, circularProgressIndicator).start();
                            } else appNextInterstitial.showAd();
                        } else {
                            appNextInterstitial.loadAd();
                            nextInterstitial(context);
                        }
                    } else if (adSequence.equals("Unity") && unityShowAdStatus == 1) {
                        if (UnityAds.isReady()) {
                            if (dialogBeforeAdShow == 1) {
                                dialog.show();
                                CircularProgressIndicator circularProgressIndicator = view.findViewById(R.id.circular_progress);
                                circularProgressIndicator.setProgress(0.0d, 100.0d);
                                new UnityShowTimerC(this, 1000 * 2, 100, circularProgressIndicator).start();
                            } else UnityAds.show((Activity) AdManager.context);
                            UnityAds.setListener(new UnityAdsListenerC(this, context));
                        } else {
                            nextInterstitial(context);
                        }
                    } else if (adSequence.equals("StartApp") && startAppShowAdStatus == 1) {
                        startAppAd.showAd(new StartAppListenerC(this, context));
                    } else {
                        nextInterstitial(context);
                    }
                }
            }
        }

    }


    /**
     * Builds bannerQueue for a native banner and loads its head. Both ids are stored before the
     * adShowStatus check, so they change even when ads are off, and bannerAdUnit also feeds the
     * AdMob path of loadBanner. Mode and lists come from preferences as in the interstitial
     * sequences, with nativeBannerIndex choosing where the rotation starts: index 2 with
     * alternates Admob,StartApp gives 2 % 2 = 0, so Admob leads.
     */
    public void showNativeBanner(ViewGroup layout, String admobNativeBannerId, String showFacebookNativeBannerId) {
        bannerAdUnit = admobNativeBannerId;
        nativeBannerAdUnit = showFacebookNativeBannerId;
        if (adShowStatus == 0) {
            return;
        }
        nativeBannerIndex++;
        int nativeBannerHowShow = preferences.getInt("app_howShowAd", 0);
        String platformSequence = preferences.getString("app_adPlatformSequence", "");
        String alternateSequence = preferences.getString("app_alernateAdShow", "");

        // A new list replaces the field, so a native banner chain still running from an earlier
        // request pops from this one.
        bannerQueue = new ArrayList<>();
        if (nativeBannerHowShow == 0 && !platformSequence.isEmpty()) {

            String[] platforms = platformSequence.split(",");
            for (int i = 0; i < platforms.length; i++) {
                bannerQueue.add(platforms[i]);
            }
        } else if (nativeBannerHowShow == 1 && !alternateSequence.isEmpty()) {
            String[] alternates = alternateSequence.split(",");
            for (int i = 0; i <= 10; i++) {
                if (nativeBannerIndex % alternates.length == i) {
                    bannerQueue.add(alternates[i]);
                }
            }
            String[] platforms = platformSequence.split(",");
            for (int i = 0; i < platforms.length; i++) {
                if (bannerQueue.size() != 0 && !bannerQueue.get(0).equals(platforms[i])) {
                    bannerQueue.add(platforms[i]);
                }
            }
        }

        // Removes every Unity entry, since native banners have no Unity path; i-- rechecks the
        // slot that shifted left. Example: [Unity, Unity, Admob] removes at index 0 twice and
        // leaves [Admob].
        for (int i = 0; i < bannerQueue.size(); i++) {
            if (bannerQueue.get(i).equalsIgnoreCase("Unity")) {
                bannerQueue.remove(i--);
            }
        }

        // An empty queue (another mode value, an empty list, or only Unity entries) shows nothing.
        if (bannerQueue.size() != 0) {
            Log.e("check11117", "showNativeBanner: " + bannerQueue.get(0));
            loadNativeBanner(bannerQueue.get(0), layout);
        }
    }

    /**
     * Loads a Facebook native banner with nativeBannerAdUnit. Rendering waits for
     * onMediaDownloaded, which follows the downloadMedia call in onAdLoaded. Errors, an empty id
     * or a disabled switch continue the native banner chain.
     */
    public final void loadFacebookNativeBanner(ViewGroup nativeBannerLayout) {
        if (!nativeBannerAdUnit.isEmpty() && facebookShowAdStatus != 0) {
            NativeBannerAd nativeBannerAd = new NativeBannerAd(context, nativeBannerAdUnit);
            com.facebook.ads.NativeAdListener nativeAdListener = new com.facebook.ads.NativeAdListener() {
                @Override
                public void onError(com.facebook.ads.Ad ad, AdError adError) {
                    nextNativeBanner(nativeBannerLayout);
                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    // Only the ad this listener was built for goes on to the media download.
                    if (nativeBannerAd == null || nativeBannerAd != ad) {
                        return;
                    }
                    nativeBannerAd.downloadMedia();
                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {
                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {
                }

                @Override
                public void onMediaDownloaded(com.facebook.ads.Ad ad) {

                    // Clears the slot and unregisters earlier views before inflating the native
                    // banner layout.
                    nativeBannerLayout.removeAllViews();
                    nativeBannerLayout.setVisibility(View.VISIBLE);
                    nativeBannerAd.unregisterView();
                    View bannerView = LayoutInflater.from(context).inflate(R.layout.ads_nb_fb, null);
                    nativeBannerLayout.addView(bannerView);


                    NativeAdLayout nativeAdLayout = bannerView.findViewById(R.id.nativview);
                    LinearLayout adChoicesContainer = bannerView.findViewById(R.id.ad_choices_container);
                    AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd, nativeAdLayout);
                    adChoicesContainer.removeAllViews();
                    adChoicesContainer.addView(adOptionsView, 0);


                    TextView nativeAdTitle = bannerView.findViewById(R.id.native_ad_title);
                    TextView nativeAdSocialContext = bannerView.findViewById(R.id.native_ad_social_context);
                    com.facebook.ads.MediaView nativeAdIconView = bannerView.findViewById(R.id.native_icon_view);
                    // The b_name view carries the call-to-action text and is made invisible,
                    // keeping its space, when the ad has none.
                    TextView nativeAdCallToAction = bannerView.findViewById(R.id.b_name);
                    nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                    nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
                    // The body text goes into the social context view.
                    nativeAdSocialContext.setText(nativeBannerAd.getAdBodyText());


                    ArrayList<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    clickableViews.add(nativeAdIconView);
                    clickableViews.add(nativeAdSocialContext);
                    // The icon view is passed as the media target and is also listed as clickable.
                    nativeBannerAd.registerViewForInteraction(bannerView, nativeAdIconView, clickableViews);
                }
            };
            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

        } else {
            nextNativeBanner(nativeBannerLayout);
        }
    }

    /**
     * Loads StartApp native ads and hands the whole list to NativeAdRenderer for this slot. A
     * failure, an empty id or a disabled switch continues the native banner chain.
     */
    public final void loadStartAppNativeBanner(ViewGroup nativeBannerLayout) {
        if (!startAppId.isEmpty() && startAppShowAdStatus != 0) {
            StartAppNativeAd startappNativeAd = new StartAppNativeAd(context);
            AdEventListener nativeAdListener = new AdEventListener() {
                @Override
                public void onReceiveAd(Ad ad) {
                    ArrayList<NativeAdDetails> nativeAdDetailsList = startappNativeAd.getNativeAds();
                    NativeAdRenderer renderer = new NativeAdRenderer(context);
                    renderer.render(nativeAdDetailsList, nativeBannerLayout);
                }

                @Override
                public void onFailedToReceiveAd(Ad ad) {
                    nextNativeBanner(nativeBannerLayout);
                }
            };
            NativeAdPreferences nativePrefs = new NativeAdPreferences();
            nativePrefs.setAutoBitmapDownload(true);
            nativePrefs.setPrimaryImageSize(4);
            startappNativeAd.loadAd(nativePrefs, nativeAdListener);

        } else {
            nextNativeBanner(nativeBannerLayout);
        }
    }

    /**
     * Loads StartApp native ads and renders only the first into the StartApp native layout. Its
     * main bitmap fills both large images and its secondary bitmap fills the icon.
     */
    public final void loadStartAppNative(ViewGroup nativeLayout) {
        if (!startAppId.isEmpty() && startAppShowAdStatus != 0) {
            StartAppNativeAd startappNativeAd = new StartAppNativeAd(context);
            AdEventListener nativeAdListener = new AdEventListener() {
                @Override
                public void onReceiveAd(Ad ad) {
                    ArrayList<NativeAdDetails> ads = startappNativeAd.getNativeAds();
                    // Any exception, such as get(0) on an empty list, is swallowed. By then the
                    // layout has been cleared and holds the unfilled template, and the chain does
                    // not advance.
                    try {
                        View adView = LayoutInflater.from(context).inflate(R.layout.ads_nativ_startapp, null);
                        nativeLayout.removeAllViews();
                        nativeLayout.addView(adView);

                        ImageView nativeBanner = adView.findViewById(R.id.imgtop);
                        ImageView nativeBackground = adView.findViewById(R.id.imgbot);

                        ImageView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);

                        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);

                        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);

                        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
                        nativeBackground.setImageBitmap(ads.get(0).getImageBitmap());
                        nativeBanner.setImageBitmap(ads.get(0).getImageBitmap());
                        nativeAdIcon.setImageBitmap(ads.get(0).getSecondaryImageBitmap());

                        nativeAdTitle.setText(ads.get(0).getTitle());
                        nativeAdBody.setText(ads.get(0).getDescription());

                        // Each view is registered for interaction on its own.
                        ads.get(0).registerViewForInteraction(nativeAdIcon);
                        ads.get(0).registerViewForInteraction(nativeAdTitle);
                        ads.get(0).registerViewForInteraction(nativeAdBody);
                        ads.get(0).registerViewForInteraction(nativeAdCallToAction);
                        ads.get(0).registerViewForInteraction(nativeBackground);
                        ads.get(0).registerViewForInteraction(nativeBanner);
                    } catch (Exception ignore) {
                    }
                }

                @Override
                public void onFailedToReceiveAd(Ad ad) {
                    nextNative(nativeLayout);
                }
            };
            NativeAdPreferences nativePrefs = new NativeAdPreferences();
            nativePrefs.setAutoBitmapDownload(true);
            nativePrefs.setPrimaryImageSize(4);
            startappNativeAd.loadAd(nativePrefs, nativeAdListener);

        } else {
            nextNative(nativeLayout);
        }
    }


    /**
     * Builds nativeQueue and makes the first native attempt inline, using
     * FirstNativeAdLoadedListener and MediationAdListener for AdMob; later attempts go through
     * nextNative and loadNative. The ids are stored before the adShowStatus check. Unlike the
     * banner path, the network lists are fixed to Admob then Facebookaudiencenetwork, and only the
     * mode comes from preferences.
     */
    public void showNative(ViewGroup nativeLayout, String showAdmobNativeID, String showFacebookNativeID) {
        admobNativeAdUnit = showAdmobNativeID;
        facebookNativeAdUnit = showFacebookNativeID;
        if (adShowStatus == 0) {
            return;
        }
        nativeIndex++;
        int nativeHowShow = preferences.getInt("app_howShowAd", 0);
        String platformSequence = "Admob,Facebookaudiencenetwork";
        String alternateSequence = "Admob,Facebookaudiencenetwork";

        nativeQueue = new ArrayList<>();
        // Mode 0 keeps the fixed order. Mode 1 rotates: nativeIndex 1 gives 1 % 2 = 1, so
        // Facebookaudiencenetwork leads and Admob follows. Any other mode leaves the queue empty,
        // and nothing loads.
        if (nativeHowShow == 0) {

            String[] platforms = platformSequence.split(",");
            for (int i = 0; i < platforms.length; i++) {
                nativeQueue.add(platforms[i]);
            }
        } else if (nativeHowShow == 1) {
            String[] alternates = alternateSequence.split(",");
            for (int i = 0; i <= 10; i++) {
                if (nativeIndex % alternates.length == i) {
                    nativeQueue.add(alternates[i]);
                }
            }
            String[] platforms = platformSequence.split(",");
            for (int i = 0; i < platforms.length; i++) {
                if (nativeQueue.size() != 0 && !nativeQueue.get(0).equals(platforms[i])) {
                    nativeQueue.add(platforms[i]);
                }
            }
        }

        // Same Unity filter as showNativeBanner, with i-- rechecking the slot that shifted left.
        for (int i = 0; i < nativeQueue.size(); i++) {
            if (nativeQueue.get(i).equalsIgnoreCase("Unity")) {
                nativeQueue.remove(i--);
            }
        }

        if (nativeQueue.size() != 0) {
            Log.e("check1434", "showNative: " + nativeQueue.get(0));
            String adSequence = nativeQueue.get(0);
            // Same AdMob setup as loadNative, but with this method's own loaded and failure
            // listeners.
            if (adSequence.equals("Admob") && admobShowAdStatus == 1) {
                AdLoader.Builder admobNativeBuilder = new AdLoader.Builder(context, admobNativeAdUnit);
                admobNativeBuilder.forUnifiedNativeAd(new FirstNativeAdLoadedListener(this, nativeLayout));
                VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
                NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
                admobNativeBuilder.withNativeAdOptions(adOptions);
                AdLoader admobNativeAd = admobNativeBuilder.withAdListener(new MediationAdListener(this, nativeLayout)).build();
                admobNativeAd.loadAd(new AdRequest.Builder().build());
            } else if (adSequence.equals("Facebookaudiencenetwork") && facebookShowAdStatus == 1) {
                loadFacebookNative(nativeLayout);
            } else if (adSequence.equals("AppNext") && appNextShowAdStatus == 1) {
                loadAppNextNative(nativeLayout);
            } else if (adSequence.equals("StartApp") && startAppShowAdStatus == 1) {
                loadStartAppNative(nativeLayout);
            } else {
                nextNative(nativeLayout);
            }
        }
    }


    /**
     * Completion signal for an interstitial request, fired when the flow ends whether or not an ad
     * was shown, so the caller can continue.
     */
    public interface Callback {
        void onComplete();
    }

}
