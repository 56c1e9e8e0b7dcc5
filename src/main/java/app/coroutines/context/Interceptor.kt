/*
 * Declares the element that wraps and releases continuations; its object InterceptorKey lets
 * ContextPlusHelper find it and keep it last in a combined context.
 */
package app.coroutines.context

import app.coroutines.context.Context2.ContextElement
import app.coroutines.context.Context2.ContextKey

interface Interceptor : ContextElement {

    fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    fun releaseContinuation(continuation: Continuation<*>)

    companion object {
        const val T: Int = 0
    }

    object InterceptorKey : ContextKey<Interceptor>
}
