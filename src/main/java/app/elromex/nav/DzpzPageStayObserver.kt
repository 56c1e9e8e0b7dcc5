package app.elromex.nav

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import com.wy.gxyibaoapplication.compose_ui.main.dzpz.DzpzMainViewModel

/**
 * Runs when the page leaves the composition; reads the entry time for the certificate types "0" and "1".
 */
class DzpzPageStayObserver(
    private val model: DzpzMainViewModel,
    private val activity: ComponentActivity,
    private val enteredAt: MutableState<Long>
) {

    fun onStop() {
        val pageName = "电子凭证-H5-" + model.bundleData?.dzpzType
        // toString turns a missing bundleData or type into "null", which matches neither branch.
        val type = model.bundleData?.dzpzType.toString()
        // Only types "0" and "1" are matched; any other type does nothing.
        when (type) {
            "0" -> {
                enteredAt.value
            }

            "1" -> {
                enteredAt.value
            }
        }

    }
}
