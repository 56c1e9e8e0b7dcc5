package app.store

import androidx.compose.ui.Modifier

/**
 * Modifier element that has a value associated via a DeferredValue => basic k/v pair
 */
interface KeyedElement<T : Any> : Modifier.Element {

    /**
     * Key of the pair; value below is what this element supplies.
     */
    val key: DeferredValue<T>

    /**
     * The value provided for [key].
     */
    val value: T

}
