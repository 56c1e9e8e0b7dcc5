/*
 * Supplies a context element that stores its key and passes get, fold and minusKey to
 * ContextElementHelper, so each instance acts as a one-entry context holding itself.
 */
package app.coroutines.context

import app.coroutines.context.Context2.ContextElement
import app.coroutines.context.Context2.ContextElement.ContextElementHelper
import app.coroutines.context.Context2.ContextKey

abstract class AbstractContextElement(private val key: ContextKey<*>) : ContextElement {

    override operator fun <E : ContextElement> get(key: ContextKey<E>): E? {
        return ContextElementHelper.get2(this,key)
    }

    override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R {
        return ContextElementHelper.fold2(this, initial, operation)
    }

    override fun minusKey(key: ContextKey<*>): Context2 {
        return ContextElementHelper.minusKey2(this, key)
    }

    /**
     * Lookups and removals compare this value with ==, so the key object given to the constructor
     * decides which requests match.
     */
    override fun getKey(): ContextKey<*> = key

}
