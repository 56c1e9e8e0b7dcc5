/*
 * Click action with no arguments that navigates to the "more_search" route.
 */
package app.home2

import androidx.navigation.NavHostController

class MoreSearchClickAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate("more_search")
    }
}
