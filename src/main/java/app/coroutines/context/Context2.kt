/*
 * Defines a keyed collection of elements: a ContextElement is itself a one-entry context,
 * EmptyContext is the empty one and CombinedContext chains several. plus folds the right-hand
 * context's elements into the left one through MinusAccumulator. Along the way it replaces any
 * entry with the same key and keeps the Interceptor entry last. ContextElementHelper supplies the
 * single-element behaviour shared by ContextElement and AbstractContextElement.
 */
package app.coroutines.context

import kotlin.jvm.internal.Lambda

interface Context2 {

    fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R

    operator fun <E : ContextElement> get(key: ContextKey<E>): E?

    fun minusKey(key: ContextKey<*>): Context2

    operator fun plus(context: Context2): Context2 {
        return ContextPlusHelper.plus2(this, context)
    }

    interface ContextKey<E : ContextElement>

    interface ContextElement : Context2 {

        fun getKey(): ContextKey<*>

        override operator fun <E : ContextElement> get(key: ContextKey<E>): E? {
            return ContextElementHelper.get2(this, key)
        }

        override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R {
            return ContextElementHelper.fold2(this, initial, operation)
        }

        override fun minusKey(key: ContextKey<*>): Context2 {
            return ContextElementHelper.minusKey2(this, key)
        }

        object ContextElementHelper {
            fun <R> fold2(
                element: ContextElement,
                initial: R,
                operation: (R, ContextElement) -> R
            ): R {
                return operation(initial, element)
            }

            @Suppress("UNCHECKED_CAST")
            fun <E : ContextElement> get2(element: ContextElement, key: ContextKey<E>): E? {
                // Keys match by ==; the cast is unchecked and depends on each element's key type
                // matching the element's own type.
                return if (element.getKey() == key) element as E else null
            }

            fun minusKey2(element: ContextElement, key: ContextKey<*>): Context2 {
                // Returns the element itself, not a new object, when the key differs, which lets
                // CombinedContext.minusKey detect no change with ===.
                return if (element.getKey() == key) EmptyContext else element
            }
        }
    }

    object ContextPlusHelper {
        fun plus2(left: Context2, context: Context2): Context2 {
            // Adding EmptyContext returns left itself; otherwise each element of context is folded
            // in, oldest first, with left as the starting value.
            return if (context === EmptyContext) left else context.fold(
                left, MinusAccumulator
            )
        }

        object MinusAccumulator : Lambda<Context2>(2),
            Function2<Context2, ContextElement, Context2> {
            override fun invoke(p1: Context2, p2: ContextElement): Context2 {
                val key = p2.getKey()
                // Removing any entry with the same key first makes the new element replace it
                // rather than sit beside it.
                val left = p1.minusKey(key)
                return when {
                    // If nothing is left after removal, the new element alone is the result.
                    left === EmptyContext -> p2
                    else -> {
                        // keep the interceptor as the last element
                        val interceptor = left[Interceptor.InterceptorKey]
                        when {
                            interceptor == null -> CombinedContext(left, p2)
                            else -> {
                                val m = left.minusKey(Interceptor.InterceptorKey)
                                when {
                                    m === EmptyContext -> CombinedContext(p2, interceptor)
                                    else -> CombinedContext(CombinedContext(m, p2), interceptor)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
