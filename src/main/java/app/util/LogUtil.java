/*
 * Static helpers that grow one StringBuilder across calls and log its whole text at error level
 * each time a value is appended, so every line repeats all earlier values.
 */
package app.util;

import android.util.Log;

/**
 * Builds log lines: newBuilder starts one, appendAndLog adds a value and logs it under a tag.
 */
public class LogUtil {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static void appendAndLog(StringBuilder builder, String value, String tag) {
        Log.e(tag, builder.append(value).toString());
    }
}
