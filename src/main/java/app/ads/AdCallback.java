/*
 * Callback contract for an ad's start, end, error and click events.
 */
package app.ads;

public interface AdCallback {
    void onAdStart();

    void onAdEnd();

    void onAdError(String error);

    void onAdClick(String clicked);
}
