/*
 * Chooses the fingerprint-login path from the stored fingerprint records. With no records it shows
 * a toast. A single enabled record goes to onSingleFingerprint. With several records,
 * onMultipleAccounts runs and the list goes to the view model.
 */
package app.login2

import com.wy.gxyibaoapplication.bean.LoginUserFingerprint
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel
import app.privobex.util.AppUtils

class QueryFingerPrintJob(
    private val viewModel: LoginViewModel,
    private val onSingleFingerprint: (LoginUserFingerprint) -> Unit,
    private val onMultipleAccounts: () -> Unit
) {
    suspend operator fun invoke() {
        invokeSuspend()
    }

    private suspend fun invokeSuspend() {
        val loginFingerList = viewModel.httpRepository.getAllFingerprints()
        // Covers both a null result and an empty list.
        if (loginFingerList.isNullOrEmpty()) {
            AppUtils.showToast("尚未有账号登录,请至少登录一次")
        } else if (loginFingerList.size == 1) {
            val bean = loginFingerList[0]
            // The single record is used only when its open flag is set; otherwise a toast is
            // shown.
            if (bean.open) {
                onSingleFingerprint(bean)
            } else {
                AppUtils.showToast("该账号尚未设置指纹登录")
            }
        } else if (loginFingerList.size > 1) {
            // The callback runs before the list is emitted to viewModel.fingerprintList.
            onMultipleAccounts()
            viewModel.fingerprintList.emit(loginFingerList)
        }
    }

}
