/*
 * Concrete Deferred subtype that passes its initializer unchanged to the sealed base.
 */
package app.store

class DeferredValue<T: Any>(initializer: ()->T): Deferred<T>(initializer)
