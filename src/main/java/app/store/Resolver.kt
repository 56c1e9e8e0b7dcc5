/*
 * Contract for obtaining the T value behind any Deferred instance.
 */
package app.store

interface Resolver {
    fun <T : Any> resolve(deferred: Deferred<T>): T
}
