/*
 * Reads the last saved login user from MMKV, stores it on the view model, and returns its typed
 * login name as a new string state, or an empty one.
 */
package app.login2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.gson.Gson
import com.wy.gxyibaoapplication.bean.LoginUser
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel

class LastLoginNameSupplier(private val viewModel: LoginViewModel) {
    fun get(): MutableState<String> {
        // Overwrites viewModel.loginUser as a side effect on every call.
        viewModel.loginUser = Gson().fromJson(viewModel.mmkv.decodeString("lastUserInfo"), LoginUser::class.java)
        val loginUser = viewModel.loginUser
        var str = ""
        if (loginUser != null && !loginUser.inputLoginName.isNullOrEmpty()) {
            val loginUserName: String = viewModel.loginUser?.inputLoginName.toString()
            // The literal texts null and NULL count as missing and leave the name empty.
            if (loginUserName != "null" && loginUserName != "NULL") {
                str = loginUserName
            }
        }
        return mutableStateOf(str)
    }
}
