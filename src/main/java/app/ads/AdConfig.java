/*
 * Carries an app's id, name, package name and logo as public fields, each set by the constructor.
 */
package app.ads;

public class AdConfig {

    public String appId;
    public String appName;
    public String appPackageName;
    public String appLogo;


    public AdConfig(String appId, String appName, String appPackageName, String appLogo, String propel) {

        this.appId = appId;
        this.appName = appName;
        this.appPackageName = appPackageName;
        this.appLogo = appLogo;

    }
}
