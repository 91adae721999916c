/*
 * Outer Gson wrapper whose "jsonruns" key is parsed into an InningsStats; the getter returns null
 * if that key is absent.
 */
package app.cricket.scorecard.json;

import com.google.gson.annotations.SerializedName;

public class RunsResponse {
    @SerializedName("jsonruns")
    private  InningsStats jsonruns;

   public InningsStats getJsonruns() {
        return jsonruns;
    }

}
