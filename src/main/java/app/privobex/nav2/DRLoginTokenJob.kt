/*
 * Requests a login token with the stored username, password and device id, then records a
 * successful result. First it posts a loading event and waits for the view model's HTTP client.
 * Next it passes the response and a loading-off event to isSuccess. Only on success does it attach
 * the result to the shared login user, publish that user to the view model, persist it, and signal
 * auto-login if asked.
 */
package app.privobex.nav2

import com.google.gson.Gson
import com.beltadex.lib_common.bean.BaseHttpResponse
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import com.tencent.mmkv.MMKV
import com.wy.gxyibaoapplication.bean.DRLoginResult
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import app.elromex.nav.isSuccess
import app.privobex.util.AppConfig
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

internal class DRLoginTokenJob(
    private val showLoading: Boolean,
    private val viewModel: GxybMainViewModel,
    private val username: String,
    private val password: String,
    private val deviceId: String?,
    private val autoLogin: Boolean,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        EventBus.getDefault().post(EventBusPostData(EventBusEnum.COMPOSE_LOAD_STATE, showLoading))
        // The `!!` throws if httpClient is null. A null deviceId is sent as the text "null". The
        // cast throws if the response is not a BaseHttpResponse.
        val response = viewModel.httpClient!!.request({ drLoginTokenFetch(username, password, deviceId.toString()) }) as BaseHttpResponse<*>
        // Ends the loading state and checks the response for the "200" code
        if (isSuccess(
                EventBus.getDefault(),
                EventBusPostData(EventBusEnum.COMPOSE_LOAD_STATE, false),
                response,
                "200"
            )
        ) {
            // When AppConfig.loginUser is null this assignment is skipped, and loginUserState
            // below receives null.
            AppConfig.loginUser?.drResult = response.data as DRLoginResult?
            viewModel.loginUserState.value = AppConfig.loginUser
            val loginUser = AppConfig.loginUser
            // Persistence happens only for a non-null user. The auto-login flag is stored as true
            // whatever the autoLogin argument is.
            if (loginUser != null) {
                val mmkv = MMKV.defaultMMKV()
                mmkv.encode("lastUserInfo", Gson().toJson(loginUser))
                mmkv.encode("userInfo_auto_login", true)
            }
            if (autoLogin) {
                viewModel.flagState.emit(true)
            }
        }
    }
}
