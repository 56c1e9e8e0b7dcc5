/*
 * Removes a lifecycle observer from a navigation back stack entry when the disposable effect that
 * returned this result is disposed.
 */
package app.lifecycle

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavBackStackEntry

class ObserverRemover(
    val owner: NavBackStackEntry,
    val observer: LifecycleObserver
) : DisposableEffectResult {

    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
