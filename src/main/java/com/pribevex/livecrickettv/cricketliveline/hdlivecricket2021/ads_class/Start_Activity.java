/*
 * Builds the launch screen shown before MainActivity. It may first stack one or two non-cancelable
 * dialogs, driven by static flags and URLs read from SplashActivity, then loads a native ad and
 * wires three image buttons. The start button runs one of two AdManager interstitial flows and
 * opens MainActivity only from that flow's completion callback. The more and rate buttons each try
 * the AdManager account link and then the store page for this package. Back presses are swallowed,
 * so the screen stays until another activity covers it.
 */
package com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.ads_class;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.MainActivity;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.R;

import app.ads.AdManager;

public class Start_Activity extends AppCompatActivity {

    /**
     * Bound in onCreate from the layout; each one gets an anonymous click listener there.
     */
    public ImageView startButton,moreButton,rateButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.start_activity);

        // SplashActivity.updateAvailable is read as static state, so it must be set before this
        // activity is created. The check runs on every onCreate, including after a recreation such
        // as rotation, so the dialog can appear again.
        if (SplashActivity.updateAvailable){
            final Dialog dialog = new Dialog(Start_Activity.this);
            // setCancelable(false) stops back presses and outside taps from dismissing the dialog,
            // which leaves the update button as its only control.
            dialog.setCancelable(false);
            View view = getLayoutInflater().inflate(R.layout.installnewappdialog,null);
            dialog.setContentView(view);
            TextView update = view.findViewById(R.id.update);
            final TextView  title = view.findViewById(R.id.txt_title),des = view.findViewById(R.id.txt_decription) ;

            update.setText("Update Now");
            title.setText("Update our new app now and enjoy");
            // The description is cleared and hidden, so the update dialog shows only the title and
            // the button.
            des.setText("");
            des.setVisibility(View.GONE);

            // The listener receives this activity and the URL string held by SplashActivity at
            // this moment. Later changes to updateUrl do not reach it.
            update.setOnClickListener(new UpdateAppClickListener(this,SplashActivity.updateUrl));
            dialog.create();
            dialog.show();

            // The window is sized after show(): full width, height wrapping the content, and a
            // transparent background so that the inflated layout's own shape is what shows.
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }

        // This check is independent of the update check. When both flags are set, two dialogs are
        // created, and this one, shown second, sits on top.
        if (SplashActivity.redirectAvailable){
            final Dialog dialog = new Dialog(Start_Activity.this);
            dialog.setCancelable(false);
            View view = getLayoutInflater().inflate(R.layout.installnewappdialog,null);
            dialog.setContentView(view);
            TextView update = view.findViewById(R.id.update);
            final TextView  title = view.findViewById(R.id.txt_title),des = view.findViewById(R.id.txt_decription);
            update.setText("Install Now");
            title.setText("Install our new app now and enjoy");
            // Unlike the update dialog, this dialog keeps its description visible and uses it for
            // the explanatory text.
            des.setText("We have transferred our server, so install our new app by clicking the button below to enjoy the new features of app.");
            update.setOnClickListener(new UpdateAppClickListener(this,SplashActivity.redirectUrl));

            dialog.create();
            dialog.show();
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // A native ad is requested on every creation into native_container1, with the AdMob and
        // Facebook native IDs passed side by side.
        AdManager.getInstance(this).showNative(findViewById(R.id.native_container1), AdManager.admobNative1Id, AdManager.facebookNativeId);

        startButton = findViewById(R.id.iv_start);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             // The flag selects which interstitial flow runs before the main screen opens
             if(AdManager.useAlternateInterstitial)
             {
                 AdManager.getInstance(Start_Activity.this).startInterstitialSequenceD(Start_Activity.this,new AdManager.Callback() {
                     @Override
                     public void onComplete() {
                         // This activity is not finished here, so it stays in the back stack and
                         // returning from MainActivity lands on it again.
                         Intent i = new Intent(Start_Activity.this, MainActivity.class);
                         startActivity(i);
                     }

                 },"",AdManager.mainClickCountSwAd);
             }
             else {
                 // Both branches pass the same empty string and mainClickCountSwAd; only the
                 // sequence method differs.
                 AdManager.getInstance(Start_Activity.this).startInterstitialSequence(Start_Activity.this, new AdManager.Callback() {
                     @Override
                     public void onComplete() {
                         Intent i = new Intent(Start_Activity.this, MainActivity.class);
                         startActivity(i);
                     }

                 }, "", AdManager.mainClickCountSwAd);
             }
            }
        });

        // This button and the rate button both make two launches: first the account link, then the
        // store page. A single tap can therefore start two activities.
        moreButton = findViewById(R.id.iv_more);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from parsing or starting the account link, including a missing
                // handler, ends in a toast. The store page launch below still runs.
                try {
                      {
                        Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(AdManager.accountLink));

                        startActivity(in);
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "please connect internet connection", Toast.LENGTH_SHORT).show();
                }

                // Opens this app's store page, falling back to a plain view intent
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + Start_Activity.this.getPackageName()));
                // NO_HISTORY keeps the store activity out of history. NEW_DOCUMENT with
                // MULTIPLE_TASK opens it as a separate task each time.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    Start_Activity.this.startActivity(intent);
                } catch (ActivityNotFoundException e2) {
                    // The fallback repeats the same URL without the flags.
                    Start_Activity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + Start_Activity.this.getPackageName())));
                }
            }
        });


        // Same handler body as moreButton, copied rather than shared, so editing one does not
        // change the other.
        rateButton = findViewById(R.id.iv_rate);
        rateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    {
                        Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(AdManager.accountLink));

                        startActivity(in);
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "please connect internet connection", Toast.LENGTH_SHORT).show();
                }

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + Start_Activity.this.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    Start_Activity.this.startActivity(intent);
                } catch (ActivityNotFoundException e2) {

                    Start_Activity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + Start_Activity.this.getPackageName())));
                }

            }
        });

    }

    /**
     * Without a call to super, the back key never finishes this screen. The user leaves it only
     * through the buttons or by leaving the app.
     */
    @Override
    public void onBackPressed() {
    }
}
