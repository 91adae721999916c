/*
 * Stores the running Application in a static field and opens its private preferences file once, at
 * startup, before any screen reads it.
 */
package com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Main.utility;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The application. Screens reach the app's preferences through getInstance().preferences; they are
 * the package-named preferences that AdManager and SplashActivity use too.
 */
public class CricketGround extends Application {

    public static CricketGround instance;
    public SharedPreferences preferences;

    public static CricketGround getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line runs, and preferences stays null until the next
        // one.
        instance = this;
        preferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
    }
}
