/*
 * Yields buffer elements from index up to end, mapping each position through actualIndex; next
 * returns null instead of throwing once exhausted.
 */
package androidx.compose.runtime

internal class GapBufferIterator(
    private var index: Int,
    private val end: Int,
    private val buffer: GapBuffer
) : Iterator<Any?> {
    override fun hasNext(): Boolean {
        return index < end
    }

    override fun next(): Any? {
        return if (hasNext()) {
            with(buffer) { data[actualIndex(index++)] }
        } else null
    }
}
