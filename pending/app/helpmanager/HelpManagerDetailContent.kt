package app.helpmanager

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.wy.gxyibaoapplication.bean.HelpManageBean
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.helpManager.HelpManagerViewModel

/**
 * File names show only when the item is expanded and bean is non-null; otherwise the column
 * renders empty.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun HelpManagerDetailContent(
    bean: HelpManageBean?,
    i: Int,
    permissionState: MultiplePermissionsState,
    viewModel: HelpManagerViewModel,
    mainActivity: ComponentActivity
) {
    // Expanded state of the item, toggled by clicking it
    val expanded = rememberSaveable(init = InitialFalseState)
    // A tap on a file name is taken by that row's own clickable; taps elsewhere in the column
    // toggle expansion.
    Column(modifier = ClickableModifierFactory(expanded).invoke(Modifier.fillMaxWidth())) {
        if (expanded.value && bean != null) {
            bean.fileList?.forEach { file ->
                Text(
                    text = file.fileName.orEmpty(),
                    modifier = DownloadModifierFactory(
                        permissionState,
                        viewModel,
                        mainActivity,
                        file,
                        bean
                    ).invoke(Modifier.fillMaxWidth())
                )
            }
        }
    }
}
