/*
 * Composes the help-document screen. It sets up the storage permission state and starts collecting
 * the view model's searchKeyword flow. It then shows the paged help entries in a refreshable list
 * below a header image. Each entry becomes a card holding HelpManagerDetailContent, and the
 * permission state, the view model and the activity are passed down to every attachment's tap
 * modifier.
 */
package app.helpmanager

import android.Manifest
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems
import app.webview2.showPagingItems as SwipeRefreshList
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.wy.gxyibaoapplication.bean.HelpManageBean
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.helpManager.HelpManagerViewModel
import kotlinx.coroutines.launch

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun HelpManagerPage(
    navCtrl: NavController,
    mainActivity: ComponentActivity,
    viewModel: HelpManagerViewModel = hiltViewModel()
) {
    // Read and write storage are requested together, and this one state object reaches every
    // attachment through HelpManagerItem.
    val permissionState = rememberMultiplePermissionsState(
        permissions = listOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    )
    val scope = rememberCoroutineScope()
    // The Unit key runs the effect once per entry into composition; the collection lives in the
    // composable's scope, which is cancelled when the page leaves composition, so the empty
    // dispose needs no cleanup.
    DisposableEffect(Unit) {
        scope.launch {
            HelpManagerPageEffect(
                viewModel,
                mainActivity
            )
        }
        NoOpDisposable()
    }
    Column {
        val pagingItems = viewModel.helpPages.collectAsLazyPagingItems()
        SwipeRefreshList(pagingItems, {
            item(content = HelpManagerComposables.itemContent)
        }) {
            // Indexing pagingItems can yield null for a slot not loaded yet, and
            // HelpManagerDetailContent handles that null.
            items(pagingItems.itemCount) { i -> val bean = pagingItems[i]
                HelpManagerItem(mainActivity, i, bean, viewModel, permissionState)
            }
        }
    }

}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun HelpManagerItem(
    mainActivity: ComponentActivity,
    i: Int,
    bean: HelpManageBean?,
    viewModel: HelpManagerViewModel,
    permissionState: MultiplePermissionsState
) {
    // Only the sides and top are padded, so stacked cards sit 12dp apart; an Int passed to
    // RoundedCornerShape is a percent, so corners round to 8% of the shorter side.
    Card(
        modifier = Modifier.fillMaxWidth().padding(12.dp, 12.dp, 12.dp, 0.dp),
        shape = RoundedCornerShape(8),
        backgroundColor = Color(0xFFEFF4F7),
        elevation = 0.dp
    ) {
        HelpManagerDetailContent(bean, i, permissionState, viewModel, mainActivity)
    }

}
