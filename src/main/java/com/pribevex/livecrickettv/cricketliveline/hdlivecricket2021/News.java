/*
 * Shows a fixed search-results page inside a WebView, under a native banner ad, with a progress
 * bar that follows the page load. The hardware back key and the on-screen back icon take the same
 * path: each starts the same AdManager interstitial sequence and closes the screen only from that
 * sequence's onComplete callback. The progress bar is driven from two places, the WebViewClient
 * page start and finish events and the WebChromeClient progress value.
 */
package com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021;

import android.annotation.SuppressLint;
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

public class News extends AppCompatActivity {
    public WebView webView;
    public ImageView backButton;
    public ProgressBar progressBar;

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is never called here, so the activity closes only when AdManager
        // invokes onComplete.
        AdManager.getInstance(this).startInterstitialSequenceC(this, new AdManager.Callback() {
            @Override
            public void onComplete() {
                finish();
            }
        }, "", AdManager.mainClickCountSwAd);


    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ViewGroup adContainer = findViewById(R.id.banner_container);
        // Both ad unit ids come from static fields on AdManager, so this screen and the other
        // screens that pass the same ids show the same native units.
        AdManager.getInstance(this).showNativeBanner(adContainer, AdManager.admobNative1Id, AdManager.facebookNativeBannerId);


        backButton = findViewById(R.id.backbtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses News.this rather than this because inside the anonymous listener this is
                // the OnClickListener, not the activity.
                AdManager.getInstance(News.this).startInterstitialSequenceC(News.this, new AdManager.Callback() {
                    @Override
                    public void onComplete() {

                        finish();
                    }
                }, "", AdManager.mainClickCountSwAd);


            }
        });
        webView = findViewById(R.id.webView1);
        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled before loadUrl so the first load already runs the page's scripts;
        // the SuppressLint on onCreate silences the lint warning for this call.
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl("https://www.google.com/search?q=ipl+schedule+2021&rlz=1C1YTUH_enIN938IN938&oq=ipl&aqs=chrome.0.69i59j46i433j0i131i433l3j69i60j69i61j69i60.1830j0j7&sourceid=chrome&ie=UTF-8#sie=lg;/g/11fqtnjjg0;5;/m/03b_lm1;nw;fp;1;;");
        progressBar =findViewById(R.id.pb);
        // With a WebViewClient set, links opened inside the page load in this WebView, and each of
        // them fires onPageStarted again.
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
                // The progress runs from 0 to 100, so the bar is hidden at 100 here or in
                // onPageFinished, whichever happens first.
                if (newProgress == 100){
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }
}
