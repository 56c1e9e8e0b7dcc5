package app.activity;

import java.util.HashMap;

/** Puts two entries into a map and returns the current time in milliseconds as text. */
public final class RequestParams {

    /**
     * The returned timestamp is not stored in params; the caller decides where it goes.
     */
    public static String putPairAndStamp(HashMap params, String key, String value, String stampKey, String stampValue) {
        params.put(key, value);
        params.put(stampKey, stampValue);
        return String.valueOf(System.currentTimeMillis());
    }
}
