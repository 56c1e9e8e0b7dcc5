/*
 * Holds navigation options as a function object that Navigator passes to navOptions, and invoke
 * copies them onto the builder.
 */
package app.privobex.nav

import androidx.navigation.NavOptionsBuilder
import kotlin.jvm.internal.Lambda

class NavigateAction(
        val route: String?,
        val launchSingleTop: Boolean,
        val restoreState: Boolean
    ) : Lambda<Unit>(1), (NavOptionsBuilder) -> Unit {
        override fun invoke(options: NavOptionsBuilder) {
            // When route is set, the back stack is popped up to and including it. Navigator passes
            // null, so no pop happens there.
            if (route != null) {
                options.popUpTo(route) { inclusive = true }
            }
            // 可进行相关的跳转配置
            options.launchSingleTop = launchSingleTop
            options.restoreState = restoreState
        }
    }
