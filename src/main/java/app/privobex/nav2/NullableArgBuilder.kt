/*
 * Declares a route argument as a String. Nullability and default stay as the builder leaves them.
 */
package app.privobex.nav2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import kotlin.jvm.internal.Lambda

object NullableArgBuilder : Lambda<Unit>(1), Function1<NavArgumentBuilder, Unit> {
    override fun invoke(p1: NavArgumentBuilder) {
        p1.type = NavType.StringType
    }
}
