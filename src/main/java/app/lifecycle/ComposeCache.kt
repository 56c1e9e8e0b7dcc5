/*
 * Holds one process-wide, replaceable destination body, which starts as an empty lambda.
 */
package app.lifecycle

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

object ComposeCache {
    var content: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
    }
}
