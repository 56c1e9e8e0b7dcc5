/*
 * Maps an integer to its negation; for example, 40 becomes -40.
 */
package app.home2

object NegateIntMapper : (Int) -> Int {
    override fun invoke(value: Int): Int = -value
}
