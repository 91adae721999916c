/*
 * Outer Gson wrapper whose "jsondata" key is parsed into a MatchData; the getter returns null if
 * that key is absent.
 */
package app.cricket.scorecard.json;

import com.google.gson.annotations.SerializedName;

public class MatchResponse {
    @SerializedName("jsondata")
    private  MatchData jsondata;
    public MatchData getJsondata() {
        return jsondata;
    }
}
