package app.privobex.nav2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

// navArgument builder: the argument is a string

object NavArgumentLambda : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder): Unit =
        builder.run {
            type = NavType.StringType
        }

}
