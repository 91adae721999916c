/*
 * Helpers for the screen tests. waitFor polls a condition while advancing the paused main looper,
 * and rowText reads a TextView from a bound RecyclerView row.
 */
package com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the screen tests share: waiting for the app's background answers, and reading a list row. */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms make the 10 s limit. Each round advances looper time so posted work
        // runs, and sleeps in real time so background threads can finish their network answers.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // Fails the test if the condition never held within the limit.
        assertTrue(condition.getAsBoolean());
    }

    public static String rowText(RecyclerView list, int position, int id) {
        // Returns "" when the list is null or the position has no bound holder, so callers can
        // poll for text before a row exists.
        RecyclerView.ViewHolder holder = list == null ? null : list.findViewHolderForAdapterPosition(position);
        return holder == null ? "" : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }
}
