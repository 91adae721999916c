/*
 * Holds one snapshot of a live match feed, which Gson builds from a JSON object. Gson fills each
 * private field by reflection from the key named in its annotation. Public getters then hand the
 * score, teams, overs, wickets, rates, players and ground fields to callers. Every field is a
 * String, so numbers in the feed arrive as text that callers must parse. A key missing from the
 * JSON leaves its field null, so any getter may return null. The class declares no setters; its
 * values come only from deserialization.
 */
package app.cricket.scorecard.json;

import com.google.gson.annotations.SerializedName;

public class MatchData {
    /**
     * The annotation, not the field name, picks the JSON key, and Gson matches it exactly and
     * case-sensitively, so a feed key spelled "Score" would leave this field null.
     */
    @SerializedName("score")
    private String score;

    @SerializedName("Last6Balls")
    private String Last6Balls;

    @SerializedName("teamA")
    private String teamA;

    @SerializedName("teamB")
    private String teamB;

    @SerializedName("showfullpageadd")
    private String showfullpageadd;


    @SerializedName("showbanner")
    private String showbanner;

    @SerializedName("rateA")
    private String rateA;

    @SerializedName("sessionA")
    private String sessionA;

    @SerializedName("sessionB")
    private String sessionB;

    // Several keys below end with a trailing space; they must match the feed exactly.
    @SerializedName("starAPP_ID ")
    private String starAPP_ID;

    @SerializedName("starBANNER_ID ")
    private String starBANNER_ID;

    @SerializedName("starINTER_1 ")
    private String starINTER_1;

    @SerializedName("starINTER_2 ")
    private String starINTER_2;


    @SerializedName("starINTER_3 ")
    private String starINTER_3;


    @SerializedName("starINTER_4 ")
    private String starINTER_4;



    @SerializedName("starREWARD_ID ")
    private String starREWARD_ID;


    @SerializedName("sessionOver")
    private String sessionOver;


    @SerializedName("s4")
    private String s4;

    @SerializedName("s6")
    private String s6;

    @SerializedName("ns4")
    private String ns4;

    @SerializedName("ns6")
    private String ns6;

    @SerializedName("ad1")
    private String ad1;

    /**
     * ad1 has no trailing space but ad1url and the later ad keys do; copy each key from the feed
     * as it is, because trimming one would stop Gson from filling that field.
     */
    @SerializedName("ad1url ")
    private String ad1url;


    @SerializedName("ad1timer ")
    private String ad1timer;



    @SerializedName("ad2 ")
    private String ad2;

    @SerializedName("ad2url ")
    private String ad2url;

    @SerializedName("ad2timer ")
    private String ad2timer;

    @SerializedName("ad3 ")
    private String ad3;

    @SerializedName("ad3url ")
    private String ad3url;

    @SerializedName("ad3timer ")
    private String ad3timer;

    @SerializedName("oversA")
    private String oversA;


    @SerializedName("oversB")
    private String oversB;



    @SerializedName("cric_banner")
    private String cric_banner;



    @SerializedName("cric_full_page")
    private String cric_full_page;







    @SerializedName("TeamABanner")
    private String TeamABanner;

    @SerializedName("TeamBBanner")
    private String TeamBBanner;

    @SerializedName("TestTeamA")
    private String TestTeamA;

    @SerializedName("TestTeamB")
    private String TestTeamB;

    @SerializedName("Testdraw")
    private String Testdraw;


    /**
     * Each Test side and the draw carry a pair of rates; a rate sent as the number 1.85 is read by
     * Gson's string reader as "1.85" instead of being rejected.
     */
    @SerializedName("TestTeamARate1")
    private String TestTeamARate1;

    @SerializedName("TestTeamARate2")
    private String TestTeamARate2;

    @SerializedName("TestTeamBRate1")
    private String TestTeamBRate1;

    @SerializedName("TestTeamBRate2")
    private String TestTeamBRate2;

    @SerializedName("TestdrawRate1")
    private String TestdrawRate1;

    @SerializedName("TestdrawRate2")
    private String TestdrawRate2;


    /**
     * Kept as raw text, so any comparison against a match type depends on the exact spelling and
     * case in the feed.
     */
    @SerializedName("matchtype")
    private String matchtype;


    @SerializedName("UpdateAdmob")
    private String UpdateAdmob;


    @SerializedName("Groundredirect")
    private String Groundredirect;


    @SerializedName("Groundfooter")
    private String Groundfooter;

    @SerializedName("GroundAdcontent")
    private String GroundAdcontent;


    @SerializedName("Groundfooterurl")
    private String Groundfooterurl;


    @SerializedName("appversion")
    private String appversion;


    @SerializedName("title")
    private String title;


    /**
     * A feed value of 120 becomes "120"; a caller working out balls remaining must parse it and
     * handle null when the key is absent.
     */
    @SerializedName("totalballs")
    private String totalballs;


    @SerializedName("wicketA")
    private String wicketA;

    @SerializedName("wicketB")
    private String wicketB;




    @SerializedName("batsman")
    private String batsman;




    @SerializedName("bowler")
    private String bowler;



    /**
     * Returns the field as Gson left it: null if the key was missing or its value was JSON null,
     * otherwise the raw text.
     */
    public String getTestdrawRate1() {
        return TestdrawRate1;
    }

    public String getTestdrawRate2() {
        return TestdrawRate2;
    }



    public String getTitle() {
        return title;
    }


    public String getTotalballs() {
        return totalballs;
    }


    public String getWicketA() {
        return wicketA;
    }


    public String getWicketB() {
        return wicketB;
    }


    public String getAppversion() {
        return appversion;
    }

    public String getBatsman() {
        return batsman;
    }

    public String getBowler() {
        return bowler;
    }



    public String getGroundAdcontent() {
        return GroundAdcontent;
    }

    public String getGroundfooter() {
        return Groundfooter;
    }



    public String getGroundfooterurl() {
        return Groundfooterurl;
    }

    public String getGroundredirect() {
        return Groundredirect;
    }


    /**
     * Returns the recent-balls text exactly as sent; nothing here splits or checks it, so its
     * format is whatever the feed uses.
     */
    public String getLast6Balls() {
        return Last6Balls;
    }

    public String getTestTeamARate1() {
        return TestTeamARate1;
    }

    public String getTestTeamARate2() {
        return TestTeamARate2;
    }

    public String getTestTeamBRate1() {
        return TestTeamBRate1;
    }

    public String getTestTeamBRate2() {
        return TestTeamBRate2;
    }
    public String getMatchtype() {
        return matchtype;
    }





    /**
     * Overs arrive as text, so a value such as 12.3 stays the string "12.3" and any arithmetic on
     * it is left to the caller.
     */
    public String getOversA() {
        return oversA;
    }

    public String getOversB() {
        return oversB;
    }






    public String getS4() {
        return s4;
    }

    public String getNs4() {
        return ns4;
    }

    public String getS6() {
        return s6;
    }







    public String getNs6() {
        return ns6;
    }




    /**
     * No trimming or formatting is applied, so the score string reaches the screen exactly as the
     * feed wrote it.
     */
    public String getScore() {
        return score;
    }

    public String getTeamA() {
        return teamA;
    }

    public String getTeamB() {
        return teamB;
    }

    public String getTeamABanner() {
        return TeamABanner;
    }

    public String getTeamBBanner() {
        return TeamBBanner;
    }



    public String getTestTeamA() {
        return TestTeamA;
    }

    public String getTestTeamB() {
        return TestTeamB;
    }

}
