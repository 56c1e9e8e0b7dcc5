/*
 * Loads every stored fingerprint record and emits the one whose account matches. It emits null
 * when none match or the DAO query yields null.
 */
package accountsetting

import com.wy.gxyibaoapplication.compose_ui.page.gxyb.accountSetting.AccountSettingViewModel

internal suspend fun getFingerPrintCoroutine(viewModel: AccountSettingViewModel, account: String) {
    viewModel.fingerprint.emit(
        viewModel.repository.requestDao {
            QueryAllFingerPrint(viewModel.repository)
        }?.find { it.account == account }
    )
}
