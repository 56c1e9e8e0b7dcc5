/*
 * Casts to Number, truncates to Int and negates, so 3.7 gives -3; null throws.
 */
package app.home

/**
 * 取负整数
 */

object NegateIntConverter : (Any?) -> Int {
    override fun invoke(value: Any?): Int = -(value as Number).toInt()
}
