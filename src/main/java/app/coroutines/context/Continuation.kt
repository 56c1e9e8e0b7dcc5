/*
 * Declares a resumable callback that exposes its Context2 and accepts an untyped result.
 */
package app.coroutines.context

interface Continuation<in T> {

    fun getContext(): Context2

    fun resumeWith(result: Any?)
}
