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

import app.cricket.live.score.tv.network.api.ApiService;

import f.m0.a_2;
import f.z;

import i.b0;

import java.util.concurrent.TimeUnit;

@SuppressLint("WrongConstant")
public class BaseFragment extends Fragment {

    public ProgressDialog progressDialog;
    public Context appContext;

    public b0 reTrofitService;

    public ApiService createService(String url) {
        // the logging interceptor is configured but never attached to the client
        a_2 logging = new a_2();
        logging.c(a_2.a_3.BODY);

        z.b_2 httpClient = new z.b_2();
        final int TIMEOUT = 180;
        httpClient.a(TIMEOUT, TimeUnit.SECONDS);
        httpClient.b(TIMEOUT, TimeUnit.SECONDS);
        httpClient.r_2 = true;

        b0.b_2 builder = new b0.b_2();
        builder.a(url);
        i.g0.a.a_2 converterFactory = i.g0.a.a_2.c();
        builder.d.add(converterFactory);
        builder.c(new z(httpClient));

        reTrofitService = builder.b();
        return reTrofitService.b(ApiService.class);
    }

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


    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showProgress(String message) {
        progressDialog = new ProgressDialog(appContext);
        progressDialog.setIndeterminate(true);

        progressDialog.setMessage(message);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public void hideRefreshing(SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout != null && swipeRefreshLayout.c) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void showRefreshing(SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout != null && !swipeRefreshLayout.c) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    public void showToast(Context context, String text) {
        if (getActivity() != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appContext = getContext();
    }
}
