/*
 * Stores a value under one key and the current epoch milliseconds, as a string, under a second
 * key.
 */
package app.activity;

import java.util.HashMap;

public final class RecordUtils {
    public static void putWithTimestamp(HashMap outer, String key, String value, String tsKey) {
        outer.put(key, value);
        outer.put(tsKey, String.valueOf(System.currentTimeMillis()));
    }
}
