/*
 * A Gson model filled by reflection into private fields, with a @SerializedName key for each. It
 * has no setters, so its values come only from parsing.
 */
package app.cricket.scorecard.json;

import com.google.gson.annotations.SerializedName;

/**
 * The innings figures found under "jsonruns". Every field is text, as in MatchData.
 */
public class InningsStats {
    /**
     * A key missing from the JSON leaves its field null. Numbers arrive as text, so a caller must
     * parse total or wickets before doing any arithmetic.
     */
    @SerializedName("total")
    private String total;

    @SerializedName("wickets")
    private String wickets;

    @SerializedName("extras")
    private String extras;

    @SerializedName("fours")
    private String fours;

    @SerializedName("sixes")
    private String sixes;

    @SerializedName("runRate")
    private String runRate;

    @SerializedName("partnership")
    private String partnership;

    @SerializedName("lastWicket")
    private String lastWicket;

    @SerializedName("currentOver")
    private String currentOver;

    @SerializedName("rate1")
    private String rate1;

    @SerializedName("rate2")
    private String rate2;

    /**
     * Returns the text exactly as parsed, or null when the key was absent; no getter supplies a
     * default.
     */
    public String getTotal() {
        return total;
    }

    public String getWickets() {
        return wickets;
    }

    public String getExtras() {
        return extras;
    }

    public String getFours() {
        return fours;
    }

    public String getSixes() {
        return sixes;
    }

    public String getRunRate() {
        return runRate;
    }

    public String getPartnership() {
        return partnership;
    }

    public String getLastWicket() {
        return lastWicket;
    }

    public String getCurrentOver() {
        return currentOver;
    }

    public String getRate1() {
        return rate1;
    }

    public String getRate2() {
        return rate2;
    }
}
