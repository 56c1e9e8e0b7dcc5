package app.util

/** Builds a map of request parameters from key/value pairs. */
object HashMapUtils {
    fun of(key1: String, value1: String, key2: String, value2: String): HashMap<String, String> =
        hashMapOf(key1 to value1, key2 to value2)
}
