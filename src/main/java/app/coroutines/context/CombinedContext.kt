/*
 * Stores a context as a left-nested chain: element is the newest entry and left holds everything
 * added before it, and the chain is expected to end in a single element rather than EmptyContext.
 * Lookups walk from the newest entry back, while fold visits the oldest entry first. minusKey,
 * size, equals and toString all depend on that single-element ending.
 */
package app.coroutines.context

import app.coroutines.context.Context2.ContextElement
import app.coroutines.context.Context2.ContextKey
import java.io.Serializable
import kotlin.jvm.internal.Lambda

class CombinedContext(
    private val left: Context2,
    private val element: ContextElement,
) : Context2, Serializable {

    override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R {
        // Folding left first makes operation see entries oldest to newest; for [A, B] it runs
        // operation(operation(initial, A), B).
        return operation(left.fold(initial, operation), element)
    }

    override operator fun <E : ContextElement> get(key: ContextKey<E>): E? {

        // Searches newest to oldest and returns the first element whose key matches, so a newer
        // entry shadows an older one with the same key.
        var cur: CombinedContext = this
        while (true) {
            cur.element[key]?.let {
                return it
            }
            cur.left.let {
                if (it is CombinedContext) {
                    cur = it
                } else return it[key]
            }

        }
    }

    override fun minusKey(key: ContextKey<*>): Context2 {
        // When the newest element matches, left is returned as is and only that one entry is
        // removed.
        element[key]?.let {
            return left
        }
        return left.minusKey(key).let {
            when {
                // left.minusKey returns left itself when the key is absent, so this context is
                // reused instead of rebuilt; if removal empties left, the lone element replaces
                // the pair so no CombinedContext ends in EmptyContext.
                it === left -> this
                it === EmptyContext -> element
                else -> CombinedContext(it, element)
            }
        }
    }

    /**
     * Counts entries as 2 for this element plus the chain's last element, then adds one per nested
     * CombinedContext; for ((A, B), C) it steps once and returns 3.
     */
    private val size: Int get() {
        var cur = this
        var size = 2
        while (true) {
            cur = (cur.left as? CombinedContext) ?: return size
            size++
        }
    }

    override fun hashCode(): Int {
        // Summing hashes makes the result independent of order, which matches equals below.
        return left.hashCode() + element.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is CombinedContext) {
            // Equal when both hold the same number of entries and every entry of this is found in
            // other under its key with an equal value, so [A, B] equals [B, A].
            if (other.size != size) return false
            // left 和 element 都相等
            var cur = this
            while (true) {
                if (other[cur.element.getKey()] != cur.element) return false
                val next = cur.left
                if (next !is CombinedContext) {
                    // The chain's last link is a single element, and this cast depends on that.
                    next as ContextElement
                    return other[next.getKey()] == next
                }
                cur = next
            }
        }
        return false
    }

    override fun toString(): String {
        // Joins entries oldest first with ", ", giving "[A, B]" for two elements whose toString
        // values are A and B.
        return "[" + fold("", ToStringAccumulator) + "]"
    }

    private object ToStringAccumulator : Lambda<String>(2) ,Function2<String, ContextElement, String>{
        override fun invoke(acc: String, p2: ContextElement): String {
            val s = if (acc.isEmpty()) p2.toString() else acc + ", " + p2
            return s
        }

    }
}
