package app.store

import androidx.compose.ui.Modifier

/**
 * Modifier element that is handed a [Resolver] to read deferred values.
 */
interface ScopeElement : Modifier.Element {
    /**
     * Implementations receive the resolver here and read deferred values through it.
     */
    fun accept(resolver: Resolver)
}
