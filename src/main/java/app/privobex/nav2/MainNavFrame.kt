/*
 * Wraps a navigation page in a column with a title bar above the page's content. Two variants
 * colour the status and navigation bars with the scheme's primary colour once, when the page first
 * enters composition, and leave those colours in place when it leaves. In each variant the back
 * arrow first tries to pop the navigation stack and finishes the hosting activity only when
 * nothing was popped, so the start page of the graph closes the activity. The variant that sets no
 * colours draws its own fixed blue bar instead of calling showTitleBar.
 */
package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.navigation.NavHostController
import app.theme.ColorScheme
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.systemuicontroller.SystemUiController
import app.webview2.NavBarTitle.showTitleBar
import ui.systembar.SystemBars
import ui.systembar.setNavigationBarColor
import ui.systembar.setStatusBarColor

/**
 * MainNavContent in the form the route bodies call it: the bars take [pageState]'s primary colour
 * through the project's controller, the title bar shows [titleName] and its back arrow pops the
 * page (or closes the activity when nothing is left to pop), then the page's [content].
 */
@Composable
fun MainNavContent(
    navController: NavHostController,
    activity: ComponentActivity,
    titleName: String? = "",
    navigator: SystemBars,
    pageState: ColorScheme,
    content: @Composable () -> Unit
) {
    // Keyed on Unit, the effect runs once per entry into composition, so a later change of
    // pageState does not recolour the bars.
    DisposableEffect(Unit) {
        navigator.setStatusBarColor(pageState.primary.value)
        navigator.setNavigationBarColor(pageState.primary.value)
        onDispose {}
    }
    Column {
        showTitleBar(navController, titleName.toString(), null, {
            // popBackStack returns false when no entry was popped, as on the start page, and then
            // the activity finishes instead.
            if (!navController.popBackStack())
                activity.finish()
        })
        content()
    }
}

@Composable // 💡 标记为 Composable
fun TopBarScaffold(
    navCtrl: NavHostController,
    activity: ComponentActivity,
    route: String? = "",
    content: @Composable () -> Unit
) {
    Column {
        // The Box stacks the arrow over the full-width centred title, so the arrow sits at the
        // start edge on top of the text row.
        Box(
            modifier = Modifier
                .background(Color(0xFF2B7AF8))
                .padding(horizontal = 12.dp, vertical = 5.dp)
        ) {
            Text(
                text = route.toString(),
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Icon(
                Icons.Filled.ArrowBack,
                contentDescription = null,
                modifier = Modifier
                    .padding(0.dp)
                    .clickable {
                        if (!navCtrl.popBackStack())
                            activity.finish()
                    },
                tint = Color.White
            )
        }
        content()
    }
}

@Composable // 💡 标记为 Composable
fun MainNavContent(
    navCtrl: NavHostController,
    activity: ComponentActivity,
    route: String? = "",
    systemUiController: SystemUiController?,
    colorScheme: ColorScheme?,
    topBar: @Composable (() -> Unit)? = null, // 标题栏右侧的操作
    content: @Composable () -> Unit
) {
    DisposableEffect(Unit) {
        // Without a controller or a scheme the bars keep their current colours; with both, each
        // bar is set and then both are set again through setSystemBarsColor.
        if (systemUiController != null && colorScheme != null) {
            systemUiController.setStatusBarColor(colorScheme.primary.value)
            systemUiController.setNavigationBarColor(colorScheme.primary.value)
            systemUiController.setSystemBarsColor(colorScheme.primary.value)
        }
        onDispose {}
    }

    Column {
        // Unlike the first variant, this one passes topBar on to the title bar as its actions.
        showTitleBar(navCtrl, route.toString(), topBar, {
            if (!navCtrl.popBackStack())
                activity.finish()
        })
        content()
    }
}
