// Stand-in for the Facebook Audience Network SDK's AdError: the "no fill" answer every stand-in load gives.
package com.facebook.ads;

public class AdError {
    /** The answer every stand-in load gives. */
    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
