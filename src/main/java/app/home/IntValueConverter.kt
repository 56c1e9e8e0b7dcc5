package app.home

/**
 * 简单的 Int 转换
 */

object IntValueConverter : (Any?) -> Int {
    /**
     * A null or non-Number value throws; fractions truncate, so 2.9 gives 2.
     */
    override fun invoke(value: Any?): Int = (value as Number).toInt()
}
