/*
 * Guards a load request behind three AppUtils checks, in order: fast click, bound account, then
 * access-token validity. Only when all three pass does it read the current login user and call
 * queryDzpzState with that user's token and aac002.
 */
package app.home

import androidx.activity.ComponentActivity
import app.privobex.util.AppUtils
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel

/**
 * 满足条件时调用 queryDzpzState
 */

class HomeLoadAction(
    private val viewModel: GxybMainViewModel,
    private val activity: ComponentActivity
) : () -> Unit {
    override fun invoke() {
        if (AppUtils.isFastClick() || !AppUtils.checkAccountBound()) return

        // An invalid token ends the call silently, and no request is made.
        if (AppUtils.isAccessTokenValid()) {
            val user = viewModel.loginUserState.value
            val accessToken = user?.drResult?.data?.accessToken
            val aac002 = viewModel.loginUserState.value?.aac002

            viewModel.queryDzpzState(
                accessToken.toString(),
                "0",
                aac002.toString(),
                activity,
                null
            )
        }
    }
}
