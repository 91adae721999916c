/*
 * Holds an activity and an address string given at construction and, on each click, asks the
 * system to view that address.
 */
package com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.ads_class;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The button of the update and install dialogs: opens the store address the settings answer gave.
 */
public class UpdateAppClickListener implements View.OnClickListener {
    public final Activity activity;
    public final String url;

    public UpdateAppClickListener(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // If no installed app can view the address, startActivity throws
        // ActivityNotFoundException, and nothing here catches it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
