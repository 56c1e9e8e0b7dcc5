package androidx.compose.runtime

/**
 * Values kept in [data] around a gap at [gapStart] until [gapEnd] (exclusive), so that inserts
 * and removals at the gap move few values.
 */
internal class GapBuffer(
    val data: Array<Any?>,
    val gapStart: Int,
    val gapEnd: Int
) {
    /** The place in [data] of the value at [index], counted without the gap. */
    fun actualIndex(index: Int): Int = if (index < gapStart) index else index + (gapEnd - gapStart)
}
