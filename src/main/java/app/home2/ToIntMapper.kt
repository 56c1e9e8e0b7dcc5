/*
 * Identity mapping for integers: each value is returned unchanged, so 7 stays 7.
 */
package app.home2

object ToIntMapper : (Int) -> Int {
    override fun invoke(value: Int): Int = value
}
