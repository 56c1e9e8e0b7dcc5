/*
 * Navigation argument builder that types its argument as a string, matching the getString read in
 * PelbeVikWebContent.
 */
package app.privobex.login

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object NewsArgumentConfig : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
    }
}
