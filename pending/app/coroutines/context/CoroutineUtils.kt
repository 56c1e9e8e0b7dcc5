package app.coroutines.context

import ig.m_2
import kg.r_2
import ng.g_2
import re.c_2
import java.util.concurrent.CancellationException
import kotlin.reflect.KClass

/**
 * A cause that is not a cancellation is wrapped, so the channel receives either a
 * CancellationException or null.
 */
fun cancelConsumed(channel: r_2<*>, cause: Throwable?) {
    var e: CancellationException? = null
    if (cause != null) {
        e = cause as? CancellationException
        if (e == null) {
            e = c_2.a("Channel was consumed, consumer had failed", cause)
        }
    }
    channel.a(e)
}

/**
 * Zero and negative values are rejected.
 */
fun checkParallelism(value: Int) {
    if (value < 1) {
        throw IllegalArgumentException("Expected positive parallelism level, but got $value")
    }
}

/**
 * Accepts 2 through 36, digits plus letters; e.g. 16 passes and 37 throws.
 */
fun checkRadix(i: Int): Int {
    require(i in 2..36) { "radix $i was not in valid range 2..36" }
    return i
}

/**
 * Lowercasing the uppercase form also catches letters whose uppercase forms differ but share a
 * lowercase.
 */
fun Char.equalsIgnoreCase(other: Char, ignoreCase: Boolean): Boolean {
    return if (this == other) {
        true
    } else if (!ignoreCase) {
        false
    } else if (this.toUpperCase() == other.toUpperCase()) {
        true
    } else {
        this.toUpperCase().toLowerCase() == other.toUpperCase().toLowerCase()
    }
}

@Suppress("UNCHECKED_CAST")
fun <T : kotlin.Any> KClass<T>.toJavaClass(): Class<T> {
    // Primitives map to their boxed class, e.g. int to java.lang.Integer; other classes pass
    // through.
    if (!java.isPrimitive)
        return java as Class<T>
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
fun <T> Continuation<T>.getOrCreateCancellable(): m_2<T> {
    if (this is g_2<*>) {
        val m = this.j()
        if (m != null && m.C()) {
            return m as m_2<T>
        } else {
            return m_2(this, 2)
        }
    } else {
        return m_2<T>(this, 1)
    }
}

inline val Char.isWhitespaceOrSpace: kotlin.Boolean
    get() {
        // Also counts non-breaking spaces, which isWhitespace alone excludes.
        return Character.isWhitespace(this) || Character.isSpaceChar(this)
    }
