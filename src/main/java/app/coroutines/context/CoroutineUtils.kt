/*
 * Collects standalone helpers for channel cancellation, argument checks, character comparison,
 * class boxing and getting a cancellable continuation; the file-level suppressions let it call
 * kotlinx.coroutines internals such as DispatchedContinuation.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE")
package app.coroutines.context

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.internal.DispatchedContinuation
import java.util.concurrent.CancellationException
import kotlin.reflect.KClass

fun cancelConsumed(channel: ReceiveChannel<*>, cause: Throwable?) {
    // A null cause cancels with null; a CancellationException is passed on as is; any other
    // failure is wrapped, with the cause attached.
    var e: CancellationException? = null
    if (cause != null) {
        e = cause as? CancellationException
        if (e == null) {
            e = kotlinx.coroutines.CancellationException("Channel was consumed, consumer had failed", cause)
        }
    }
    channel.cancel(e)
}

fun checkParallelism(value: Int) {
    // Zero and negative values are rejected.
    if (value < 1) {
        throw IllegalArgumentException("Expected positive parallelism level, but got $value")
    }
}

fun checkRadix(i: Int): Int {
    // Accepts 2 through 36 inclusive and returns the value so it can be used inline.
    require(i in 2..36) { "radix $i was not in valid range 2..36" }
    return i
}

fun Char.equalsIgnoreCase(other: Char, ignoreCase: Boolean): Boolean {
    return if (this == other) {
        true
    } else if (!ignoreCase) {
        false
    } else if (this.uppercaseChar() == other.uppercaseChar()) {
        true
    } else {
        // Falls back to comparing the lowercase forms of the uppercase forms, which catches pairs
        // whose uppercase mappings differ but whose lowercase ones agree.
        this.uppercaseChar().lowercaseChar() == other.uppercaseChar().lowercaseChar()
    }
}

@Suppress("UNCHECKED_CAST")
fun <T : kotlin.Any> KClass<T>.toJavaClass(): Class<T> {
    if (!java.isPrimitive)
        return java as Class<T>
    // Maps a primitive class to its boxed type by name, so Int::class becomes java.lang.Integer;
    // void maps to java.lang.Void.
    return when (java.name) {
        "boolean" -> kotlin.Boolean::class.javaObjectType
        "char" -> kotlin.Char::class.javaObjectType
        "byte" -> kotlin.Byte::class.javaObjectType
        "short" -> kotlin.Short::class.javaObjectType
        "int" -> kotlin.Int::class.javaObjectType
        "float" -> kotlin.Float::class.javaObjectType
        "long" -> kotlin.Long::class.javaObjectType
        "double" -> kotlin.Double::class.javaObjectType
        "void" -> Void::class.java
        else -> java
    } as Class<T>
}

@Suppress("UNCHECKED_CAST")
fun <T> kotlin.coroutines.Continuation<T>.getOrCreateCancellable(): CancellableContinuationImpl<T> {
    if (this is DispatchedContinuation<*>) {
        val m = this.claimReusableCancellableContinuation()
        // A claimed continuation is reused only if its state reset succeeds; otherwise a new one
        // is created.
        if (m != null && m.resetStateReusable()) {
            return m as CancellableContinuationImpl<T>
        } else {
            return CancellableContinuationImpl(this, 2)
        }
    } else {
        return CancellableContinuationImpl<T>(this, 1)
    }
}

inline val Char.isWhitespaceOrSpace: kotlin.Boolean
    get() {
        // Also true for the no-break space, which Character.isSpaceChar accepts but
        // Character.isWhitespace rejects.
        return Character.isWhitespace(this) || Character.isSpaceChar(this)
    }
