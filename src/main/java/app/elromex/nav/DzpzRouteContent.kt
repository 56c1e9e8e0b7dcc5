/*
 * Composes one e-certificate route. It keeps an entry-time state across recompositions, starts the
 * stay-tracking effect, and shows WebScreen for the URL in the view model's bundle data.
 */
package app.elromex.nav

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.web.WebScreen
import com.wy.gxyibaoapplication.compose_ui.main.dzpz.DzpzMainViewModel

/** Route content: tracks the page entry time and shows the web page of the bundle data. */
@Composable
fun DzpzRouteContent(
    model: DzpzMainViewModel,
    navController: NavHostController,
    activity: ComponentActivity
) {
    val enteredAt = remember { mutableStateOf(0L) }
    // Keyed on Unit, the effect starts only on first composition and is disposed when the route
    // leaves composition.
    DisposableEffect(Unit) {
        DzpzPageStayEffect(model, enteredAt, activity).invoke(
            this,
        )
    }
    // If bundleData or webUrl is null, toString yields the text "null", and that text is passed on
    // as the URL.
    val url: String = model.bundleData?.webUrl.toString()
    WebScreen(url, navController, activity)
}
