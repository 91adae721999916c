// Stand-in for the AdMob SDK's AdRequest: an empty request; nothing is ever sent.
package com.google.android.gms.ads;

public class AdRequest {
    /** AdMob's "no fill" error code, the answer every stand-in load gives. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
