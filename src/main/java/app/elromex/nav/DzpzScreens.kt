/*
 * Builds the e-certificate screen shell and its page frame. DzpzMainScreen wraps an animated
 * navigation host in a Scaffold and hands the graph setup to DzpzNavGraphBuilder, passing the nav
 * controller, activity, system-bar controller, a holder for the current colour scheme and the view
 * model. DzpzScreenContent draws a title bar whose back icon uses dzpzBackHandlerModifier, and
 * puts the caller's content below it.
 */
package app.elromex.nav

import androidx.activity.ComponentActivity
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.theme.ColorScheme
import app.theme.LocalColorScheme
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable
import com.wy.gxyibaoapplication.compose_ui.main.dzpz.DzpzMainViewModel
import kotlin.jvm.internal.Ref
import ui.systembar.rememberSystemBarsController

/**
 * Main page of the electronic certificate: a Scaffold hosting the animated navigation graph
 * that starts at [homeRouteName].
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun DzpzMainScreen(
    activity: ComponentActivity,
    scaffoldState: ScaffoldState,
    mainViewModel: DzpzMainViewModel,
    navCtrl: NavHostController,
    homeRouteName: String,
) {
    val systemBarsController = rememberSystemBarsController()
    val currentColors: ColorScheme = LocalColorScheme.current
    // The Ref is remembered, so the same holder survives recomposition. On every recomposition,
    // apply rewrites its element with the current LocalColorScheme, so readers of the Ref always
    // see the latest colours.
    val colorsRef = remember { Ref.ObjectRef<ColorScheme>() }.apply { element = currentColors }
    // SnackbarHost shows messages posted to the snackbar host state of scaffoldState.
    Scaffold(
        scaffoldState = scaffoldState,
        snackbarHost = { SnackbarHost(hostState = it) }
    ) {
        // The start destination must be one of the e-voucher routes registered below; the
        // primary-colour background shows behind pages while they slide.
        AnimatedNavHost(
            navController = navCtrl,
            startDestination = homeRouteName,
            modifier = Modifier.background(MaterialTheme.colors.primary)
        ) {
            // The builder is created with the shared collaborators and then called with the host's
            // NavGraphBuilder receiver, which is where the routes get added.
            DzpzNavGraphBuilder(navCtrl, activity, systemBarsController, colorsRef, mainViewModel)(this)
        }
    }
}

/**
 * Page frame: a blue title bar with the centered [routeName] and a back icon, followed by [content].
 */
@Composable
fun DzpzScreenContent(
    navController: NavHostController,
    activity: ComponentActivity,
    routeName: String = "",
    content: @Composable () -> Unit
) {
    Column {
        // A Box stacks its children. The full-width centred title and the back icon therefore
        // overlap, with the icon drawn last, at the start edge, on top of the title.
        Box(
            modifier = Modifier
                .background(Color(0xFF3872EB))
                .padding(horizontal = 12.dp, vertical = 5.dp)
        ) {
            Text(
                text = "$routeName",
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            // A click pops one page, or finishes the activity when nothing is left to pop.
            Icon(
                imageVector = Icons.Default.ArrowBack,
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 0.dp)
                    .dzpzBackHandlerModifier(navController, activity),
                tint = Color.White
            )
        }
        // The page content comes after the bar in the Column, so it is laid out below it.
        content()
    }
}
