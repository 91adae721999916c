/*
 * The Gson model of one match, returned inside an ArrayList by both getMatchList and getMatch in
 * ApiService. Its fields are filled by reflection and read only through getters. Two of them hold
 * JSON as plain text that must be parsed again.
 */
package app.cricket.scorecard.json.list;

import com.google.gson.annotations.SerializedName;

/**
 * One listed match. matchJson and runsJson are JSON texts of their own, read with MatchResponse
 * ("jsondata") and RunsResponse ("jsonruns"); date has the form dd-MM-yyyy and result stays empty
 * until the match ends.
 */
public class MatchListItem {
    /**
     * Boxed, so an absent key leaves null. Unboxing it to an int would then throw a
     * NullPointerException.
     */
    @SerializedName("matchId")
    private Integer matchId;

    @SerializedName("title")
    private String title;

    @SerializedName("time")
    private String time;

    @SerializedName("date")
    private String date;

    @SerializedName("teamAName")
    private String teamAName;

    @SerializedName("teamBName")
    private String teamBName;

    @SerializedName("teamAImage")
    private String teamAImage;

    @SerializedName("teamBImage")
    private String teamBImage;

    @SerializedName("result")
    private String result;

    /**
     * Kept as a raw string by Gson, so each use has to parse it again. It is null when the key is
     * absent.
     */
    @SerializedName("matchJson")
    private String matchJson;

    @SerializedName("runsJson")
    private String runsJson;

    /**
     * Returns the boxed id as parsed, which may be null.
     */
    public Integer getMatchId() {
        return matchId;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getDate() {
        return date;
    }

    public String getTeamAName() {
        return teamAName;
    }

    public String getTeamBName() {
        return teamBName;
    }

    public String getTeamAImage() {
        return teamAImage;
    }

    public String getTeamBImage() {
        return teamBImage;
    }

    public String getResult() {
        return result;
    }

    /**
     * Returns the unparsed text. A caller pays the cost of parsing each time and must handle null.
     */
    public String getMatchJson() {
        return matchJson;
    }

    public String getRunsJson() {
        return runsJson;
    }
}
