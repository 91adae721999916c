/*
 * The Gson model of the stats answer that ApiService.postMatchStats returns. A success flag sits
 * beside a list of StatsItem, and every value is read through getters filled by reflection.
 */
package app.cricket.scorecard.json;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The stats of one match: "success" and the stats items under "data".
 */
public class MatchStatsResponse {
    /**
     * A missing key leaves false, which looks the same as an explicit failure.
     */
    @SerializedName("success")
    private boolean success;

    /**
     * The Java name differs from its JSON key. When "data" is absent the list is null rather than
     * empty, so it must be checked before it is iterated.
     */
    @SerializedName("data")
    private ArrayList<StatsItem> items;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<StatsItem> getItems() {
        return items;
    }

    /**
     * A match line and up to three titled HTML pages (A, B, C); an empty title drops its page.
     */
    public static class StatsItem {
        /**
         * The three title and body pairs below are read apart from this line and from one another.
         * A null or empty title is possible for each.
         */
        @SerializedName("detail")
        private String detail;

        @SerializedName("titleA")
        private String titleA;

        @SerializedName("bodyA")
        private String bodyA;

        @SerializedName("titleB")
        private String titleB;

        @SerializedName("bodyB")
        private String bodyB;

        @SerializedName("titleC")
        private String titleC;

        @SerializedName("bodyC")
        private String bodyC;

        public String getDetail() {
            return detail;
        }

        public String getTitleA() {
            return titleA;
        }

        public String getBodyA() {
            return bodyA;
        }

        public String getTitleB() {
            return titleB;
        }

        public String getBodyB() {
            return bodyB;
        }

        public String getTitleC() {
            return titleC;
        }

        public String getBodyC() {
            return bodyC;
        }
    }
}
