/*
 * Gson builds ScheduleResponse from the schedule JSON, and each ScheduleItem holds one fixture's
 * text fields and image names. Unlike the other response classes, ScheduleItem has setters for
 * every field except result. A caller can therefore change an item after parsing, while result
 * keeps the value the JSON gave.
 */
package app.cricket.scorecard.live.main.common.json.schedule;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The schedule answer: "success" and the matches under "data".
 */
public class ScheduleResponse {
    /**
     * False when the key is absent, so a body without it reads as unsuccessful.
     */
    @SerializedName("success")
    private boolean success;

    /**
     * Null when "data" is absent. getData hands out this same list, not a copy.
     */
    @SerializedName("data")
    private ArrayList<ScheduleItem> data;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<ScheduleItem> getData() {
        return data;
    }

    /**
     * One scheduled match. Team images are named by teamAFlag/teamBFlag and loaded from
     * imageBaseUrl; result is empty until the match is played.
     */
    public static class ScheduleItem {
        @SerializedName("title")
        private String title;

        /**
         * Date and time arrive as separate strings and are never parsed here, so their format is
         * whatever the JSON sends.
         */
        @SerializedName("matchTime")
        private String matchTime;

        @SerializedName("matchDate")
        private String matchDate;

        @SerializedName("venue")
        private String venue;

        @SerializedName("series")
        private String series;

        @SerializedName("teamA")
        private String teamA;

        @SerializedName("teamB")
        private String teamB;

        @SerializedName("teamAFlag")
        private String teamAFlag;

        @SerializedName("teamBFlag")
        private String teamBFlag;

        @SerializedName("imageBaseUrl")
        private String imageBaseUrl;

        /**
         * Has no setter, so it only ever holds the JSON value. A missing key gives null, not the
         * empty string.
         */
        @SerializedName("result")
        private String result;

        public String getTitle() {
            return title;
        }

        /**
         * Each setter just overwrites its field. Nothing checks for null or keeps the fields
         * consistent with one another.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public void setMatchTime(String matchTime) {
            this.matchTime = matchTime;
        }

        public String getMatchDate() {
            return matchDate;
        }

        public void setMatchDate(String matchDate) {
            this.matchDate = matchDate;
        }

        public String getVenue() {
            return venue;
        }

        public void setVenue(String venue) {
            this.venue = venue;
        }

        public String getSeries() {
            return series;
        }

        public void setSeries(String series) {
            this.series = series;
        }

        public String getTeamA() {
            return teamA;
        }

        public void setTeamA(String teamA) {
            this.teamA = teamA;
        }

        public String getTeamB() {
            return teamB;
        }

        public void setTeamB(String teamB) {
            this.teamB = teamB;
        }

        public String getTeamAFlag() {
            return teamAFlag;
        }

        public void setTeamAFlag(String teamAFlag) {
            this.teamAFlag = teamAFlag;
        }

        public String getTeamBFlag() {
            return teamBFlag;
        }

        public void setTeamBFlag(String teamBFlag) {
            this.teamBFlag = teamBFlag;
        }

        public String getImageBaseUrl() {
            return imageBaseUrl;
        }

        public void setImageBaseUrl(String imageBaseUrl) {
            this.imageBaseUrl = imageBaseUrl;
        }

        public String getResult() {
            return result;
        }
    }
}
