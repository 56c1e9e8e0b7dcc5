/*
 * Navigates the given controller to the "big_page" route each time run is called.
 */
package app.home2

import androidx.navigation.NavHostController

class BigPageOpenTask(private val navController: NavHostController) {
    fun run() {
        navController.navigate("big_page")
    }
}
