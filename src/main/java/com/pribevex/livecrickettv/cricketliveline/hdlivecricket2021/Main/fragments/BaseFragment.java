/*
 * Gives fragments shared helpers for network calls and loading indicators. createService builds a
 * Retrofit client for a given base URL and returns an ApiService proxy. isNetworkAvailable checks
 * connectivity through the hosting activity. The progress and refresh helpers switch a
 * ProgressDialog or a SwipeRefreshLayout on and off. onCreate stores the fragment's context in
 * appContext and showProgress builds its dialog from it, so showProgress has to be called after
 * onCreate.
 */
package com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Main.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cricket.scorecard.live.core.match.api.ApiService;

import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import java.util.concurrent.TimeUnit;

@SuppressLint("WrongConstant")
public class BaseFragment extends Fragment {

    /**
     * Holds the dialog from the latest showProgress call; each call replaces it, so
     * dismissProgress can only close the most recent one.
     */
    public ProgressDialog progressDialog;
    /**
     * Null until onCreate runs.
     */
    public Context appContext;

    /**
     * Replaced by each createService call, so it always refers to the most recently built client.
     */
    public Retrofit retrofit;

    /**
     * Each call builds a new OkHttp client and a new Retrofit instance rather than reusing one;
     * the argument becomes Retrofit's base URL and Gson converts request and response bodies.
     */
    public ApiService createService(String url) {
        // the logging interceptor is configured but never attached to the client
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // The same 180 seconds applies to connecting and to reading, so a stalled server can hold
        // a call for up to three minutes before it fails.
        final int TIMEOUT = 180;
        httpClient.connectTimeout(TIMEOUT, TimeUnit.SECONDS);
        httpClient.readTimeout(TIMEOUT, TimeUnit.SECONDS);
        httpClient.retryOnConnectionFailure(true);

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(url);
        builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        builder.client(httpClient.build());

        retrofit = builder.build();
        return retrofit.create(ApiService.class);
    }

    /**
     * Returns false when the fragment has no activity (not yet attached or already detached) or
     * when no network is active; otherwise returns whether the active network is connected.
     */
    public boolean isNetworkAvailable() {
        boolean isConnected = false;
        Activity activity = getActivity();
        if (activity != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null) { // connected to the internet
                return activeNetwork.isConnected();
            }
        }
        return isConnected;
    }


    /**
     * Does nothing when no dialog was ever shown or when it is already closed, so it can be called
     * more than once.
     */
    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The dialog is indeterminate and can't be closed by tapping outside it, so callers have to
     * end it with dismissProgress.
     */
    public void showProgress(String message) {
        progressDialog = new ProgressDialog(appContext);
        progressDialog.setIndeterminate(true);

        progressDialog.setMessage(message);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Checks the current state first, so a null layout or one that isn't refreshing is left
     * untouched.
     */
    public void hideRefreshing(SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Starts the spinner only when it isn't already running, so repeated calls don't restart it.
     */
    public void showRefreshing(SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    /**
     * Shows nothing when the fragment is detached, even though the toast uses the context passed
     * in rather than the activity.
     */
    public void showToast(Context context, String text) {
        if (getActivity() != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets appContext, which showProgress needs; before this line runs, showProgress would
        // build its dialog from a null context.
        appContext = getContext();
    }
}
