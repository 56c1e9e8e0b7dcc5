/*
 * Builds a key that carries a safeCast function and resolves topKey by following baseKey through
 * any chain of AbstractContextKey instances to the first plain key.
 */
package app.coroutines.context

import app.coroutines.context.Context2.ContextElement
import app.coroutines.context.Context2.ContextKey

abstract class AbstractContextKey<B : ContextElement, E : B>(
    baseKey: ContextKey<B>,
    val safeCast: (element: ContextElement) -> E?
) : ContextKey<E> {
    private val topKey: ContextKey<*> =
        if (baseKey is AbstractContextKey<*, *>) baseKey.topKey else baseKey

}
