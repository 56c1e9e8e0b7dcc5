package app.store

/**
 * Base class for values that are created on demand by [initializer].
 */
sealed class Deferred<T: Any>(val initializer: ()->T)
