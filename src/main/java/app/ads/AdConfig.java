package app.ads;

public class AdConfig {

    public String bannerId;
    public String interstitialId;
    public String nativeId;
    public String rewardedId;


    /**
     * propel is accepted but not stored; the other four ids are kept as given.
     */
    public AdConfig(String bannerId, String interstitialId, String nativeId, String rewardedId, String propel) {

        this.bannerId = bannerId;
        this.interstitialId = interstitialId;
        this.nativeId = nativeId;
        this.rewardedId = rewardedId;

    }
}
