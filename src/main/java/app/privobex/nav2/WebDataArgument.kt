/*
 * Navigation argument setup that declares the argument's type as a string.
 */
package app.privobex.nav2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val WebDataArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
}
