package app.cricket.scorecard.live.core.match.api;

import app.cricket.scorecard.json.MatchStatsResponse;
import app.cricket.scorecard.json.list.MatchListItem;
import app.cricket.scorecard.live.core.match.json.OddsResponse;
import app.cricket.scorecard.live.core.match.json.response.PlayerResponse;
import app.cricket.scorecard.live.main.common.json.MatchResponse;
import app.cricket.scorecard.live.main.common.json.schedule.ScheduleResponse;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import java.util.ArrayList;
import java.util.Map;

/**
 * The cricket data API, relative to the base address the screens get from AdManager.qurekaUrl.
 * Maps carry the request values: "start"/"end" for a window of results, "MatchId" for one match.
 */
public interface ApiService {

    /** The match schedule. */
    @GET("schedule")
    Call<ScheduleResponse> fetch();

    /** Finished matches from "start" to "end" (1-based, both included). */
    @GET("results")
    Call<MatchResponse> query(@QueryMap Map<String, String> params);

    /** The same window of finished matches, sent as a form. */
    @FormUrlEncoded
    @POST("results")
    Call<MatchResponse> getMatchResults(@FieldMap Map<String, String> params);

    /** Every listed match, live, upcoming and finished. */
    @GET("matches")
    Call<ArrayList<MatchListItem>> getMatchList();

    /** The one match named by "MatchId", as a list of zero or one item. */
    @GET("match")
    Call<ArrayList<MatchListItem>> getMatch(@QueryMap Map<String, String> params);

    /** The players of the match named by "MatchId", sent as a form. */
    @FormUrlEncoded
    @POST("players")
    Call<PlayerResponse> getAllPlayers(@FieldMap Map<String, String> params);

    /** The players of the match named by "MatchId". */
    @GET("players")
    Call<PlayerResponse> getPlayers(@QueryMap Map<String, String> params);

    /** The stats pages of the match named by "MatchId". */
    @FormUrlEncoded
    @POST("stats")
    Call<MatchStatsResponse> postMatchStats(@FieldMap Map<String, String> params);

    /** The odds rows of the match named by "MatchId". */
    @GET("odds")
    Call<OddsResponse> getOdds(@QueryMap Map<String, String> params);
}
