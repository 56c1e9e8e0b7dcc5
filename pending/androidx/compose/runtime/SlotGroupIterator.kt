/*
 * Walks the slot table's groups from index up to end, jumping by the size groupSize reports for
 * each one, and fails fast if a writer is open or the version changes.
 */
package androidx.compose.runtime

import java.util.ConcurrentModificationException

private class SlotGroupIterator(
    private val table: SlotTable,
    private var index: Int,
    private val end: Int
) : Iterator<Any>{
    private val version = table.version

    init { if (table.writer) throw ConcurrentModificationException() }

    override fun hasNext(): Boolean {
        return index < end
    }

    override fun next(): Any {
        if (table.version != version) throw ConcurrentModificationException()
        val index = index
        this.index += table.groups.groupSize(index)
        return SlotGroup(this, index)
    }
}
