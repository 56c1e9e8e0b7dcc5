/*
 * Collects the view model's loading flow and starts the timer held in the state each time the flow
 * emits true; false values are ignored.
 */
package app.findpassword

import android.os.CountDownTimer
import androidx.compose.runtime.MutableState
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.findPassword.FindPswViewModel
import kotlinx.coroutines.flow.collect

suspend fun findPswPageEffect(viewModel: FindPswViewModel, jobState: MutableState<out CountDownTimer>) {
    viewModel.loading.collect {
        if (it) {
            // 开始倒计时
            jobState.value.start()
        }
    }
}
