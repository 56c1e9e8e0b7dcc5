/*
 * Random implementation whose impl returns the calling thread's ThreadLocalRandom on each access.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package dg

import java.util.concurrent.ThreadLocalRandom
import java.util.Random

class a_2: kotlin.random.AbstractPlatformRandom() {
    override val impl: Random get() = ThreadLocalRandom.current()
}
