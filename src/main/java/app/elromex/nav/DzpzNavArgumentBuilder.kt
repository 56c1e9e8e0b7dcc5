package app.elromex.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** Declares the navigation argument as a string. */
val dzpzNavArgumentBuilder = { navArgumentBuilder: NavArgumentBuilder ->
    navArgumentBuilder.type = NavType.StringType
}
