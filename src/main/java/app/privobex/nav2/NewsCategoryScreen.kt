/*
 * Shows a news list page whose title comes from the news type on the view model's repository,
 * inside MainNavContent, with GxybTitleContent as the body.
 */
package app.privobex.nav2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.compose.runtime.currentComposer
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import kotlin.jvm.internal.Ref
import ui.systembar.SystemBars
import app.theme.ColorScheme

class NewsCategoryScreen(
    private val navController: NavHostController,
    private val activity: ComponentActivity,
    private val repository: SystemBars,
    private val pageState: Ref.ObjectRef<ColorScheme>,
    private val viewModel: GxybMainViewModel
) {
    @Composable
    operator fun invoke() {

        // Maps the type code to a heading: for example "zcjd" gives 政策解读. An unknown code gives an
        // empty string, and a null repository makes newsType null.
        val newsType = viewModel.repository?.let { newsRepository ->
            when (newsRepository.newsType) {
                "tzgg" -> "通知公告"
                "zcjd" -> "政策解读"
                "zcfg" -> "政策法规"
                else -> ""
            }
        }

        // remember keeps only the first value: if the repository or its newsType changes later,
        // the title stays as it was on first composition.
        val title = remember { mutableStateOf(newsType) }

        MainNavContent(
            navController = navController,
            activity = activity,
            titleName = title.value,
            navigator = repository,
            pageState = pageState.element,
        ) {
            // GxybTitleContent is built fresh on each composition and invoked directly with
            // currentComposer and 0, not called as a composable function.
            GxybTitleContent(navController = navController, viewModel = viewModel).invoke(currentComposer, 0)
        }
    }
}
