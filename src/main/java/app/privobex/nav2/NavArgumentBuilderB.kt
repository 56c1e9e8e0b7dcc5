/*
 * A reusable configurator for navigation arguments that declares the argument's type as Boolean.
 */
package app.privobex.nav2

import androidx.navigation.NavType

class NavArgumentBuilderB : (androidx.navigation.NavArgumentBuilder) -> Unit {
    override fun invoke(p1: androidx.navigation.NavArgumentBuilder) {
        val navArgumentBuilder = p1
        val navArgumentBuilder2 = navArgumentBuilder
        // No default value or nullability is set here.
        navArgumentBuilder2.type = NavType.BoolType
    }
}
