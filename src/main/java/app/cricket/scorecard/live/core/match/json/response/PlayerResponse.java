/*
 * Gson fills PlayerResponse from the players JSON, making one PlayerItem per batting entry, and
 * the class exposes the values only through getters. Each entry repeats its side's score and
 * overs. A caller can therefore read a team total from any row of that team without another
 * request.
 */
package app.cricket.scorecard.live.core.match.json.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The players of one match: "success" and the batting entries under "data". Each entry also
 * carries its side's total (score, overs).
 */
public class PlayerResponse {
    /**
     * False when "success" is missing, as Gson leaves any unset boolean.
     */
    @SerializedName("success")
    private boolean success;

    /**
     * Null, not an empty list, when "data" is absent.
     */
    @SerializedName("data")
    private ArrayList<PlayerItem> data;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<PlayerItem> getData() {
        return data;
    }

    /**
     * One player. team is "Team A" or "Team B"; captain is 1 for the captain.
     */
    public static class PlayerItem {
        @SerializedName("team")
        private String team;

        @SerializedName("teamName")
        private String teamName;

        @SerializedName("shortName")
        private String shortName;

        /**
         * Score and overs stay strings as sent; no number parsing happens here.
         */
        @SerializedName("score")
        private String score;

        @SerializedName("overs")
        private String overs;

        @SerializedName("name")
        private String name;

        /**
         * The numeric fields are primitives, so a missing key reads as 0. A player with no
         * "captain" key is not captain, and one with no "runs" key shows 0 runs.
         */
        @SerializedName("captain")
        private int captain;

        @SerializedName("outBy")
        private String outBy;

        @SerializedName("runs")
        private int runs;

        @SerializedName("balls")
        private int balls;

        @SerializedName("fours")
        private int fours;

        @SerializedName("sixes")
        private int sixes;

        @SerializedName("image")
        private String image;

        public String getTeam() {
            return team;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getShortName() {
            return shortName;
        }

        public String getScore() {
            return score;
        }

        public String getOvers() {
            return overs;
        }

        public String getName() {
            return name;
        }

        public int getCaptain() {
            return captain;
        }

        public String getOutBy() {
            return outBy;
        }

        public int getRuns() {
            return runs;
        }

        public int getBalls() {
            return balls;
        }

        public int getFours() {
            return fours;
        }

        public int getSixes() {
            return sixes;
        }

        public String getImage() {
            return image;
        }
    }
}
