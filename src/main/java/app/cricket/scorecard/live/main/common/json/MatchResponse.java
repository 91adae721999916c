/*
 * Gson fills MatchResponse from one page of finished matches. RecentItemClickListener reads the
 * MatchItem fields to build the extras for the detail screen.
 */
package app.cricket.scorecard.live.main.common.json;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One window of finished matches; the items sit under the "data" key.
 */
public class MatchResponse {
    /**
     * Null if the page has no "data" key.
     */
    @SerializedName("data")
    private ArrayList<MatchItem> data;

    public ArrayList<MatchItem> getData() {
        return data;
    }

    /**
     * One finished match. matchTitle carries the match format ("T20", "ODI", "Test"), which the
     * detail screen reads as "MatchT".
     */
    public static class MatchItem {
        /**
         * An Integer, not an int, so a missing id stays null. "" + matchId then yields the text
         * "null" in the extra sent to HomeActivity.
         */
        @SerializedName("matchId")
        private Integer matchId;

        @SerializedName("title")
        private String title;

        /**
         * matchName is passed on as the "Match" extra, and the image fields stay the strings
         * received.
         */
        @SerializedName("matchName")
        private String matchName;

        @SerializedName("matchTitle")
        private String matchTitle;

        @SerializedName("venue")
        private String venue;

        @SerializedName("matchTime")
        private String matchTime;

        @SerializedName("result")
        private String result;

        @SerializedName("teamAImage")
        private String teamAImage;

        @SerializedName("teamBImage")
        private String teamBImage;

        public Integer getMatchId() {
            return matchId;
        }

        public String getTitle() {
            return title;
        }

        public String getMatchName() {
            return matchName;
        }

        public String getMatchTitle() {
            return matchTitle;
        }

        public String getVenue() {
            return venue;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public String getResult() {
            return result;
        }

        public String getTeamAImage() {
            return teamAImage;
        }

        public String getTeamBImage() {
            return teamBImage;
        }
    }
}
