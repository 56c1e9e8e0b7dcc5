/*
 * Backs the route's DisposableEffect and shares one entry-time state with DzpzPageStayObserver. On
 * start it stamps that state with the current wall-clock milliseconds. When the effect is
 * disposed, the observer's onStop reads the same state.
 */
package app.elromex.nav

import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.wy.gxyibaoapplication.compose_ui.main.dzpz.DzpzMainViewModel

/**
 * Disposable effect that records when the page was entered and runs [DzpzPageStayObserver] on dispose.
 */
class DzpzPageStayEffect(
    private val model: DzpzMainViewModel,
    private val enteredAt: MutableState<Long>,
    private val activity: ComponentActivity
) {

    /**
     * The effect calls this when it starts. The returned result's dispose runs when the effect
     * leaves composition, which pairs each onStop with this stamp.
     */
    operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        enteredAt.value = System.currentTimeMillis()
        val pageName = "电子凭证-H5-" + model.bundleData?.dzpzType
        val observer = DzpzPageStayObserver(model, activity, enteredAt)
        return object : DisposableEffectResult {

            override fun dispose() {
                observer.onStop()
            }
        }
    }
}
