// Part of the Appnext stand-in: posts a load's "no ads" answer on the main thread.
package com.appnext.core;

import android.os.Handler;
import android.os.Looper;

public final class NoAds {
    private NoAds() {
    }

    /** Runs answer on the main thread, after the caller has set up its listeners. */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
