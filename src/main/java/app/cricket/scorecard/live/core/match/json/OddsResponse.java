/*
 * Gson turns the odds JSON into an OddsResponse holding OddsItem rows, and callers read them only
 * through getters. MatchTabsFragment later splits these rows by battingTeam into its two tabs.
 */
package app.cricket.scorecard.live.core.match.json;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The odds of one match: "success" and one row per update under "data".
 */
public class OddsResponse {
    /**
     * A missing "success" key leaves this false, so such an answer reads as unsuccessful.
     */
    @SerializedName("success")
    private boolean success;

    /**
     * Null when the key is absent. getData returns this same list, not a copy, so a caller's
     * changes show up here.
     */
    @SerializedName("data")
    private ArrayList<OddsItem> data;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<OddsItem> getData() {
        return data;
    }

    /**
     * One odds row. time has the form "Sat 14:30:00".
     */
    public static class OddsItem {
        /**
         * Every odds value stays the raw string from the JSON. Nothing is parsed here, so "" or
         * null pass through unchanged to whoever displays them.
         */
        @SerializedName("sessionA")
        private String sessionA;

        @SerializedName("sessionB")
        private String sessionB;

        @SerializedName("battingTeam")
        private String battingTeam;

        @SerializedName("mrateA")
        private String mrateA;

        @SerializedName("mrateB")
        private String mrateB;

        @SerializedName("overs")
        private String overs;

        @SerializedName("score")
        private String score;

        @SerializedName("time")
        private String time;

        public String getSessionA() {
            return sessionA;
        }

        public String getSessionB() {
            return sessionB;
        }

        public String getBattingTeam() {
            return battingTeam;
        }

        public String getMrateA() {
            return mrateA;
        }

        public String getMrateB() {
            return mrateB;
        }

        public String getOvers() {
            return overs;
        }

        public String getScore() {
            return score;
        }

        public String getTime() {
            return time;
        }
    }
}
