/*
 * Returns the negation; Int.MIN_VALUE overflows and comes back unchanged.
 */
package app.webview2

object NegateIntFunction : (Int) -> Int {
    override fun invoke(value: Int): Int = -value
}
