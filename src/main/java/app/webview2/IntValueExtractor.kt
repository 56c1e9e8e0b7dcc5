/*
 * Converts a Number to Int, truncating; null or non-numbers throw.
 */
package app.webview2

object IntValueExtractor : (Any?) -> Int {
    override fun invoke(value: Any?): Int = (value as Number).toInt()
}
