package com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.ads_class;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The install dialog's button: opens the new app's address the settings answer gave.
 */
public class InstallAppClickListener implements View.OnClickListener {
    public final Activity activity;
    public final String url;

    public InstallAppClickListener(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
