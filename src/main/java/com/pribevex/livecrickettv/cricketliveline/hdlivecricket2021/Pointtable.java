/*
 * Shows a fixed points-table search page in a WebView, under a native banner ad, with a progress
 * bar for the load. Unlike the other screens in this package, leaving opens MainActivity
 * explicitly before calling finish. Both the back key and the back icon reach that step only from
 * the onComplete callback of AdManager's interstitial sequence. The WebViewClient shows the bar
 * when a page starts and hides it when the page finishes. The WebChromeClient feeds the bar its
 * percentage.
 */
package com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;

@SuppressWarnings("ALL")
public class Pointtable extends AppCompatActivity {

    public WebView  webView;
    public ImageView backButton;

    public ProgressBar progressBar;
    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).startInterstitialSequenceC(this, new AdManager.Callback() {
            @Override
            public void onComplete() {
                // A new MainActivity is started before finish, so the user lands on the main
                // screen whatever screen opened this one.
                Intent i = new Intent(Pointtable.this,MainActivity.class);
                startActivity(i);
                finish();


            }
        }, "", AdManager.mainClickCountSwAd);



    }
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pointtable);
        ViewGroup adContainer = findViewById(R.id.banner_container);
        AdManager.getInstance(this).showNativeBanner(adContainer, AdManager.admobNative1Id, AdManager.facebookNativeBannerId);
        webView = findViewById(R.id.webView1);
        WebSettings webSettings = webView.getSettings();
        // Enabled before loadUrl so scripts run on the first load; the SuppressLint on onCreate
        // covers this call.
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl("https://www.google.com/search?q=ipl%202020%20points%20table&ie=utf-8&oe=utf-8&client=firefox-b-m#sie=lg;/g/11k7y01jc3;5;/m/03b_lm1;st;fp;1;;");
        progressBar =findViewById(R.id.pb);
        // The clients are attached after loadUrl but still inside onCreate, before any page
        // callback can run on the main thread, so the first load's events still reach them.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                // A progress of 100 hides the bar here, and onPageFinished hides it too, whichever
                // comes first.
                if (newProgress == 100){
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        backButton=findViewById(R.id.backbtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance(Pointtable.this).startInterstitialSequenceC(Pointtable.this, new AdManager.Callback() {
                    @Override
                    public void onComplete() {
                        // This is the same exit path as onBackPressed, so the icon and the
                        // hardware key behave the same.
                        Intent i = new Intent(Pointtable.this,MainActivity.class);
                        startActivity(i);
                        finish();

                    }
                }, "", AdManager.mainClickCountSwAd);

            }
        });

    }
}
