// TestDispatcher's constructor is internal to kotlinx-coroutines-test; its subclasses there are the
// dispatchers that the compose rule accepts for its effects.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package testsupport

import android.os.Looper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestCoroutineScheduler
import kotlinx.coroutines.test.TestDispatcher

/**
 * The effect dispatcher of [MainApp]'s compose rule. On the main thread a coroutine goes on at once,
 * as with the rule's default; one resumed on another thread (a StateFlow that the app sets from an
 * IO coroutine, which composition collects) waits for the rule's clock, which runs it on the main
 * thread, so the recomposition it starts runs there too, as on a device.
 */
internal class MainThreadDispatcher : TestDispatcher() {
    override val scheduler = TestCoroutineScheduler()
    private val fromOtherThreads = StandardTestDispatcher(scheduler)

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) block.run() else fromOtherThreads.dispatch(context, block)
    }
}
