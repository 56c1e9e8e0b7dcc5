/*
 * Declares a navigation argument as a string, so its value is read as text.
 */
package app.privobex.nav2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NavArgumentConfigLambda: Function1<NavArgumentBuilder, Unit> {
    override fun invoke(p1: NavArgumentBuilder) {
        // Overwrites any type set earlier on the same builder.
        p1.type = NavType.StringType
    }
}
