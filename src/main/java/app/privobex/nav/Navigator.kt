/*
 * Turns a destination name plus an optional argument into a route string and navigates to it. It
 * always wraps the single-top and restore-state flags in a NavigateAction that pops nothing.
 */
package app.privobex.nav

import android.net.Uri
import android.os.Parcelable
import com.google.gson.Gson
import androidx.navigation.navOptions
import androidx.navigation.NavController

object Navigator {

    fun navigate(
        navCtrl: NavController,
        destinationName: String,
        args: Any? = null,
        extra: String? = null,
        launchSingleTop: Boolean = true,
        restoreState: Boolean = true
    ) {
        // A Parcelable arg becomes one path segment of URI-encoded Gson JSON. A String or number
        // is appended as is, so Int 5 gives /5. Any other type, like null, adds nothing, so
        // "gxyb_gh_yy" stays unchanged.
        val extraPathItem = if (args != null) {
            when (args) {
                is Parcelable -> String.format(
                    "/%s", Uri.encode(
                        Gson().toJson(
                            args
                        )
                    )
                )

                is String,
                is Int,
                is Float,
                is Double,
                is Boolean,
                is Long
                    -> String.format("/%s", args)

                else -> ""
            }
        } else ""

        navCtrl.navigate(
            "$destinationName$extraPathItem",
            navOptions(NavigateAction(null, launchSingleTop, restoreState))
        )
    }
}
