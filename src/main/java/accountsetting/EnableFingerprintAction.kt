/*
 * Toggles fingerprint login: the switch state changes at once, then an IO coroutine sets the
 * loaded fingerprint record's open flag and saves it through the repository's DAO.
 */
package accountsetting

import androidx.compose.runtime.MutableState
import app.privobex.util.AppUtils
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.accountSetting.AccountSettingViewModel

internal class EnableFingerprintAction(
    private val enable: Boolean,
    private val viewModel: AccountSettingViewModel,
    private val fingerprintState: MutableState<Boolean>
):
    () -> Unit {
    override fun invoke() {
        fingerprintState.value = enable
        viewModel.launchIO {
            // With no fingerprint record loaded, the switch still flips but nothing is saved.
            viewModel.fingerprint.value?.let {
                it.open = enable
                viewModel.repository.requestDao {
                    viewModel.repository.dao.updateFingerprint(it)
                }
            }
        }
        if (enable) AppUtils.showToast("开启指纹登录")
    }
}
