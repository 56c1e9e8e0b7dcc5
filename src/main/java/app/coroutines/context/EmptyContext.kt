/*
 * Represents the context with no entries: fold returns initial, get finds nothing, minusKey and
 * plus return this or the other context, and callers detect it with ===.
 */
package app.coroutines.context

import app.coroutines.context.Context2.ContextElement
import app.coroutines.context.Context2.ContextKey
import java.io.Serializable

object EmptyContext : Context2, Serializable {

    override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R = initial

    override fun <E : ContextElement> get(key: ContextKey<E>): E? = null

    override fun minusKey(key: ContextKey<*>): Context2 = this

    override fun hashCode(): Int = 0

    override fun plus(context: Context2): Context2 = context

    override fun toString(): String = "EmptyCoroutineContext"

}
