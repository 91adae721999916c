/*
 * Gives its subclasses four helpers: a Retrofit ApiService bound to a base URL, a connectivity
 * check to run before a request, a short toast, and a way to end a pull-to-refresh spinner once an
 * answer arrives.
 */
package app.cricket.scorecard.live.main;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cricket.scorecard.live.core.match.api.ApiService;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

/**
 * Base of the screens that load cricket data: the API client, the network check, toasts and the
 * refresh spinner, as BaseFragment has them for fragments.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Builds a new OkHttpClient and Retrofit on every call, so each load gets its own client.
     * Connect and read each wait up to 180 seconds, and Gson turns response bodies into the
     * response classes. Retrofit rejects a base url that does not end in "/".
     */
    public ApiService createService(String url) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(180, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        return retrofit.create(ApiService.class);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // No active network (null) counts as offline, and so does a network that exists but is not
        // connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public void stopRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        // Accepts null, and does nothing when no refresh is running.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
