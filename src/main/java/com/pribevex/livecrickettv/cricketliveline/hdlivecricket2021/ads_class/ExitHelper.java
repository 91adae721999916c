package com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.ads_class;

/**
 * Hooks the back keys of the exit screen, the winner list and three team lists call before going
 * on with their own back handling. They get neither the screen nor a result back, so each caller
 * keeps its own way out: AdviewExit stays open (the exit button leaves), Captionlist opens
 * MainActivity, and the team lists close after the back interstitial sequence.
 */
public class ExitHelper {

    /** Back key on AdviewExit. */
    public static void handleBackPress() {
    }

    /** Back key on Captionlist, before it opens MainActivity. */
    public static void onBack() {
    }

    /** Back key on a team list, before its back interstitial sequence. */
    public static void onExit() {
    }
}
