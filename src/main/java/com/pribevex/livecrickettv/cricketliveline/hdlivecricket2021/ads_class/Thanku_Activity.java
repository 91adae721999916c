/*
 * As soon as it is created, finishes itself and every activity below it in the task that shares
 * its affinity, without ever setting a layout.
 */
package com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.ads_class;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Reached from the exit button of AdviewExit once its interstitial sequence completes: it closes
 * every screen of the app, so the exit button leaves the app.
 */
public class Thanku_Activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAffinity();
    }
}
