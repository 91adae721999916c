/*
 * Shows finished-match rows, and on each bind starts a network request for that match's player
 * data so the row's team score lines can be filled in later. onBindViewHolder checks connectivity,
 * builds a fresh Retrofit service through createService and enqueues a getPlayers call. The call's
 * TeamsCallback writes team scores into the holder it was given and into this adapter's shared
 * score and player fields. Title, venue, time, result and team images are set at once from the
 * list item, without waiting for the reply.
 */
package app.match.adapters;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.R;

import app.ads.AdManager;

import app.cricket.scorecard.live.main.common.json.MatchResponse.MatchItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.cricket.scorecard.live.core.match.json.response.PlayerResponse.PlayerItem;
import app.cricket.scorecard.live.core.match.api.ApiService;

import okhttp3.OkHttpClient;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class MatchResultAdapter extends RecyclerView.Adapter {
    public ArrayList<MatchItem> matches;
    public Context context;
    /**
     * Replaced by createService on every call, so it holds the instance built for the most recent
     * bind.
     */
    public Retrofit retrofit;
    public String baseUrl;
    /**
     * These score strings and the two player lists are written only by TeamsCallback replies. They
     * are shared by all rows, so they hold whichever reply arrived last.
     */
    public String teamAScore;
    public String teamBScore;
    public ArrayList<PlayerItem> teamBPlayers;
    public ArrayList<PlayerItem> teamAPlayers;

    public MatchResultAdapter(Context context, ArrayList<MatchItem> matches, String baseUrl) {

        this.matches = matches;
        this.context = context;
        this.baseUrl = baseUrl;


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses this one layout, so the holder cast in onBindViewHolder always holds.
        return new MatchResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_matches_result_new, parent, false));

    }


    @Override
    public int getItemCount() {
        return matches.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MatchResultViewHolder viewHolder = (MatchResultViewHolder) holder;
        MatchItem matchItem = matches.get(position);

        //teams score
        Integer matchId = matchItem.getMatchId();
        // A missing connectivity service, a failed request setup or any other exception here only
        // skips the score request; the rest of the row is still bound below.
        try {
            if (context != null) {
                ConnectivityManager cm = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);

                // getActiveNetworkInfo returns null when no network is active, which counts as
                // offline, so no request is sent.
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
                if (isConnected) {
                    // The match id is sent as a string under the key MatchId, so a null id is sent
                    // as "null".
                    HashMap<String, String> params = new HashMap<>();
                    params.put("MatchId", matchId + "");
                    Log.e("TAG129", "getAllPlayers: " + params);

                    // The call is queued, so its reply reaches TeamsCallback after this method has
                    // returned, bound to this holder and this adapter.
                    createService(AdManager.qurekaUrl).getPlayers(params).enqueue(new TeamsCallback(MatchResultAdapter.this, viewHolder));
                }
            }
        } catch (Exception e) {
        }
        // Set straight from the list item; none of these depend on the player request.
        viewHolder.title.setText(matchItem.getTitle());
        viewHolder.venue.setText(matchItem.getVenue());
        viewHolder.matchTime.setText(matchItem.getMatchTime());
        viewHolder.result.setText(matchItem.getResult());
        if (matchItem.getTeamAImage() != null)
            Glide.with(context)
                    .load(baseUrl + matchItem.getTeamAImage())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.noti_icon)
                            .centerCrop()
                            .error(R.drawable.noti_icon))

                    .into(viewHolder.leftImage);

        if (matchItem.getTeamBImage() != null)
            Glide.with(context)
                    .load(baseUrl + matchItem.getTeamBImage())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.noti_icon)
                            .centerCrop()
                            .error(R.drawable.noti_icon))

                    .into(viewHolder.rightImage);

    }

    /**
     * teamA and teamB are never set during a bind; only TeamsCallback writes the score lines into
     * them.
     */
    public static class MatchResultViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView result;
        public TextView venue;
        public TextView matchTime;
        public ImageView leftImage;
        public ImageView rightImage;
        public TextView teamA;
        public TextView teamB;

        public MatchResultViewHolder(@NonNull View itemView) {

            super(itemView);

            title = itemView.findViewById(R.id.txtTitle);
            result = itemView.findViewById(R.id.txtResult);
            venue = itemView.findViewById(R.id.txtVenue);
            matchTime = itemView.findViewById(R.id.txtMatchTime);
            leftImage = itemView.findViewById(R.id.leftSideTeamImg);
            rightImage = itemView.findViewById(R.id.rightSideTeamImg);

            teamB = itemView.findViewById(R.id.txt_team_b);
            teamA = itemView.findViewById(R.id.txt_team_a);

        }
    }

    /**
     * Builds a service for the given base URL with Gson conversion and an OkHttp client that has
     * three-minute connect and read timeouts and retries failed connections. Retrofit rejects a
     * base URL that does not end in a slash, and that exception is caught in onBindViewHolder.
     */
    public ApiService createService(String url) {

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();


        httpClient.connectTimeout(180, TimeUnit.SECONDS);
        httpClient.readTimeout(180, TimeUnit.SECONDS);
        httpClient.retryOnConnectionFailure(true);


        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(url);
        GsonConverterFactory factory = GsonConverterFactory.create();

        builder.addConverterFactory(factory);
        OkHttpClient client = httpClient.build();
        builder.client(client);
        retrofit = builder.build();
        return retrofit.create(ApiService.class);
    }
}
