package accountsetting

import android.util.Log
import androidx.compose.runtime.MutableState
import app.privobex.util.AppUtils
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.accountSetting.AccountSettingViewModel

/** Seconds left on the SMS countdown, read when the click runs. */
internal fun getCountdownSeconds(countdown: MutableState<Int>): Int = countdown.value

/** The phone field's text, read when the click runs. */
internal fun getPhoneText(phoneState: MutableState<String>): String = phoneState.value

/** Logs this text at verbose level under the app's tag. */
internal fun String.v() {
    Log.v("gxyb", this)
}

/**
 * Stores the fingerprint-login switch of the loaded account (isOpen); nothing is saved when no
 * account is loaded.
 */
internal suspend fun UpdateFingerPrintCoroutine(viewModel: AccountSettingViewModel, open: Boolean) {
    viewModel.fingerprint.value?.let {
        it.open = open
        viewModel.repository.requestDao(UpdateUserContinuation(viewModel.repository, it))
        if (open) AppUtils.showToast("开启指纹登录")
    }
}
