/*
 * A callback that does nothing; the companion holds one shared instance.
 */
package app.moreservice

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

class NoOpAction : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = Unit

    companion object {
        val instance = NoOpAction()
    }
}
