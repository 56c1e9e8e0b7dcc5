/*
 * Wraps a callback as a function object that forwards each call unchanged.
 */
package dralatro.search

class ActionWrapper(private val onClick: () -> Unit): () -> Unit{
     override fun invoke() {
        onClick()
    }
}
